/*
 * Shows a paged product list with pull-to-refresh and load-more, filtered by a right-hand drawer
 * that holds tag groups, a date range, a search box and a three-level category picker in a panel
 * that slides over the drawer. Every filter choice is stored in activity fields (tid,
 * i_SpecialTypeId, sid, i_Category, sTime, eTime), and initData reads them together with page to
 * build each list request, appending results to prosBeanArrayList, which the list adapter shares.
 * initScreen loads the tag groups and the first category level once; picking a category level then
 * calls getTwo to fill the level below. Tapping a row fetches its detail and opens the edit
 * screen, and the toActivity flag makes onResume reload the list from page 1 on return. Row
 * buttons toggle a product's listed state or open a dialog for editing and sharing.
 */
package com.fenvilio.shopmanager.home.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.adapter.OrderProductAdapter3;
import com.fenvilio.shopmanager.home.adapter.TagAdapter1;
import com.fenvilio.shopmanager.home.adapter.TagAdapter2;
import com.fenvilio.shopmanager.home.adapter.TagAdapter3;
import com.fenvilio.shopmanager.home.adapter.TextViewAdapter;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.home.bean.ProductBean;
import com.fenvilio.shopmanager.home.bean.ScreenBean;
import com.fenvilio.shopmanager.home.request.GoodDetailRequest;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.home.request.ProductRequest;
import com.fenvilio.shopmanager.home.request.ScreenRequest;
import com.fenvilio.shopmanager.home.request.ShowProductRequest;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.shop.event.ShopEvent;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen setup is split across initToobar, getLayoutId, initView and initData; the fields below
 * bound by view id must match the goodlist layout.
 */
