/*
 * Checks MainActivity's home tab and record tab after signing in as shop "1001". On the home tab
 * it checks today's order count and takings, then a push notification that shows on the message
 * line and raises the SPUtils badge count. On the record tab it checks the shop's three totals.
 * Push notifications are delivered by asking the package manager for matching receivers and
 * calling their onReceive directly.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.me.activity.OrderInformationActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {

    /** Delivers a push notification to the receivers the manifest declares for it, as the system does. */
    private static void push(String text) throws ReflectiveOperationException {
        // The intent is limited to the app's own package, so only the app's receivers for the
        // JPush action are found. Each is created by class name and called synchronously with the
        // application as context.
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_ALERT, text);
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, push);
        }
    }

    @Test
    public void todaysFiguresAndAPushMessage() throws ReflectiveOperationException {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_dd_num);
        // The count is awaited first; the takings field is read only once the order data has
        // arrived.
        waitUntil(() -> "3".equals(count.getText().toString()));
        assertEquals("29.90 + 59.80 + 168.00 + 89.70", "347.40", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        push("您有新的订单");
        waitUntil(() -> "您有新的订单".equals(((TextView) activity.findViewById(R.id.tv_message)).getText().toString()));
        // One push raises "BadgeNumber" to 1, and tapping ll_tongzhi resets it to 0 and starts the
        // order screen.
        assertEquals(1, SPUtils.getInstance().getInt("BadgeNumber"));

        activity.findViewById(R.id.ll_tongzhi).performClick();
        assertEquals(0, SPUtils.getInstance().getInt("BadgeNumber"));
        assertEquals(OrderInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recordTabShowsTheShopsTotals() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_record).performClick();
        // Runs the pending fragment transaction now, so fragment index 1 exists and has a view to
        // search.
        activity.getSupportFragmentManager().executePendingTransactions();
        View record = activity.getSupportFragmentManager().getFragments().get(1).getView();
        TextView uv = record.findViewById(R.id.tv_1);
        // Waits for the first figure; the other two are read once it is filled.
        waitUntil(() -> uv.getText().length() > 0);
        assertEquals("128", uv.getText().toString());
        assertEquals("356", ((TextView) record.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("15 paid of the seed's 19 orders", "15", ((TextView) record.findViewById(R.id.tv_3)).getText().toString());
    }
}
