/*
 * Drives the main screen's mine tab under Robolectric, checking it against the test server's
 * account record for shop 1001. The test signs in, switches to the tab and waits for the shop name
 * from the account. It then taps each menu row and checks which screen the started intent names.
 * Last, it sets MyApplication.isReferMe, leaves the tab and comes back, and checks that the edited
 * name appears. A finally block puts the account's name back.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.login.activity.ServiceerDetailActivity;
import com.fenvilio.shopmanager.me.activity.BankCardActivity;
import com.fenvilio.shopmanager.me.activity.ComplaintActivity;
import com.fenvilio.shopmanager.me.activity.MyActivity;
import com.fenvilio.shopmanager.me.activity.MyContractActivity;
import com.fenvilio.shopmanager.me.activity.MyOrderActivity;
import com.fenvilio.shopmanager.me.activity.OrderInformationActivity;
import com.fenvilio.shopmanager.me.activity.SettingActivity;
import com.fenvilio.shopmanager.me.activity.WalletAvtivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab in the main screen: the shop summary, its menu, and the reload another tab asks for. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {

    /**
     * Reads a view's text as a String; the cast throws ClassCastException if the id does not
     * belong to a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheShopAndOpensItsScreens() {
        // The saved user name is empty, so tv_1 can only match the account's uname once the tab
        // shows data from the server.
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "", "t", "1", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        JsonObject account = server.store.account("uid", "1001");
        waitUntil(() -> account.get("uname").getAsString().equals(text(activity, R.id.tv_1)));
        assertEquals("商家综合评分:4.8", text(activity, R.id.tv_2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mycontract).getVisibility());

        // The two arrays are paired by index and must stay the same length: clicking rows[i] must
        // start screens[i].
        int[] rows = {R.id.ll_wallet, R.id.ll_wddd, R.id.ll_ddxx, R.id.ll_bankcard, R.id.ll_ts, R.id.ll_my, R.id.tv_set, R.id.ll_mycontract};
        Class<?>[] screens = {WalletAvtivity.class, MyOrderActivity.class, OrderInformationActivity.class, BankCardActivity.class,
                ComplaintActivity.class, MyActivity.class, SettingActivity.class, MyContractActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Compares class names only, so the intent's extras are not checked here.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        activity.findViewById(R.id.ll_contactus).performClick();
        // The contact row's intent is built into a real ServiceerDetailActivity so that its title
        // can be read.
        ServiceerDetailActivity card = Robolectric.buildActivity(ServiceerDetailActivity.class, nextStarted()).setup().get();
        assertEquals("我的客服", text(card, R.id.tv_title));

        // Another tab changed the shop (the shop tab's rename raises the flag): back on this tab it reloads.
        String name = account.get("uname").getAsString();
        // The finally block restores uname even when the wait fails, so the shared account record
        // keeps its seeded name for whatever reads it next.
        try {
            account.addProperty("uname", name + "二店");
            // The flag is set directly rather than through the shop tab; switching to rb_home and
            // back to rb_mine is what should make the tab see it and reload.
            MyApplication.isReferMe = true;
            activity.findViewById(R.id.rb_home).performClick();
            activity.findViewById(R.id.rb_mine).performClick();
            waitUntil(() -> (name + "二店").equals(text(activity, R.id.tv_1)));
        } finally {
            account.addProperty("uname", name);
        }
    }
}
