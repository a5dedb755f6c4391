/*
 * Shows a bottom-anchored dialog where the user picks a province, then a city, then a district,
 * from three lists filled by network requests. Picking a province loads the city list and shows
 * the city tab. Picking a city loads the third list. Picking from the third list passes the three
 * shown names and the ids kept in pId, cId and aId to the AddressInterface callback, then
 * dismisses. Tapping the province or city tab steps back and resets the later tabs to their
 * placeholder, and in all three lists the row at position 0 is refused with a toast.
 */
package com.fenvilio.shopmanager.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.adapter.ShengAdapter;
import com.fenvilio.shopmanager.me.adapter.ShiAdapter;
import com.fenvilio.shopmanager.me.bean.ShengBean;
import com.fenvilio.shopmanager.me.bean.ShiBean;
import com.fenvilio.shopmanager.me.request.KqRequest;
import com.fenvilio.shopmanager.me.request.ShengRequest;
import com.fenvilio.shopmanager.me.request.ShiRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KuaiQianAddressDialog extends Dialog {

    private TextView tvSheng;
    private TextView tvShi;
    private TextView tvqu;
    /**
     * Marker views under the tabs; the marker of a step is shown while that step waits for a
     * choice and hidden once a row is picked.
     */
    private TextView lineSheng;
    private TextView lineShi;
    private TextView lineQu;
    private ImageView ivCancel;

    /**
     * rv1, rv2 and rv3 hold the province, city and district lists, and the tab and response
     * handlers make one of them visible at a time.
     */
    private RecyclerView rv1, rv2, rv3;

    private ShengAdapter shengAdapter;
    /**
     * kqAdapter reuses the city adapter type because district rows come back as ShiBean entries
     * too.
     */
    private ShiAdapter shiAdapter,kqAdapter;

    /**
     * These lists are handed to the adapters and then changed in place, with notifyDataSetChanged
     * after each change, so they are never reassigned.
     */
    List<ShengBean.MessageBean> shengBeanList = new ArrayList<>();
    List<ShiBean.MessageBean> shiBeanList = new ArrayList<>();
    List<ShiBean.MessageBean> kqBeanList = new ArrayList<>();

    /**
     * A BaseActivity is needed rather than a plain Context because the requests bind to its
     * lifecycle and the province load shows a progress bar through it.
     */
    private BaseActivity context;
    public interface AddressInterface{
        /**
         * Receives the province, city and district names as the tabs show them, then the province
         * id, the city id and the id read from the chosen district row.
         */
        void onSelectListener(String sheng, String s, String qu, String pId, String cId, String aId);
    }

    /**
     * Called only from the district list once a full address is chosen; closing with the cancel
     * icon never reaches it.
     */
    AddressInterface addressInterface;

    public KuaiQianAddressDialog(@NonNull BaseActivity context, AddressInterface addressInterface) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
        this.addressInterface = addressInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changeaddress_layout);
        // Window size is set after setContentView so the dialog spans the screen width, wraps its
        // content height and sits at the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

        // The province request starts before the adapters exist; its result comes back through the
        // main-thread scheduler after onCreate has returned, and by then shengAdapter has been
        // assigned.
        initShengData();

        shengAdapter = new ShengAdapter(R.layout.changeaddress_item, shengBeanList);
        shiAdapter = new ShiAdapter(R.layout.changeaddress_item, shiBeanList);
        kqAdapter = new ShiAdapter(R.layout.changeaddress_item, kqBeanList);

        shengAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is rejected in every list, so the first entry returned by each request can
                // never be selected.
                if (position == 0 ){
                    ToastUtils.showShort("请选择正确的地址");
                }else {
                    // Leaves exactly one row with show set; for example, tapping row 3 of 10 sets
                    // true on index 3 and false on the other nine.
                    for (int i = 0; i < shengBeanList.size(); i++) {
                        if (position == i) {
                            shengBeanList.get(i).setShow(true);
                        } else {
                            shengBeanList.get(i).setShow(false);
                        }
                    }
                    shengAdapter.notifyDataSetChanged();

                    // pId must be stored before initShiData runs, because the city response is
                    // applied only while its requested id still equals pId.
                    pId = shengBeanList.get(position).getPid();
                    tvSheng.setText(shengBeanList.get(position).getPname());
                    tvSheng.setTextColor(context.getResources().getColor(R.color.black));
                    lineSheng.setVisibility(View.GONE);

                    // Reveals the city tab in its placeholder state; the city list itself becomes
                    // visible only when the response arrives.
                    tvShi.setVisibility(View.VISIBLE);
                    lineShi.setVisibility(View.VISIBLE);
                    initShiData(shengBeanList.get(position).getPid());
                }
            }
        });

        shiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0 ){
                    ToastUtils.showShort("请选择正确的地址");
                }else {
                    for (int i = 0; i < shiBeanList.size(); i++) {
                        if (position == i) {
                            shiBeanList.get(i).setShow(true);
                        } else {
                            shiBeanList.get(i).setShow(false);
                        }
                    }
                    shiAdapter.notifyDataSetChanged();

                    // The city id is kept for the final callback.
                    cId = shiBeanList.get(position).getCid();
                    tvShi.setText(shiBeanList.get(position).getCname());
                    tvShi.setTextColor(context.getResources().getColor(R.color.black));
                    lineShi.setVisibility(View.GONE);

                    tvqu.setVisibility(View.VISIBLE);
                    lineQu.setVisibility(View.VISIBLE);
                    initQuData(pId);
                }
            }
        });

        kqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0 ){
                    ToastUtils.showShort("请选择正确的地址");
                }else {
                    for (int i = 0; i < kqBeanList.size(); i++) {
                        if (position == i) {
                            kqBeanList.get(i).setShow(true);
                        } else {
                            kqBeanList.get(i).setShow(false);
                        }
                    }
                    kqAdapter.notifyDataSetChanged();

                    // The district id is read with getCid because district rows use the same bean
                    // type as cities.
                    aId = kqBeanList.get(position).getCid();
                    tvqu.setText(kqBeanList.get(position).getCname());
                    tvqu.setTextColor(context.getResources().getColor(R.color.black));
                    lineQu.setVisibility(View.GONE);

                    // Names are read back from the tab views rather than the lists, so they are
                    // whatever each tab shows at this moment.
                    addressInterface.onSelectListener(StringUtil.getTextString(tvSheng), StringUtil.getTextString(tvShi),StringUtil.getTextString(tvqu), pId, cId, aId);
                    dismiss();
                }
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv2.setLayoutManager(new LinearLayoutManager(context));
        rv3.setLayoutManager(new LinearLayoutManager(context));

        rv1.setAdapter(shengAdapter);
        rv2.setAdapter(shiAdapter);
        rv3.setAdapter(kqAdapter);

        // Going back to the province step hides the city and district tabs and restores their red
        // placeholder; pId, cId and aId keep their old values until a new row is picked.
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

        // Going back to the city step keeps the province choice and resets only the city and
        // district tabs.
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

        // Closing with the icon dismisses without calling the callback.
        ivCancel.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * 获取省份
     */
    private void initShengData() {
        // Only this request applies the progress bar. Results are appended, and status 1 is the
        // only value treated as success, so any other status leaves the province list empty.
        RetrofitManager.createRetrofitApi().getSheng(new ShengRequest())
                .compose(ProgressUtils.applyProgressBar(context))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShengBean>() {

                    @Override
                    public void onSuccess(ShengBean shengBean) {
                        if (shengBean.getStatus() == 1) {
                            shengBeanList.addAll(shengBean.getMessage());
                            shengAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * 根据省份获取城市
     * @param pid
     */
    private void initShiData(String pid) {
        // Cleared before the request, so a failed or rejected response leaves no cities from the
        // previous province in the list.
        shiBeanList.clear();
        RetrofitManager.createRetrofitApi().getShi(new ShiRequest(pid))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShiBean>() {

                    @Override
                    public void onSuccess(ShiBean kqBean) {
                        // Drops a response whose province id no longer matches pId; for example,
                        // if the user taps province A and then B and A's cities arrive last, they
                        // are ignored.
                        if (kqBean.getStatus() == 1 && TextUtils.equals(pid, pId)) {
                            // Cleared again because another response for the same province could
                            // have filled the list since this request was sent.
                            shiBeanList.clear();
                            shiBeanList.addAll(kqBean.getMessage());
                            shiAdapter.notifyDataSetChanged();

                            // Switches to the city list only once data has arrived, so a failed
                            // request leaves the province list on screen.
                            rv1.setVisibility(View.GONE);
                            rv2.setVisibility(View.VISIBLE);
                            rv3.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取区县
     */
    private void initQuData(String pid) {
        // Cleared before the request, as with the city list, so a failed response leaves no
        // earlier districts behind.
        kqBeanList.clear();
        RetrofitManager.createRetrofitApi().getKqShi(new KqRequest(pid))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ShiBean>() {

                    @Override
                    public void onSuccess(ShiBean shengBean) {
                        if (shengBean.getStatus() == 1) {
                            kqBeanList.clear();
                            kqBeanList.addAll(shengBean.getMessage());
                            kqAdapter.notifyDataSetChanged();

                            // Showing the third list is what moves the dialog to the district
                            // step.
                            rv1.setVisibility(View.GONE);
                            rv2.setVisibility(View.GONE);
                            rv3.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Ids of the current picks: the list click handlers write them, and the final callback and the
     * city-response check read them. They start as null.
     */
    private String pId,cId,aId;


}
