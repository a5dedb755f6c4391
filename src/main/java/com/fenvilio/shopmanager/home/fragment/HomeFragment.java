/*
 * Home screen fragment that shows today's order figures and a message line, and opens a different
 * activity from each tile. initView registers the fragment with EventBus and shows a message
 * cached in SPUtils, if one exists. It then wires each tile to its activity and calls initData
 * last. initData fetches today's data for the stored user on an io thread and handles the result
 * on the main thread. Later MessageEvent posts replace the message text through refresh while the
 * fragment stays registered; onDestroy unregisters it, pairing with the register call in initView.
 */
package com.fenvilio.shopmanager.home.fragment;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.badgenumutil.BadgeNumberManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.home.activity.AdvertisementManagerActivity;
import com.fenvilio.shopmanager.home.activity.CustomerServiceManagerActivity;
import com.fenvilio.shopmanager.home.activity.GoodListActivity;
import com.fenvilio.shopmanager.home.activity.HomeSearchActivity;
import com.fenvilio.shopmanager.home.activity.KeyWordManagerActivity;
import com.fenvilio.shopmanager.home.activity.LogManagerActivity;
import com.fenvilio.shopmanager.home.activity.NewAddGoodActivity;
import com.fenvilio.shopmanager.home.activity.OrderManagemenrActivity;
import com.fenvilio.shopmanager.home.activity.SendGoodStateActivity;
import com.fenvilio.shopmanager.home.activity.VipManagerActivity;
import com.fenvilio.shopmanager.home.bean.TodayDataBean;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.login.request.TodayDataRequest;
import com.fenvilio.shopmanager.me.activity.IncomeInformationActivity;
import com.fenvilio.shopmanager.me.activity.OrderInformationActivity;
import com.fenvilio.shopmanager.utils.MessageEvent;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * These view fields are filled from the layout by HomeFragment_ViewBinding and set back to
     * null by its unbind. Code that reaches them after unbind would find null.
     */
    @BindView(R.id.ll_ddgl)
    LinearLayout llDdgl;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_tongzhi)
    LinearLayout llTongZhi;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_ddxx)
    LinearLayout llDdxx;
    @BindView(R.id.ll_gjcgl)
    LinearLayout llGjcgl;
    @BindView(R.id.ll_gggl)
    LinearLayout llGggl;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.LL_kfgl)
    LinearLayout LLKfgl;
    @BindView(R.id.ll_log)
    LinearLayout llLog;
    @BindView(R.id.ll_splb)
    LinearLayout llSplb;
    @BindView(R.id.ll_tjsp)
    LinearLayout llTjsp;
    @BindView(R.id.tv_dd_num)
    TextView tvDdNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.scan_share)
    ImageView scanShare;
    @BindView(R.id.ll_dd)
    LinearLayout llDd;
    @BindView(R.id.ll_sy)
    LinearLayout llSy;
    @BindView(R.id.ll_ddfh)
    LinearLayout llDdfh;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Registration has to come before any MessageEvent is posted, or refresh will not receive
        // it. EventBus rejects registering the same subscriber twice, so each registration here
        // relies on the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // When the key is absent, SPUtils returns an empty string by default. The isEmpty check
        // then leaves the layout's own text in place.
        String message = SPUtils.getInstance().getString("message");
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }

        // Both llDd here and llDdxx below open OrderInformationActivity, so the two tiles lead to
        // the same screen.
        llDd.setOnClickListener(v -> ActivityUtils.startActivity(OrderInformationActivity.class));
        llSy.setOnClickListener(v -> ActivityUtils.startActivity(IncomeInformationActivity.class));
        llDdgl.setOnClickListener(v -> ActivityUtils.startActivity(OrderManagemenrActivity.class));
        llDdfh.setOnClickListener(v -> ActivityUtils.startActivity(SendGoodStateActivity.class));
        llSearch.setOnClickListener(v -> ActivityUtils.startActivity(HomeSearchActivity.class));
        llDdxx.setOnClickListener(v -> ActivityUtils.startActivity(OrderInformationActivity.class));
        llGjcgl.setOnClickListener(v -> ActivityUtils.startActivity(KeyWordManagerActivity.class));
        llGggl.setOnClickListener(v -> ActivityUtils.startActivity(AdvertisementManagerActivity.class));
        llVip.setOnClickListener(v -> ActivityUtils.startActivity(VipManagerActivity.class));
        LLKfgl.setOnClickListener(v -> ActivityUtils.startActivity(CustomerServiceManagerActivity.class));
        llLog.setOnClickListener(v -> ActivityUtils.startActivity(LogManagerActivity.class));
        llSplb.setOnClickListener(v -> ActivityUtils.startActivity(GoodListActivity.class));
        llTjsp.setOnClickListener(v -> ActivityUtils.startActivity(NewAddGoodActivity.class));
        // The notification tile resets the launcher badge and the stored BadgeNumber to 0 before
        // opening order information. Whatever count the app keeps therefore starts again from zero
        // after each visit.
        llTongZhi.setOnClickListener(v -> {
            //清除角标
            BadgeNumberManager.from(getActivity()).setBadgeNumber(0);
            SPUtils.getInstance().put("BadgeNumber", 0);
            ActivityUtils.startActivity(OrderInformationActivity.class);
        });

        // Called after all listeners are set, so the tiles respond even while the request is still
        // pending.
        initData();
    }


    /**
     * Builds a TodayDataRequest from the uid and uflag of the stored UserInfo. The request runs on
     * Schedulers.io, is bound to the fragment lifecycle through BaseFragment, and delivers its
     * result on the main thread, where it is safe to touch the views.
     */
    public void initData() {
        UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo(getActivity());

        TodayDataRequest request = new TodayDataRequest(userInfo.getUid(), userInfo.getUflag());
        RetrofitManager.createRetrofitApi().todayData(request)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TodayDataBean>() {
                    @Override
                    public void onSuccess(TodayDataBean bean) {
                        // Status 1 fills in the order count and today's money. Status 9 calls
                        // showLogin, and status 8 calls goLogin with the server message. Any other
                        // status leaves the views unchanged.
                        if (1 == bean.getStatus()) {
                            tvDdNum.setText(bean.getOrderCnt());
                            tvMoney.setText(bean.getTodayMoney());
                        } else if (9 == bean.getStatus()) {
                            showLogin();
                        } else if (8 == bean.getStatus()) {
                            goLogin(bean.getMessage());
                        }
                    }
                });


    }

    /**
     * Runs on the main thread, so it may set tvMessage directly. An event with an empty or null
     * message is ignored, and the previous text stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            tvMessage.setText(event.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends EventBus delivery to refresh for this fragment instance.
        EventBus.getDefault().unregister(this);
    }
}
