/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout without
 * attaching it and binds ButterKnife to it; onViewCreated then calls initView, and onDestroyView
 * unbinds and drops the view reference. It shares the refresh-header, empty-state view and
 * login-redirect helpers, with the host activity as the context.
 */
package com.fenvilio.shopmanager.global;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract  class BaseFragment extends RxFragment {
    private View mContentView;
    private Unbinder bind;
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected MaterialHeader getMaterialHeader(SmartRefreshLayout refreshLayout) {
        // Uses getActivity() as the context, which is null unless the fragment is attached.
        MaterialHeader header = new MaterialHeader(getActivity())
                .setShowBezierWave(false)
                .setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        return header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayoutId(),container,false);
        bind = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and bound the view, so bound fields are ready in
        // initView.
        initView();
    }

    /**
     * Releases the bindings made in onCreateView before the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        bind.unbind();
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance itself stays alive.
        mContentView = null;
        super.onDestroyView();
    }

    /**
     * 数据为空时显示的视图
     * @param image
     * @param viewGroup 直接传进去加载的视图
     * @return
     */
    public View getSuperView(int image, ViewGroup viewGroup){
        View superView = getLayoutInflater().inflate(R.layout.layout_super_view, viewGroup, false);
        ImageView imageView = (ImageView) superView.findViewById(R.id.iv_super);
        imageView.setImageResource(image);
        return superView;
    }

    /**
     * Same flow as BaseActivity.showLogin, with the host activity supplying the context for the
     * user info and the Intent.
     */
    public void showLogin() {
        ToastUtils.show("您的账号已在其它地方登陆，请重新登录");
        UserInfoUtil.getInstance().saveUserInfo(getActivity(),"","","","","");
        Intent intent=new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }
    public void goLogin(String message){
        ToastUtils.show(message);
        UserInfoUtil.getInstance().saveUserInfo(getActivity(),"","","","","");
        Intent intent=new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }
}
