/*
 * Lists complaint phone numbers fetched from the server and lets the user call one. initData
 * requests the list; when the status is 1, the entries are appended to arrayList, which the
 * adapter also reads, and the adapter is refreshed. Tapping an entry opens a dialog showing that
 * number. Confirming starts a call, or opens the dialer when the call permission is missing. On
 * large-screen devices the tap is refused first if no SIM card is ready.
 */
package com.fenvilio.shopmanager.me.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.adapter.ComplaintAdapter;
import com.fenvilio.shopmanager.me.bean.ComplaintBean;
import com.fenvilio.shopmanager.me.request.ComplaintRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter is built on this same list, so appending here and then notifying the adapter is
     * how rows appear.
     */
    private ArrayList<ComplaintBean.MessageBean> arrayList = new ArrayList<ComplaintBean.MessageBean>();
    private ComplaintAdapter complaintAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coma;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("投诉电话", "返回");
    }

    @Override
    protected void initView() {
        complaintAdapter = new ComplaintAdapter(R.layout.item_compl, arrayList, this);
        // The header image gets a height of a fifth of the screen width, e.g. a 1080 px wide
        // screen gives a 216 px tall image.
        View headerView = getLayoutInflater().inflate(R.layout.header_ts, null, true);
        ImageView imageView = (ImageView) headerView.findViewById(R.id.iv_top);
        int screenWidth = ScreenUtils.getScreenWidth();
        // The cast requires iv_top's parent in header_ts to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = screenWidth / 5;
        imageView.setLayoutParams(layoutParams);
        complaintAdapter.addHeaderView(headerView);
        complaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only devices whose screen size class is large or bigger are checked for a ready
                // SIM; phone-sized screens go straight to the dialog.
                if (isPad(ComplaintActivity.this)) {
                    if (!PhoneUtils.isSimCardReady()) {
                        ToastUtils.show("设备暂不支持打电话");

                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintActivity.this);
                LinearLayout custView = (LinearLayout) View.inflate(ComplaintActivity.this, R.layout.alertdialog_layout, null);
                final TextView tvKfPhone = (TextView) custView.findViewById(R.id.tv_kfphone);
                TextView tvCancel = (TextView) custView.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) custView.findViewById(R.id.tv_confirm);

                builder.setView(custView);

                final AlertDialog alertDialog = builder.create();

                // With an empty number, the dialog keeps the default text that the layout gives
                // tv_kfphone.
                if (!TextUtils.isEmpty(arrayList.get(position).getTsphone())) tvKfPhone.setText("投诉电话：" + arrayList.get(position).getTsphone());

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty number, confirm does nothing and the dialog stays open.
                        if (!TextUtils.isEmpty(arrayList.get(position).getTsphone())) {
                            Intent intent = new Intent();
                            // ACTION_CALL dials without further user input and requires the
                            // CALL_PHONE permission; without it the dialer opens with the number.
                            intent.setAction(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            // The number is appended raw to the "tel:" scheme, e.g. 12345 becomes
                            // "tel:12345".
                            intent.setData(Uri.parse("tel:" + arrayList.get(position).getTsphone()));
                            startActivity(intent);
                            alertDialog.dismiss();
                        }
                    }
                });

                alertDialog.show();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(complaintAdapter);
    }

    /**
     * Masks the screen size class out of the configuration; LARGE and XLARGE return true, while
     * SMALL and NORMAL return false.
     */
    public boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void initData() {
        // The request runs on the io scheduler behind a progress bar and is tied to the activity
        // lifecycle; results come back on the main thread, where the list and adapter may be
        // touched.
        RetrofitManager.createRetrofitApi()
                .complaint(new ComplaintRequest())
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ComplaintBean>() {
                    @Override
                    public void onSuccess(ComplaintBean bean) {
                        // Entries are appended, not replaced, to the initially empty list; any
                        // other status leaves the list unchanged and shows nothing.
                        if (1 == bean.getStatus()) {
                            arrayList.addAll(bean.getMessage());
                            complaintAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
