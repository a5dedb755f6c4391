/*
 * Base for the app's activities. onCreate locks the screen to portrait, makes the status bar
 * translucent with dark text, and replaces the content root with a vertical LinearLayout holding a
 * shared toolbar. It then adds the subclass layout below that toolbar through the overridden
 * setContentView, binds ButterKnife, and calls initToobar, initView and initData in that order.
 * Helpers let subclasses change the toolbar, build a refresh header or an empty-state view, and
 * send the user to login after clearing stored user info.
 */
package com.fenvilio.shopmanager.global;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.magicwindow.Session;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.utils.StatusBarTextColorUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity{

    protected Context context;
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initToobar();
    ViewGroup viewGroup;
    private Unbinder bind;
    public MyApplication mApplication;
    TextView tv_back;
    LinearLayout ll_back_replace;
    TextView tv_right;
    LinearLayout ll_back;
    TextView tv_title;
    ImageView iv_right;
    Toolbar toolbar;
    LinearLayout toolbar_base_layout;
    LinearLayout parentLinearLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏幕
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarTextColorUtils.setStatusTextColor(true, this);

        //把activity_base 作为父类layout
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        // Clears the content frame so that parentLinearLayout becomes its only child, and the
        // toolbar and page layout stack vertically inside it.
        rootView.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(parentLinearLayout);
        // With attachToRoot true, inflate returns parentLinearLayout itself, so the lookups below
        // search the toolbar views it now contains.
        View view= LayoutInflater.from(this).inflate(R.layout.activity_base,parentLinearLayout,true);
        tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        ll_back = (LinearLayout)view. findViewById(R.id.ll_back);
        ll_back_replace = (LinearLayout) view.findViewById(R.id.ll_back_replace);
        // Tapping either the back area or the back text closes the activity.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView)view. findViewById(R.id.tv_title);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar_base_layout = (LinearLayout) view.findViewById(R.id.toolbar_base_layout);
        mApplication = (MyApplication) getApplication();
        // Because setContentView is overridden, this appends the subclass layout under the toolbar
        // instead of replacing it. It must come before ButterKnife.bind so the bound views already
        // exist.
        setContentView(getLayoutId());
        bind = ButterKnife.bind(this);

        // The subclass hooks run after binding, so they can use bound fields; the toolbar is set
        // up first.
        initToobar();
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Appends rather than replaces, so each further call stacks another layout below the
        // previous ones.
        LayoutInflater.from(this).inflate(layoutResID,parentLinearLayout,true);
    }

    /**
     * 动态设置toolbar的标题
     * @param title
     */
    public void setToolbarTitle(String title,String back_title) {
        tv_title.setText(title);
        tv_back.setText(back_title);
    }

    /**
     * 获得iv_right的实例
     * @return
     */
    public ImageView getRightImage(){
        return iv_right;
    }

    /**
     * Builds a Material header in the accent colour without the Bezier wave. Content is disabled
     * while refreshing and does not slide with the header. The header is returned for further
     * tweaks.
     */
    protected MaterialHeader getMaterialHeader(SmartRefreshLayout refreshLayout) {
        MaterialHeader header = new MaterialHeader(this)
                .setShowBezierWave(false)
                .setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        return header;
    }


    /**
     * 隐藏标题
     */
    public void setToolbarTitleGone() {
        // GONE hides the whole toolbar area and frees its space, so the page layout moves up to
        // the top.
        toolbar_base_layout.setVisibility(View.GONE);
    }

    /**
     * 获得右上角文字TextView的实例
     * @return
     */
    public TextView getRightTextView(){
        return tv_right;
    }
    /**
     * @功能 替换 返回键的区域点击功能
     */
    public LinearLayout getReplaceBackView(){
        // Hides the default back area, whose click finishes the activity, and shows the
        // replacement. No listener is set on the replacement here, so the caller must attach its
        // own.
        ll_back.setVisibility(View.GONE);
        ll_back_replace.setVisibility(View.VISIBLE);
        return ll_back_replace;
    }

    /**
     * Session is paused before super.onPause and resumed before super.onResume on every cycle.
     */
    protected void onPause() {
        Session.onPause(this);
        super.onPause();
    }

    protected void onResume() {
        Session.onResume(this);
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes onCreate reached the ButterKnife.bind call; bind is otherwise still null here.
        bind.unbind();
    }
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 数据为空时显示的视图
     * @param image
     * @param viewGroup 直接传进去加载的视图
     * @return
     */
    public View getSuperView(int image, ViewGroup viewGroup){
        // The parent supplies layout params only; the view is not attached, so the caller must add
        // it.
        View superView = getLayoutInflater().inflate(R.layout.layout_super_view, viewGroup, false);
        ImageView imageView = (ImageView) superView.findViewById(R.id.iv_super);
        imageView.setImageResource(image);
        return superView;
    }


    /**
     * Saves five empty strings as the user info, then requests the login screen before finishing
     * every activity that ActivityUtils tracks.
     */
    public void showLogin() {
        ToastUtils.show("您的账号已在其它地方登陆，请重新登录");
        UserInfoUtil.getInstance().saveUserInfo(this,"","","","","");
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }
    /**
     * Same flow as showLogin, but shows the caller's message.
     */
    public void goLogin(String message){
        ToastUtils.show(message);
        UserInfoUtil.getInstance().saveUserInfo(this,"","","","","");
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }
}
