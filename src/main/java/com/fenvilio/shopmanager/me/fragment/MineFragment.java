/*
 * Shows the shop owner's profile page. initView gives each row a click handler that opens its
 * screen, then calls initData, which fetches the profile and fills in the name, score, logo and
 * contract row. The latest response is kept in mine1, and the shop id in sId; the map and contact
 * rows read these when clicked. The shared MyApplication.isReferMe flag causes a reload when the
 * fragment is resumed or shown again, and the flag is cleared after each reload.
 */
package com.fenvilio.shopmanager.me.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.login.activity.ServiceerDetailActivity;
import com.fenvilio.shopmanager.me.activity.BankCardActivity;
import com.fenvilio.shopmanager.me.activity.ComplaintActivity;
import com.fenvilio.shopmanager.me.activity.MyActivity;
import com.fenvilio.shopmanager.me.activity.MyContractActivity;
import com.fenvilio.shopmanager.me.activity.MyMapActivity;
import com.fenvilio.shopmanager.me.activity.MyOrderActivity;
import com.fenvilio.shopmanager.me.activity.OrderInformationActivity;
import com.fenvilio.shopmanager.me.activity.SettingActivity;
import com.fenvilio.shopmanager.me.activity.WalletAvtivity;
import com.fenvilio.shopmanager.me.bean.MineBean;
import com.fenvilio.shopmanager.me.request.MineRequest;
import com.fenvilio.shopmanager.utils.CircleTransform;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的页面
 */

