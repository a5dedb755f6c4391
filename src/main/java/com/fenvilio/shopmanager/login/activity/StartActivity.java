/*
 * Runs the first-launch flow. When the "isFirtUse" preference is already set, it forwards at once
 * to MainActivity if user info exists, or to LoginActivity otherwise, and finishes. On first use
 * it shows a consent dialog with two tappable links and a three-page image pager whose last page
 * reveals viewGo; tapping viewGo stores the preference and moves to login. The dialog reappears on
 * each first-use launch until the user taps OK, which stores "isShowDialog" as false.
 */
package com.fenvilio.shopmanager.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.me.activity.PrivacyRightsActivity;
import com.fenvilio.shopmanager.shop.adapter.ViewPagerAdatper;
import com.fenvilio.shopmanager.utils.LinkTouchMovementMethod;
import com.fenvilio.shopmanager.utils.TouchableSpan;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.view_go)
    View viewGo;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    private ArrayList<View> mViewList;


    /**
     * Mirrors the "isShowDialog" preference, which defaults to true and is set to false only by
     * the dialog's OK button.
     */
    private boolean isShowDialog = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wc_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {
        // Any non-empty stored value counts as not first use. Returning right after finish skips
        // building the dialog and pager for an activity that is leaving.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("isFirtUse"))) {
            startActivity(new Intent(this, UserInfoUtil.getInstance().hasUserInfo(this) ? MainActivity.class : LoginActivity.class));
            finish();
            return;
        }
        isShowDialog = SPUtils.getInstance().getBoolean("isShowDialog", true);
        viewGo.setOnClickListener(v->{
            startActivity(new Intent(this, LoginActivity.class));
            // The flag is written only here, so quitting from the consent dialog or leaving the
            // pager any other way shows the intro again on the next launch.
            SPUtils.getInstance().put("isFirtUse","非第一次使用");
            finish();
        });

        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_ysqx, null);

        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_quit = (TextView) inflate.findViewById(R.id.tv_quit);
        TextView tv_ok = (TextView) inflate.findViewById(R.id.tv_ok);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        TouchableSpan touchableSpan = new TouchableSpan(Color.GREEN, Color.GREEN, Color.WHITE) {
            @Override
            public void onClick(View widget) {
                // 响应事件处理
                Intent intent=new Intent(StartActivity.this,PrivacyRightsActivity.class);
                // The two spans differ only in the "flag" extra they pass to
                // PrivacyRightsActivity.
                intent.putExtra("flag","够惠生活平台服务协议");
                startActivity(intent);
            }
        };
        TouchableSpan touchableSpan2 = new TouchableSpan(Color.GREEN, Color.GREEN, Color.WHITE) {
            @Override
            public void onClick(View widget) {
                // 响应事件处理
                Intent intent=new Intent(StartActivity.this,PrivacyRightsActivity.class);
                intent.putExtra("flag","隐私声明");
                startActivity(intent);
            }
        };
        SpannableString spanableInfo = new SpannableString("请您务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于向您提供消息推送、内容分享等服务，我们可能会对您部分个人信息进行收集、使用或共享。请在使用前认真阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。我们将按照法律要求保护您的个人信息安全。");
        // Both spans use fixed character offsets into the text above, with the end index
        // exclusive, so any change to the wording shifts which characters are tappable unless the
        // offsets are recounted.
        spanableInfo.setSpan(touchableSpan, 86, 92, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(touchableSpan2, 93, 99, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This replaces the LinkMovementMethod set earlier, since a TextView keeps only the last
        // movement method; without one the spans would get no taps.
        tv_content.setMovementMethod(new LinkTouchMovementMethod());
        tv_content.setText(spanableInfo);
        if (isShowDialog) {
            // setCancelable(false) blocks back presses and outside taps, so the dialog closes only
            // through Quit, which also finishes the activity, or through OK.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(inflate).setCancelable(false).show();
            tv_quit.setOnClickListener(v -> {
                alertDialog.dismiss();
                finish();
            });
            tv_ok.setOnClickListener(v -> {
                alertDialog.dismiss();
                // OK stores only this flag; the pager built below is already behind the dialog and
                // is what the user sees next.
                SPUtils.getInstance().put("isShowDialog",false);

            });
        }
        // The order of the list sets pager positions 0 to 2, which the listener below maps to rb1
        // to rb3.
        mViewList = new ArrayList<>();
        ImageView view1 = new ImageView(this);
        view1.setImageResource(R.drawable.wc_1);
        view1.setScaleType(ImageView.ScaleType.FIT_XY);
        mViewList.add(view1);

        ImageView view2 = new ImageView(this);
        view2.setImageResource(R.drawable.wc_2);
        view2.setScaleType(ImageView.ScaleType.FIT_XY);
        mViewList.add(view2);

        ImageView view3 = new ImageView(this);
        view3.setImageResource(R.drawable.wc_3);
        view3.setScaleType(ImageView.ScaleType.FIT_XY);
        mViewList.add(view3);
        vp.setAdapter(new ViewPagerAdatper(mViewList));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the index of the leftmost visible page during a scroll, so viewGo appears
                // only once page 2 is fully in place. A drag back from page 2 reports 1 at once
                // and hides it again.
                if (i == 0) {
                    rb1.setChecked(true);
                    viewGo.setVisibility(View.GONE);
                } else if (1 == i) {
                    rb2.setChecked(true);
                    viewGo.setVisibility(View.GONE);
                } else if (2 == i) {
                    rb3.setChecked(true);
                    viewGo.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {

    }
}
