/*
 * Covers the settings screen, the feedback form, the complaint hotline list and the about page for
 * a user saved before each test. Settings toggles push along with its stored flag, clears saved
 * drafts after a confirm, opens its linked screens and logs out. Feedback validates its fields and
 * posts to the test server. The hotline list calls after a confirm dialog, and the about page
 * shows the phone held by the server.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.login.activity.ForgetPasswordActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.me.activity.AboutUsActivity;
import com.fenvilio.shopmanager.me.activity.ComplaintActivity;
import com.fenvilio.shopmanager.me.activity.FeedbackActivity;
import com.fenvilio.shopmanager.me.activity.PrivacyRightsActivity;
import com.fenvilio.shopmanager.me.activity.SettingActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MineMenuTest extends AppTest {

    @Before
    public void signIn() {
        // Each screen reads the saved user, so uid "1001" is stored before every test.
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    private static void confirm() {
        // The dialog may appear after the click returns, so the test waits until one is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // button1 is the positive button of a standard alert dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Runs the queued main-thread work so the confirmed action has finished before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity from) {
        // The class name of the screen the given activity last started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsPushCacheLinksAndLogout() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch push = activity.findViewById(R.id.switch_tz);
        // Unchecking stops push and stores "off" under "TZ"; checking resumes it and stores "on".
        push.setChecked(false);
        assertTrue(JPushInterface.isPushStopped(activity));
        assertEquals("off", SPUtils.getInstance().getString("TZ"));
        push.setChecked(true);
        assertFalse(JPushInterface.isPushStopped(activity));
        assertEquals("on", SPUtils.getInstance().getString("TZ"));

        // A saved draft gives clearing something to remove, and the table must be empty
        // afterwards.
        new AddGoodBean1("", "", "", "草稿", "", "", "", "", "", "", false, "", "").save();
        activity.findViewById(R.id.ll_1).performClick();
        confirm();
        assertEquals("清除完成！", latestToast());
        assertTrue(DataSupport.findAll(AddGoodBean1.class).isEmpty());

        // Changing the password reuses the forgot-password screen, told apart by its "title"
        // extra.
        activity.findViewById(R.id.ll_password).performClick();
        Intent password = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("修改密码", password.getStringExtra("title"));
        // The agreement and privacy links open the same screen with different "flag" extras.
        activity.findViewById(R.id.ll_fwxy).performClick();
        assertEquals("够惠生活平台服务协议", shadowOf(activity).getNextStartedActivity().getStringExtra("flag"));
        activity.findViewById(R.id.ll_yszc).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyRightsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私声明", privacy.getStringExtra("flag"));
        activity.findViewById(R.id.ll_2).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(activity));
        activity.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(activity));

        // After the confirm, logout leaves the saved uid as an empty string, stops push and goes
        // to login.
        activity.findViewById(R.id.tv_exit).performClick();
        confirm();
        assertEquals(LoginActivity.class.getName(), started(activity));
        assertEquals("", UserInfoUtil.getInstance().getUserInfo(activity).getUid());
        assertTrue(JPushInterface.isPushStopped(activity));
    }

    @Test
    public void feedbackChecksItsFieldsAndIsRecorded() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Empty content is rejected before the phone is checked.
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入内容!", latestToast());
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("订单页加载慢");
        // The counter shows the content length out of 500: six characters give "6 / 500".
        assertEquals("6 / 500", ((TextView) activity.findViewById(R.id.num)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        // Five digits fail the phone check.
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的手机号", latestToast());

        // The second type button is recorded as the type asserted below.
        activity.findViewById(R.id.rb_2).performClick();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        JsonArray feedbacks = server.store.data.getAsJsonArray("feedbacks");
        // The size before submitting is the index where the new entry is appended.
        int before = feedbacks.size();
        activity.findViewById(R.id.tv_ok).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("感谢您的反馈！", latestToast());
        JsonObject recorded = feedbacks.get(before).getAsJsonObject();
        assertEquals("体验问题", recorded.get("type").getAsString());
        assertEquals("订单页加载慢", recorded.get("text").getAsString());
        assertEquals("13800138000", recorded.get("phone").getAsString());
    }

    @Test
    public void complaintHotlineIsCalledAfterConfirming() {
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        JsonArray phones = server.store.data.getAsJsonArray("complaintPhones");
        // The list has one header row plus one row per phone entry, so row 2 shows entry 1.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 + phones.size());
        assertEquals(phones.get(1).getAsJsonObject().get("tscity").getAsString(), ((TextView) row(rv, 2).findViewById(R.id.tv_2)).getText().toString());
        // Clicking row 2 opens the confirm dialog for phone entry 1.
        clickRow(rv, 2, 0);
        String phone = phones.get(1).getAsJsonObject().get("tsphone").getAsString();
        assertEquals("投诉电话：" + phone, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_kfphone)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Without CALL_PHONE, confirming opens the dialer; once it is granted, the same steps
        // place a direct call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickRow(rv, 2, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutUsShowsThePlatformPhone() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone);
        waitUntil(() -> phone.getText().length() > 0);
        // Shown exactly as the server's "servicePhone" value.
        assertEquals(server.store.data.get("servicePhone").getAsString(), phone.getText().toString());
    }
}
