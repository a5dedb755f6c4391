/*
 * Shows a bottom-anchored dialog where an address is picked from three cascading lists. Choosing a
 * row in rv1 stores pId and requests the rv2 data for it; choosing in rv2 stores cId and requests
 * the rv3 data; choosing in rv3 stores aId, reports the three header texts and the three ids
 * through AddressInterface, then dismisses. The three bean lists are shared with their adapters,
 * so each load changes a list in place and then notifies. Requests run on the io scheduler and
 * their results are applied on the main thread, and the tvSheng and tvShi headers step back to an
 * earlier list.
 */
package com.fenvilio.shopmanager.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.adapter.QuAdapter;
import com.fenvilio.shopmanager.me.adapter.ShengAdapter;
import com.fenvilio.shopmanager.me.adapter.ShiAdapter;
import com.fenvilio.shopmanager.me.bean.QuBean;
import com.fenvilio.shopmanager.me.bean.ShengBean;
import com.fenvilio.shopmanager.me.bean.ShiBean;
import com.fenvilio.shopmanager.me.request.QuRequest;
import com.fenvilio.shopmanager.me.request.ShengRequest;
import com.fenvilio.shopmanager.me.request.ShiRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressDialog extends Dialog {
    private ImageView ivCancel;
    private TextView tvSheng, lineSheng;
    private TextView tvShi, lineShi;
    private TextView tvqu, lineQu;
    AddressInterface addressInterface;
    private RecyclerView rv1, rv2, rv3;

    private ShengAdapter shengAdapter;
    private ShiAdapter shiAdapter;
    private QuAdapter quAdapter;

    /**
     * Kept as BaseActivity rather than a plain Context because the requests bind to its lifecycle
     * and the progress transformer takes it.
     */
    private BaseActivity context;
    /**
     * Each list is the same instance its adapter was built with, so loads must addAll and clear
     * rather than reassign, or the adapter would keep showing the old list.
     */
    List<ShengBean.MessageBean> shengBeanList = new ArrayList<>();
    List<ShiBean.MessageBean> shiBeanList = new ArrayList<>();
    List<QuBean.MessageBean> quBeanList = new ArrayList<>();

    /**
     * Ids of the rows last picked in each list; the response handlers compare their request id
     * against pId and cId to drop stale results.
     */
    private String pId; //省Id
    private String cId;//市Id
    private String aId; //区Id

    public ChangeAddressDialog(@NonNull BaseActivity context, AddressInterface addressInterface) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
        this.addressInterface = addressInterface;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changeaddress_layout);
        // Full width and content height, pinned to the bottom edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        tvSheng = findViewById(R.id.tv_sheng);
        tvShi = findViewById(R.id.tv_shi);
        tvqu = findViewById(R.id.tv_qu);
        lineSheng = findViewById(R.id.tv_line_sheng);
        lineShi = findViewById(R.id.tv_line_shi);
        lineQu = findViewById(R.id.tv_line_qu);
        ivCancel = findViewById(R.id.iv_cancel);

        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv3 = findViewById(R.id.rv3);

        // Loading starts before shengAdapter exists; the result is delivered through the
        // main-thread scheduler, so it is applied only after onCreate has returned and the adapter
        // is assigned.
        initShengData();
        shengAdapter = new ShengAdapter(R.layout.changeaddress_item, shengBeanList);
        shiAdapter = new ShiAdapter(R.layout.changeaddress_item, shiBeanList);
        quAdapter = new QuAdapter(R.layout.changeaddress_item, quBeanList);

        shengAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is refused the same way in all three lists: only the toast appears,
                // and no id, header text or next load changes.
                if (position == 0) {// 第0行不可选
                    ToastUtils.showShort("请选择正确的地址");
                    return;
                }
                // Exactly one row ends with show true, the tapped one, and the full redraw below
                // clears the mark from the previous pick.
                for (int i = 0; i < shengBeanList.size(); i++) {
                    if (position == i)
                        shengBeanList.get(i).setShow(true);
                    else
                        shengBeanList.get(i).setShow(false);
                }
                shengAdapter.notifyDataSetChanged();
                // pId must be assigned before initShiData so the check in its response handler
                // matches; if the user taps row 3 and then row 5 before the first reply, the reply
                // for row 3 no longer equals pId and is dropped.
                pId = shengBeanList.get(position).getPid();
                tvSheng.setText(shengBeanList.get(position).getPname());
                tvSheng.setTextColor(context.getResources().getColor(R.color.black));
                // Reveals the next header and its line; rv2 itself is only shown once its data
                // arrives.
                lineSheng.setVisibility(View.GONE);
                tvShi.setVisibility(View.VISIBLE);
                lineShi.setVisibility(View.VISIBLE);
                initShiData(shengBeanList.get(position).getPid());
            }
        });
        shiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    ToastUtils.showShort("请选择正确的地址");
                    return;
                }
                for (int i = 0; i < shiBeanList.size(); i++) {
                    if (position == i)
                        shiBeanList.get(i).setShow(true);
                    else
                        shiBeanList.get(i).setShow(false);
                }
                shiAdapter.notifyDataSetChanged();
                // Same ordering as above: cId is set before initQuData so only the reply for the
                // latest pick fills rv3.
                cId =shiBeanList.get(position).getCid();
                tvShi.setText(shiBeanList.get(position).getCname());
                tvShi.setTextColor(context.getResources().getColor(R.color.black));
                lineShi.setVisibility(View.GONE);
                tvqu.setVisibility(View.VISIBLE);
                lineQu.setVisibility(View.VISIBLE);
                initQuData(shiBeanList.get(position).getCid());
            }
        });
        quAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    ToastUtils.showShort("请选择正确的地址");
                    return;
                }
                for (int i = 0; i < quBeanList.size(); i++) {
                    if (position == i)
                        quBeanList.get(i).setShow(true);
                    else
                        quBeanList.get(i).setShow(false);
                }
                quAdapter.notifyDataSetChanged();
                aId = quBeanList.get(position).getAid();
                tvqu.setText(quBeanList.get(position).getAname());
                tvqu.setTextColor(context.getResources().getColor(R.color.black));
                lineQu.setVisibility(View.GONE);
                // The texts come from the header TextViews, not the beans, and the callback runs
                // before dismiss.
                addressInterface.onSelectListener(StringUtil.getTextString(tvSheng), StringUtil.getTextString(tvShi), StringUtil.getTextString(tvqu), pId ,cId , aId);
                dismiss();
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv2.setLayoutManager(new LinearLayoutManager(context));
        rv3.setLayoutManager(new LinearLayoutManager(context));
        rv1.setAdapter(shengAdapter);
        rv2.setAdapter(shiAdapter);
        rv3.setAdapter(quAdapter);

        // Steps back to the first list: the later headers are hidden and reset to the red
        // placeholder so the pick must walk down again, while pId, cId and the rv2 and rv3
        // contents keep their old values until replaced.
        tvSheng.setOnClickListener(v -> {
            rv1.setVisibility(View.VISIBLE);
            rv2.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            tvShi.setVisibility(View.GONE);
            lineShi.setVisibility(View.GONE);
            tvShi.setText("请选择");
            tvShi.setTextColor(context.getResources().getColor(R.color.red));
            tvqu.setVisibility(View.GONE);
            lineQu.setVisibility(View.GONE);
            tvqu.setText("请选择");
            tvqu.setTextColor(context.getResources().getColor(R.color.red));
        });
        // Steps back to rv2 with its current contents, resetting only its own header and hiding
        // the third one.
        tvShi.setOnClickListener(v -> {
            rv1.setVisibility(View.GONE);
            rv2.setVisibility(View.VISIBLE);
            rv3.setVisibility(View.GONE);
            tvShi.setText("请选择");
            tvShi.setTextColor(context.getResources().getColor(R.color.red));
            tvqu.setVisibility(View.GONE);
            lineQu.setVisibility(View.GONE);
            tvqu.setText("请选择");
            tvqu.setTextColor(context.getResources().getColor(R.color.red));
        });

        ivCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initShengData() {
        // Only this first-level load shows the progress bar; the list is appended to without
        // clearing, which relies on this running once per onCreate.
        RetrofitManager.createRetrofitApi().getSheng(new ShengRequest())
                .compose(ProgressUtils.applyProgressBar(context))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShengBean>() {
                    @Override
                    public void onSuccess(ShengBean shengBean) {
                        // Any status other than 1 leaves the list and adapter untouched, with no
                        // message shown here.
                        if (shengBean.getStatus() == 1) {
                            shengBeanList.addAll(shengBean.getMessage());
                            shengAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //初始化市
    private void initShiData(String provinceId) {
        // Cleared at once so the old entries are gone before the reply, then cleared again on
        // success: if the same row is picked twice, both replies match the current pId and would
        // otherwise be appended twice.
        shiBeanList.clear();
        RetrofitManager.createRetrofitApi().getShi(new ShiRequest(provinceId))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShiBean>() {
                    @Override
                    public void onSuccess(ShiBean shiBean) {
                        // provinceId is the id this request was made for, while pId is the latest
                        // pick; a mismatch means a newer request is pending.
                        if (shiBean.getStatus() == 1 && TextUtils.equals(provinceId, pId)) {
                            shiBeanList.clear();
                            shiBeanList.addAll(shiBean.getMessage());
                            shiAdapter.notifyDataSetChanged();
                            // rv2 is switched in only when its data is ready, so rv1 stays visible
                            // during the request.
                            rv1.setVisibility(View.GONE);
                            rv2.setVisibility(View.VISIBLE);
                            rv3.setVisibility(View.GONE);

                        }
                    }
                });
    }

    //初始化区
    private void initQuData(String cityId) {
        // Same double clear as in initShiData, for the same case of two matching replies.
        quBeanList.clear();
        RetrofitManager.createRetrofitApi().getQu(new QuRequest(cityId))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<QuBean>() {
                    @Override
                    public void onSuccess(QuBean quBean) {
                        // Drops replies made for an id other than the latest cId, as well as any
                        // reply whose status is not 1.
                        if (quBean.getStatus() == 1 && TextUtils.equals(cityId, cId)) {
                            quBeanList.clear();
                            quBeanList.addAll(quBean.getMessage());
                            quAdapter.notifyDataSetChanged();
                            rv1.setVisibility(View.GONE);
                            rv2.setVisibility(View.GONE);
                            rv3.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Implemented by the caller and invoked once per completed third-level pick, with the three
     * texts first and then pId, cId and aId in the same order.
     */
    public interface AddressInterface {
        void onSelectListener(String provinceText, String cityText, String districtText, String proviceId, String cityId, String districtId);
    }

}
