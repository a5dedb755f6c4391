/*
 * The test checks the bottom tab bar with a signed-in shop, so user info is saved before
 * MainActivity is built. Clicking the record tab and then flushing pending fragment transactions
 * must put a visible RecordFragment in the content frame. Clicking the home tab afterwards must
 * leave that same fragment instance no longer visible.
 */
package com.fenvilio.shopmanager.global;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.record.fragment.RecordFragment;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabBarSwitchesTabs() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_record).performClick();
        // This runs any transaction the click committed, so the fragment lookup below sees the
        // result without idling the looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment record = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(record instanceof RecordFragment);
        assertTrue(record.isVisible());

        activity.findViewById(R.id.rb_home).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(record.isVisible());
    }
}