public class GoodListActivity extends BaseActivity {
    @BindView(R.id.smartredresh)
    SmartRefreshLayout smartredresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_back1)
    LinearLayout llBack;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_back2)
    LinearLayout llBack2;
    @BindView(R.id.ll_sj)
    LinearLayout llSj;
    @BindView(R.id.main_right_drawer_layout)
    FrameLayout mainRightDrawerLayout;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.rv_grade1)
    RecyclerView rvGrade1;
    @BindView(R.id.rv_grade2)
    RecyclerView rvGrade2;
    @BindView(R.id.rv_grade3)
    RecyclerView rvGrade3;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_grade1)
    TextView tvGrade1;
    @BindView(R.id.tv_grade2)
    TextView tvGrade2;
    @BindView(R.id.tv_grade3)
    TextView tvGrade3;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Holds this activity so the nested observer in the row-child click listener can reach
     * bindToLifecycle.
     */
    private GoodListActivity activity;
    private OrderProductAdapter3 orderAdapter;
    private TextViewAdapter textViewAdapter1;
    private TextViewAdapter textViewAdapter2;
    private TextViewAdapter textViewAdapter3;
    /**
     * One-based page number sent with each list request; reset to 1 by refresh, search, restart
     * and the return from the detail screen, and raised by one on load-more.
     */
    private int page = 1;
    /**
     * The same list object is handed to the list adapter, so it is only changed in place (clear,
     * addAll) and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ProductBean.ProsBean> prosBeanArrayList = new ArrayList<>();
    /**
     * Date bounds in the picker's year-month-day form; an empty string is the value restart
     * restores when no bound is chosen.
     */
    private String sTime = "";
    private String eTime = "";
    int num = 0;

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
        // The first back arrow closes the screen, while the right-hand text opens the filter
        // drawer.
        llBack.setOnClickListener(view -> finish());
        tvRight1.setOnClickListener(view -> drawerLayout.openDrawer(mainRightDrawerLayout));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.goodlist;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从详情页返回后刷新列表
        if (toActivity) {
            toActivity = false;
            page = 1;
            prosBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    protected void initView() {
        activity = this;
        smartredresh.setRefreshHeader(getMaterialHeader(smartredresh));
        // Rows are inflated from itam_product and bound from prosBeanArrayList; the adapter reads
        // the shared list directly.
        orderAdapter = new OrderProductAdapter3(R.layout.itam_product, prosBeanArrayList, context);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The share icon opens the product action dialog for this row, whose buttons lead
                // to editing or sharing.
                if (view.getId() == R.id.iv_share) { //转发
                    showDialog1(position);
                } else if (R.id.tv_show == view.getId()) { //是否上架
                    // The state to send is chosen from the row's current button text: if it reads
                    // "上架" the request sends "1", otherwise "0". The visible label therefore
                    // decides the new value, so the adapter's label must stay in step with the
                    // product's pShow value.
                    RetrofitManager.createRetrofitApi().isShow(new ShowProductRequest(GoodListActivity.this, prosBeanArrayList.get(position).getPId(),
                            "上架".equals(((TextView) orderAdapter.getViewByPosition(rv, position, R.id.tv_show)).getText().toString()) ? "1" : "0"))
                            .compose(ProgressUtils.applyProgressBar(GoodListActivity.this))
                            .compose(activity.bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<StatusMessageBean>() {
                                @Override
                                public void onSuccess(StatusMessageBean bean) {
                                    // On status 1 the local item gets the same "1"/"0" value that
                                    // was sent, the list redraws, and a ShopEvent is posted on
                                    // EventBus so that other screens subscribed to it can refresh.
                                    // Status 9 and 8 lead to the two login flows, and the server
                                    // message is shown as a toast for every status.
                                    if (1 == bean.getStatus()) {
                                        prosBeanArrayList.get(position).setPShow("上架".equals(((TextView) adapter.getViewByPosition(rv, position, R.id.tv_show)).getText().toString()) ? "1" : "0");
                                        orderAdapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new ShopEvent());
                                    } else if (bean.getStatus() == 9) {
                                        showLogin();
                                    } else if (bean.getStatus() == 8){
                                        goLogin(bean.getMessage());
                                    }
                                    ToastUtils.show(bean.getMessage());
                                }
                            });
                }
            }
        });

        //商品详情
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the product id to getProductDetail, which opens the edit screen only
                // after the detail arrives.
                getProductDetail(prosBeanArrayList.get(i).getPId(), i);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(orderAdapter);
        //下啦刷新监听
        smartredresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list before refetching page 1 so the new results are not appended to
                // the old ones. finishRefresh is called right after the request starts, so the
                // header closes while the progress bar covers the load.
                page = 1;
                prosBeanArrayList.clear();
                orderAdapter.notifyDataSetChanged();
                initData();
                smartredresh.finishRefresh();
            }
        });
        //上啦加载监听
        smartredresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more raises the page and calls initData, whose results are appended to the
                // current list rather than replacing it.
                page ++;
                initData();
                smartredresh.finishLoadmore();
            }
        });

        // The tag groups and first category level are requested once here, and the drawer's lists
        // stay empty until those responses arrive.
        initScreen();

        tvGrade1.setOnClickListener(view->{
            // Each of the three category labels opens the same slide-in panel, which shows all
            // three levels at once.
            startAnimition();
        });
        tvGrade2.setOnClickListener(view->{
            startAnimition();
        });
        tvGrade3.setOnClickListener(view->{
            startAnimition();
        });

        llBack2.setOnClickListener(view->{
            exitAnimition();
        });

        tvOk.setOnClickListener(view->{
            // The labels show the pending names chosen in the panel only when confirmed here or
            // when the panel is closed with back; i_Category has already been set on each tap.
            tvGrade1.setText(cname1);
            tvGrade2.setText(cname2);
            tvGrade3.setText(cname3);
            exitAnimition();
        });

        tvSearch.setOnClickListener(view->{
            // Closing the drawer and reloading from page 1 applies every filter stored in the
            // fields at once.
            drawerLayout.closeDrawer(mainRightDrawerLayout);
            page =1;
            prosBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            initData();
        });

        tvRestart.setOnClickListener(view->{
            // Restores every filter to its default: ids to "0", dates to empty, and the labels to
            // their placeholder text. The tag and category lists and adapters are only reset once
            // their initScreen responses have arrived.
            et.setText("");
            tid = "0";
            i_SpecialTypeId = "0";
            sid = "0";
            i_Category = "0";
            sTime = "";
            eTime = "";
            tvStartTime.setText("起始时间");
            tvEndTime.setText("终止时间");
            tvGrade1.setText("一级分类");
            tvGrade2.setText("二级分类");
            tvGrade3.setText("三级分类");
            cname1 = "一级分类";
            cname2 = "二级分类";
            cname3 = "三级分类";
            // adapter3 is only non-null after the tag-group response has arrived, which guards
            // against clearing lists before they exist.
            if (adapter3 != null) {
                for (int i = 0; i < sxzd.size(); i++) {
                    sxzd.get(i).setCheck(false);
                }
                adapter1.notifyDataSetChanged();
                for (int i = 0; i < sjhd.size(); i++) {
                    sjhd.get(i).setCheck(false);
                }
                adapter2.notifyDataSetChanged();
                for (int i = 0; i < spzt.size(); i++) {
                    spzt.get(i).setCheck(false);
                }
                adapter3.notifyDataSetChanged();
            }

            // textViewAdapter3 is only non-null once the first-level category response has
            // arrived; the lower levels are emptied rather than unchecked because they depend on
            // the first-level choice.
            if (oneMessage != null && textViewAdapter3 != null) {
                for (int i = 0;i <oneMessage.size(); i++){
                    oneMessage.get(i).setCheck(false);
                }
                textViewAdapter1.notifyDataSetChanged();
                twoMessage.clear();
                textViewAdapter2.notifyDataSetChanged();
                threeMessage.clear();
                textViewAdapter3.notifyDataSetChanged();
            }
            page = 1;
            prosBeanArrayList.clear();
            orderAdapter.notifyDataSetChanged();
            initData();
        });

        //起始时间
        tvStartTime.setOnClickListener(v->{
            // Only year, month and day columns are shown, and the chosen date is formatted as a
            // four-digit year, two-digit month and two-digit day separated by hyphens, both on the
            // label and in sTime.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    tvStartTime.setText(time);
                    sTime = time;
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
        });

        //终止时间
        tvEndTime.setOnClickListener(v->{
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    tvEndTime.setText(time);
                    eTime = time;
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
        });


    }

    @Override
    protected void initData() {
        // Every filter field is read at the moment of the call, so the request reflects whatever
        // was last chosen in the drawer, even if search was not pressed.
        RetrofitManager.createRetrofitApi().product(new ProductRequest(this, page, i_Category, StringUtil.getEditString(et), tid, i_SpecialTypeId, sid,sTime,eTime))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProductBean>() {
                    @Override
                    public void onSuccess(ProductBean bean) {
                        // A successful response with items appends them to the list; an empty
                        // page, or a status of 0, sets the empty-state view instead. Status 9 and
                        // 8 send the user to the two login flows.
                        if (bean.getStatus() == 1) {
                            if (bean.getPros().size() > 0){
                                prosBeanArrayList.addAll(bean.getPros());
                            } else {
                                orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_spxx, smartredresh));
                            }
                            orderAdapter.notifyDataSetChanged();
                        } else if (bean.getStatus() == 9) {
                            showLogin();
                        } else if (bean.getStatus() == 0) {
                            orderAdapter.setEmptyView(getSuperView(R.drawable.icon_qs_spxx, smartredresh));
                        } else if (bean.getStatus() == 8){
                            goLogin(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Created in initScreen's success callback and null until that response arrives; restart
     * checks this before touching them.
     */
    TagAdapter1 adapter1;
    TagAdapter2 adapter2;
    TagAdapter3 adapter3;

    /**
     * Filled from the screen response; each element carries its own check flag, which the tag
     * adapters use to show the single selected item.
     */
    List<ScreenBean.SxzdBean> sxzd;
    List<ScreenBean.SjhdBean> sjhd;
    List<ScreenBean.SpztBean> spzt;

    /**
     * Sends two independent requests: one for the three tag groups and one for the first category
     * level. Their callbacks may finish in either order, and each one sets up only its own
     * adapters.
     */
    public void initScreen(){
        RetrofitManager.createRetrofitApi().sxData(new ScreenRequest(this))
        .compose(ProgressUtils.applyProgressBar(this))
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultObserver<ScreenBean>() {
            @Override
            public void onSuccess(ScreenBean bean) {
                if(bean.getStatus() == 1){
                    //  筛选条件
                    sxzd = bean.getSxzd();
                    // A group with no entries hides its whole section instead of showing an empty
                    // grid.
                    if (sxzd.size()==0){
                        ll1.setVisibility(View.GONE);
                    }
                    for (int i = 0;i< sxzd.size();i++){
                        sxzd.get(i).setCheck(false);
                    }
                    // Tags are laid out three per row.
                    rv1.setLayoutManager(new GridLayoutManager(GoodListActivity.this,3));
                    adapter1 = new TagAdapter1(R.layout.tag_layout3,sxzd);
                    adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            // Marks only the tapped entry as checked and clears the rest, which
                            // gives single selection within the group.
                            for (int j =0;j<sxzd.size();j++){

                                if (j == i){
                                    sxzd.get(j).setCheck(true);
                                }else {
                                    sxzd.get(j).setCheck(false);
                                }

                            }

                            adapter.notifyDataSetChanged();

                            // The tapped tag's id becomes the filter the next list request sends;
                            // it stays until another tag is tapped or restart sets it back to "0".
                            tid = sxzd.get(i).getTid();

                        }
                    });
                    rv1.setAdapter(adapter1);

                    //  商家货单
                    sjhd = bean.getSjhd();
                    if (sjhd.size()==0){
                        ll2.setVisibility(View.GONE);
                    }
                    for (int i = 0; i< sxzd.size(); i++){
                        sxzd.get(i).setCheck(false);
                    }
                    rv2.setLayoutManager(new GridLayoutManager(GoodListActivity.this,3));
                    adapter2 = new TagAdapter2(R.layout.tag_layout3,sjhd);
                    adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            for (int j =0;j<sjhd.size();j++){
                                if (j==i){
                                    sjhd.get(j).setCheck(true);
                                }else {
                                    sjhd.get(j).setCheck(false);
                                }
                            }
                            adapter2.notifyDataSetChanged();

                            // The tapped entry's sid becomes the value this group sends as
                            // i_SpecialTypeId.
                            i_SpecialTypeId = sjhd.get(i).getSid();
                        }
                    });
                    rv2.setAdapter(adapter2);

                    //  商品状态
                    spzt = bean.getSpzt();
                    if (spzt.size()==0){
                        ll3.setVisibility(View.GONE);
                    }
                    rv3.setLayoutManager(new GridLayoutManager(GoodListActivity.this,3));
                    adapter3 = new TagAdapter3(R.layout.tag_layout3,spzt);
                    adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            for (int j =0;j<spzt.size();j++){
                                if (j==i){
                                    spzt.get(j).setCheck(true);
                                }else {
                                    spzt.get(j).setCheck(false);
                                }
                            }
                            adapter3.notifyDataSetChanged();

                            // The tapped entry's sid goes into the sid field, which is a separate
                            // request parameter from i_SpecialTypeId.
                            sid = spzt.get(i).getSid();
                        }
                    });
                    rv3.setAdapter(adapter3);

                }
            }
        });

        // No progress bar is attached here, so this load runs quietly alongside the screen
        // request.
        RetrofitManager.createRetrofitApi().getOne(new OneRequest())
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultObserver<OneBean>() {
            @Override
            public void onSuccess(OneBean bean) {
                // Kept as a field because the restart handler and the first-level click listener
                // both read it.
                oneMessage = bean.getMessage();

                textViewAdapter1 = new TextViewAdapter(R.layout.item_text_view,oneMessage,GoodListActivity.this);
                textViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        for (int j = 0 ;j < oneMessage.size(); j++){
                            if (j == i){
                                oneMessage.get(j).setCheck(true);
                            }else {
                                oneMessage.get(j).setCheck(false);
                            }
                        }
                        textViewAdapter1.notifyDataSetChanged();

                        // A new first-level choice makes the lower levels invalid, so both are
                        // emptied before the second level is fetched again.
                        twoMessage.clear();
                        textViewAdapter2.notifyDataSetChanged();

                        threeMessage.clear();
                        textViewAdapter3.notifyDataSetChanged();

                        // The pending label names reset the lower levels to their placeholders;
                        // they reach the visible labels only on confirm or back.
                        cname1=oneMessage.get(i).getCname();
                        cname2="二级分类";
                        cname3="三级分类";

                        // Type 2 tells getTwo to load the children into the second-level list.
                        getTwo(oneMessage.get(i).getCid(), 2);

                        // i_Category always holds the id of the deepest level tapped last. For
                        // example, picking a first-level and then a second-level entry leaves the
                        // second-level id as the filter.
                        i_Category=oneMessage.get(i).getCid();


                    }
                });
                rvGrade1.setLayoutManager(new LinearLayoutManager(GoodListActivity.this));
                rvGrade1.setAdapter(textViewAdapter1);

                // twoMessage is a field that getTwo changes in place, so this adapter sees new
                // children after notifyDataSetChanged without being rebuilt.
                textViewAdapter2 = new TextViewAdapter(R.layout.item_text_view,twoMessage,GoodListActivity.this);
                textViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        for (int j = 0 ;j < twoMessage.size(); j++){
                            if (j == i){
                                twoMessage.get(j).setCheck(true);
                            }else {
                                twoMessage.get(j).setCheck(false);
                            }
                        }
                        textViewAdapter2.notifyDataSetChanged();

                        threeMessage.clear();
                        textViewAdapter3.notifyDataSetChanged();

                        // Type 3 loads this entry's children into the third-level list, which was
                        // emptied just before.
                        getTwo(twoMessage.get(i).getCid(),3);

                        cname2=twoMessage.get(i).getCname();
                        cname3="三级分类";
                        twoMessage.get(i).getCname();


                        i_Category=twoMessage.get(i).getCid();
                    }
                });
                rvGrade2.setLayoutManager(new LinearLayoutManager(GoodListActivity.this));
                rvGrade2.setAdapter(textViewAdapter2);

                // Like the second level, this adapter shares threeMessage, which getTwo fills in
                // place.
                textViewAdapter3 = new TextViewAdapter(R.layout.item_text_view,threeMessage,GoodListActivity.this);
                rvGrade3.setLayoutManager(new LinearLayoutManager(GoodListActivity.this));
                rvGrade3.setAdapter(textViewAdapter3);

                textViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        for (int j = 0 ; j < threeMessage.size(); j++){
                            if (j == i){
                                threeMessage.get(j).setCheck(true);
                            }else {
                                threeMessage.get(j).setCheck(false);
                            }
                        }
                        textViewAdapter3.notifyDataSetChanged();

                        // The third level is the deepest, so tapping here only records the name
                        // and the category id and fetches nothing.
                        cname3=threeMessage.get(i).getCname();

                        i_Category=threeMessage.get(i).getCid();
                    }
                });

            }
        });


    }

    /**
     * 分类删选
     */

    public void exitAnimition(){
        // Slides the panel from its open position (screen width minus drawer width) back to screen
        // width, moving it off screen. For example, with a 1080-pixel screen and an 800-pixel
        // drawer it moves from 280 to 1080 over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSj,
                "translationX",
                ScreenUtils.getScreenWidth()- drawerLayout.getWidth(),ScreenUtils.getScreenWidth());

        animator.setDuration(500);
        animator.start();
        // The panel is hidden only when the animation ends; onKeyDown relies on that GONE state to
        // decide whether back should close the drawer.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                llSj.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void startAnimition(){
        // The panel is made visible before it animates in from screen width to screen width minus
        // drawer width, the reverse of exitAnimition.
        llSj.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(llSj,
                "translationX",
                ScreenUtils.getScreenWidth(),ScreenUtils.getScreenWidth()-drawerLayout.getWidth());
        animator.setDuration(500);
        animator.start();
    }

    /**
     * oneMessage is assigned from the response, while the two lower lists are created here and
     * only ever changed in place because adapters hold them.
     */
    private List<OneBean.MessageBean> oneMessage;
    private List<OneBean.MessageBean> twoMessage = new ArrayList<>();
    private List<OneBean.MessageBean> threeMessage = new ArrayList<>();

    /**
     * Pending label names from the category panel, applied to the visible labels by confirm or
     * back.
     */
    private String cname1,cname2,cname3;

    /**
     * "0" is the value every id filter starts with and the value restart restores.
     */
    private String tid = "0";  //  筛选id
    private String i_SpecialTypeId = "0"; //  商家货单

    private String sid = "0"; //商品状态
    private String i_Category = "0"; //分类ID

    /**
     * Fetches the children of category id; type 2 fills the second level and type 3 the third, and
     * any other type drops the response. Clearing before addAll replaces the earlier children
     * rather than appending to them.
     */
    public void getTwo(String id, int type){
        RetrofitManager.createRetrofitApi().getTwoThree(new TwoThreeRequest(id))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean bean) {
                        if (2 == type){
                            //2级代表二级
                            twoMessage.clear();
                            twoMessage.addAll(bean.getMessage());
                            textViewAdapter2.notifyDataSetChanged();

                        }else if (3 == type){
                            //3级代表三级
                            threeMessage.clear();
                            threeMessage.addAll(bean.getMessage());
                            textViewAdapter3.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Kept as a field so the dialog's button listeners, created before the dialog exists, can
     * dismiss it.
     */
    AlertDialog dlg;

    /**
     * 商品操作弹框
     */
    public void showDialog1(final int i){
        // The dialog shows a custom layout with two buttons bound to the product at position i.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //自定义布局
        View view = this.getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_1=view.findViewById(R.id.tv_1);
        tv_1.setOnClickListener(v->{
            dlg.dismiss();
            Intent intent = new Intent(this,VipMessageEditActivity.class);
            // Opens the edit screen for this product, passing its id under the "id" extra.
            intent.putExtra("id",prosBeanArrayList.get(i).getPId());
            startActivity(intent);
        });
        TextView tv_2 = view.findViewById(R.id.tv_2);
        tv_2.setOnClickListener(v->{
            // Shares using the product's picture as the thumbnail and its id to build the page
            // address.
            storeShare(prosBeanArrayList.get(i).getPicurl(),prosBeanArrayList.get(i).getPId());
            dlg.dismiss();
        });

        builder.setView(view);
        dlg = builder.create();
        dlg.show();
    }

    //点击事件跳转
    private boolean toActivity;

    /**
     * 获取商品详情
     * @param id
     */
    public void getProductDetail(String id, int i) {
        // The detail is fetched first and handed to the edit screen whole, so that screen starts
        // with complete data; a status other than 1 opens nothing.
        RetrofitManager.createRetrofitApi().productDetail2(new GoodDetailRequest(this, id))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<NewGoodDetailBean>() {
                    @Override
                    public void onSuccess(NewGoodDetailBean bean) {
                        if (bean.getStatus() == 1) {
                            // The detail bean goes in a Bundle under "B_Good", and that Bundle is
                            // put in the intent under "I_Good"; the receiving screen must unwrap
                            // both keys.
                            Intent intent = new Intent(GoodListActivity.this, NewUpDataGoodActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("B_Good", bean);
                            intent.putExtra("I_Good", bundle);
                            startActivity(intent);
                            // Setting the flag here means that only a successful navigation causes
                            // the reload in onResume.
                            toActivity = true;
                        }
                    }
                });
    }

    private AlertDialog alertDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here. Held repeats of back return true and are
        // consumed; any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back is handled from the innermost layer outward: an open category panel is closed
            // first (its pending names applied to the labels, as confirm does), then an open
            // drawer, and only then the default behavior.
            if (llSj.getVisibility() == View.VISIBLE){
                tvGrade1.setText(cname1);
                tvGrade2.setText(cname2);
                tvGrade3.setText(cname3);
                exitAnimition();
                return true;
            } else if (llSj.getVisibility() == View.GONE && drawerLayout.isDrawerOpen(mainRightDrawerLayout)){
                drawerLayout.closeDrawer(mainRightDrawerLayout);
                return true;
            }
            return super.onKeyDown(keyCode,event);
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * UMENG 实现分享
     *
     * @param shareURL 图片地址
     */
    private void storeShare(String shareURL, final String id) {
        // The product page address is built from the product id; the clipboard path below builds
        // the same address.
        UMWeb web = new UMWeb("https://shop.example/wap/Show-" + id + "-0.html");
        web.setTitle("【好物小店】");//标题
        web.setDescription("快来看看我的产品吧");//描述
        // The thumbnail is loaded from the product's picture address.
        web.setThumb(new UMImage(this, shareURL));
        // Opens a share board with four platforms and one extra custom button; the chosen platform
        // is reported to the callback below.
        new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE)
                .addButton("复制链接", null, null, null)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom copy button reaches this callback with a null platform, so it
                        // is told apart by its label, which must match the text given to
                        // addButton.
                        if (share_media == null) {
                            if (snsPlatform.mShowWord.equals("复制链接")) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText("https://shop.example/wap/Show-" + id + "-0.html");
                                Toast.makeText(GoodListActivity.this, "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A real platform starts a second share action carrying the prepared
                            // web media; the result callbacks do nothing.
                            new ShareAction(GoodListActivity.this).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            }).share();
                        }

                    }
                }).open();
    }
}
