/*
 * Tests both login paths against the test server. In the account path, a wrong password must show
 * an error toast and start nothing. The correct password must open the main screen and save uid
 * 1001. In the phone path, the code the store issued is typed in, and login must save the shop's
 * name.
 */
package com.fenvilio.shopmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * The shadow of this application records started activities and is used to check the user
     * saved after login.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accountLoginOpensMainAndWrongPasswordStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen opens in phone mode; this click switches it to the account fields that are
        // typed next.
        activity.findViewById(R.id.tv_changetype).performClick();
        ((EditText) activity.findViewById(R.id.et_user)).setText("shop1001");
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong");
        activity.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> "账号或密码错误".equals(latestToast()));
        // getNextStartedActivity consumes what it returns, so a null here means the failed login
        // started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The saved user's id comes from the account that logged in.
        assertEquals("1001", UserInfoUtil.getInstance().getUserInfo(app).getUid());
    }

    @Test
    public void phoneLoginWithTheServersCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        activity.findViewById(R.id.tv_code).performClick();
        // The server issues the code asynchronously; the test reads the real code back rather than
        // assuming a value.
        waitUntil(() -> server.store.lastCode("13800138000") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store.lastCode("13800138000"));
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Phone login saves the same shop name that the other tests store directly.
        assertEquals("示例小店", UserInfoUtil.getInstance().getUserInfo(app).getUname());
    }
}
