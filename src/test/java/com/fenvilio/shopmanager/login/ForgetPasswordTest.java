/*
 * Resets a password with an SMS code from the test server. The code is read from the store after
 * the request. A mismatched confirmation must be refused with a toast before anything is sent. A
 * matching pair must close the screen, show the success toast, save the new password on the
 * phone's account, and leave no code stored for that phone.
 */
package com.fenvilio.shopmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.activity.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AppTest {

    @Test
    public void resetWithTheSmsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("title", "忘记密码");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138001");
        activity.findViewById(R.id.tv_code).performClick();
        // The code is created asynchronously, so the test waits for the store to hold it before
        // typing it.
        waitUntil(() -> server.store.lastCode("13800138001") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store.lastCode("13800138001"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.et_password_2)).setText("newpass2");
        activity.findViewById(R.id.tv_change).performClick();
        // The mismatch toast appears at once, with no server round trip.
        assertEquals("两次密码输入不一致", latestToast());

        ((EditText) activity.findViewById(R.id.et_password_2)).setText("newpass1");
        activity.findViewById(R.id.tv_change).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals("newpass1", server.store.account("phone", "13800138001").get("password").getAsString());
        // The code is gone after a successful reset.
        assertTrue(server.store.lastCode("13800138001") == null);
    }
}
