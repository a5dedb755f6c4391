/*
 * Checks the launch screen: the consent dialog on first run, the guide pager, and the route taken
 * on later launches. The stored consent flag and the saved user carry state from one launch to the
 * next within a test, so the order of the steps matters.
 */
package com.fenvilio.shopmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.login.activity.StartActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTest {

    /**
     * Started activities are read at the application level in startedAfterStart, because there the
     * launch screen has already finished.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh launch screen after consent is stored, expects it to finish at once and
     * returns the class name of the screen it handed off to.
     */
    private String startedAfterStart() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunConsentGuideAndGo() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores false under "isShowDialog", so later launches skip the dialog; the
        // default of true stands for not yet agreed.
        assertFalse(SPUtils.getInstance().getBoolean("isShowDialog", true));

        ViewPager vp = activity.findViewById(R.id.vp);
        View go = activity.findViewById(R.id.view_go);
        // The go button stays hidden on the second page and shows on the third, index 2.
        vp.setCurrentItem(1, false);
        assertEquals(View.GONE, go.getVisibility());
        vp.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With no user saved, a later launch routes to login.
        assertEquals(LoginActivity.class.getName(), startedAfterStart());
        UserInfoUtil.getInstance().saveUserInfo(app, "1001", "示例小店", "token", "1", "");
        // Saving a user with uid "1001" switches the same launch to the main screen.
        assertEquals(MainActivity.class.getName(), startedAfterStart());
    }

    @Test
    public void quittingTheConsentClosesTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit).performClick();
        assertTrue(activity.isFinishing());
        // Quitting leaves the flag at its default, so the dialog comes back on the next launch.
        assertTrue(SPUtils.getInstance().getBoolean("isShowDialog", true));
    }
}