public class MineFragment extends BaseFragment {
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;//我的钱包
    @BindView(R.id.ll_mycontract)
    LinearLayout llMyContract;//我的合同
    @BindView(R.id.ll_syxx)
    LinearLayout llSyxx;//所有信息
    @BindView(R.id.ll_ddxx)
    LinearLayout llDdxx;//订单显示
    @BindView(R.id.ll_bankcard)
    LinearLayout llBankcard;//银行卡信息
    @BindView(R.id.ll_contactus)
    LinearLayout llContactus;//联系我们
    @BindView(R.id.ll_dpxq)
    LinearLayout llDpxq;
    @BindView(R.id.ll_ts)
    LinearLayout ll_ts;//投诉建议
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;//评分
    @BindView(R.id.iv)
    ImageView iv;//头像
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ll_my)
    LinearLayout llMy;//个人信息
    @BindView(R.id.ll_wddd)
    LinearLayout llWddd;//我的订单
    /**
     * Holds the shop id from the last status-1 response and stays empty until then. Both empty and
     * "0" make the contact row show a toast instead of opening the detail screen.
     */
    private String sId = "";
    /**
     * Holds the last response of any status, since it is assigned before the status check. It can
     * therefore be non-null even when the views and sId were not updated from it.
     */
    MineBean mine1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;

    }


    /**
     * Listeners are attached before the first request, so rows work at once. The rows that need
     * fetched data check for it themselves.
     */
    @Override
    protected void initView() {

        //我的合同
        llMyContract.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyContractActivity.class);
            intent.putExtra("come", "MineFragment");
            startActivity(intent);
        });
        //我的钱包
        llWallet.setOnClickListener(v -> {
            ActivityUtils.startActivity(WalletAvtivity.class);
        });
        //我的订单
        llWddd.setOnClickListener(v -> {
            ActivityUtils.startActivity(MyOrderActivity.class);
        });
        //所有信息（地图信息)
        llSyxx.setOnClickListener(v -> {
            // 店铺信息尚未加载
            if (mine1 == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), MyMapActivity.class);
            // Point and shop name come from the cached response, so they reflect the last fetch
            // rather than live data.
            intent.putExtra("point", mine1.getNvc_Point());
            intent.putExtra("shopname",mine1.getUbrandname());
            startActivity(intent);
            // Set after the map screen is started, so that when this fragment resumes, onResume
            // sees the flag and reloads the profile.
            MyApplication.isReferMe = true;
        });
        //订单信息
        llDdxx.setOnClickListener(v -> {
            ActivityUtils.startActivity(OrderInformationActivity.class);
        });
        //订单信息
        llDdxx.setOnClickListener(v -> {
            ActivityUtils.startActivity(OrderInformationActivity.class);
        });
        //银行卡信息
        llBankcard.setOnClickListener(v -> {
            ActivityUtils.startActivity(BankCardActivity.class);
        });
        ll_ts.setOnClickListener(v -> {
            ActivityUtils.startActivity(ComplaintActivity.class);
        });
        //联系我们
        llContactus.setOnClickListener(v -> {
            // An id that is empty (no status-1 response yet) or "0" stops here with the
            // unreviewed-shop toast.
            if (TextUtils.isEmpty(sId) || "0".equals(sId)) {
                ToastUtils.show("您的店铺未审核！");
                return;
            }
            Intent intent = new Intent(getActivity(), ServiceerDetailActivity.class);
            intent.putExtra("comeflag", "comeflag");
            intent.putExtra("sId", sId);
            ActivityUtils.startActivity(intent);
        });
        //跳转我的页面
        llDpxq.setOnClickListener(v -> {
            ActivityUtils.startActivity(MyActivity.class);
        });
        llMy.setOnClickListener(v -> {
            ActivityUtils.startActivity(MyActivity.class);
        });
        //设置
        tvSet.setOnClickListener(v -> {
            ActivityUtils.startActivity(SettingActivity.class);
        });
        // The first load happens here; later reloads depend on isReferMe.
        initData();

    }

    /**
     * Covers switching by show/hide, where onResume does not run. Because both this method and
     * onResume check and clear the flag, whichever runs first reloads and the other does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && MyApplication.isReferMe) {
            initData();
            MyApplication.isReferMe = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.isReferMe) {
            initData();
            MyApplication.isReferMe = false;
        }

    }

    /**
     * 联网获取我的信息
     */
    public void initData() {
        // Each call sends a fresh request. subscribeOn(io) keeps the network work off the main
        // thread, and observeOn(mainThread) delivers onSuccess where views may be touched.
        // bindToLifecycle ties the request to the fragment's lifecycle.
        RetrofitManager.createRetrofitApi()
                .mine(new MineRequest(getActivity()))
                .compose(ProgressUtils.applyProgressBar(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MineBean>() {
                    @Override
                    public void onSuccess(MineBean mine) {
                        mine1 = mine;
                        // Only status 1 updates the views and sId. Status 8 passes the server
                        // message to goLogin, 9 calls showLogin, and any other status leaves the
                        // page unchanged.
                        if (1 == mine.getStatus()) {
                            sId = mine.getS_id();
                            tv1.setText(mine.getUbrandname());
                            // The score is appended to the label, so a returned 4.5 shows as
                            // 商家综合评分:4.5.
                            tv2.setText("商家综合评分:" + mine.getStroe_pingfen());
                            // An empty or null logo falls back to the bundled placeholder.
                            // NO_CACHE makes Picasso neither read nor write its memory cache, so a
                            // logo changed at the same address appears on reload.
                            if (TextUtils.isEmpty(mine.getLogo())) {

                                Picasso.with(getActivity()).load(R.drawable.iv_no_image)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .transform(new CircleTransform(getActivity()))
                                        .into(iv);
                            } else {
                                Picasso.with(getActivity()).load(mine.getLogo())
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .transform(new CircleTransform(getActivity()))
                                        .into(iv);
                            }

                            // The row is shown only when hasht equals the string "1". Any other
                            // value, including null, sets it to GONE, which also removes its space
                            // from the layout.
                            if ("1".equals(mine.getHasht())) {
                                llMyContract.setVisibility(View.VISIBLE);
                            } else {
                                llMyContract.setVisibility(View.GONE);
                            }
                        } else if (8== mine.getStatus()) {
                            goLogin(mine.getMessage());
                        } else if (9 == mine.getStatus()) {
                            showLogin();
                        }
                    }
                });
    }
}
