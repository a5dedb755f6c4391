/*
 * Tests the wallet screens under Robolectric: the balance and withdrawal form for shop 1002, and
 * the paged income list with one income's detail for shop 1001. Expected values are read from the
 * test server's wallets, cards and orders data. Each next screen is built from the intent the
 * previous screen started.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.IncomeDetailActivity;
import com.fenvilio.shopmanager.me.activity.IncomeInformationActivity;
import com.fenvilio.shopmanager.me.activity.PutForwardActivity;
import com.fenvilio.shopmanager.me.activity.WalletAvtivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceAndTheWithdrawalForm() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1002", "街角杂货铺", "t", "1", "");
        // The balance is kept as a string so it can be compared exactly with the text shown.
        String money = server.store.data.getAsJsonObject("wallets").getAsJsonObject("1002").get("money").getAsString();
        WalletAvtivity wallet = Robolectric.buildActivity(WalletAvtivity.class).setup().get();
        waitUntil(() -> money.equals(text(wallet, R.id.tv_money)));
        wallet.findViewById(R.id.tv_putforward).performClick();
        PutForwardActivity form = Robolectric.buildActivity(PutForwardActivity.class, nextStarted()).setup().get();
        // The withdrawal form opens prefilled with the whole balance.
        assertEquals(money, text(form, R.id.et_money));
        assertEquals("当前账户余额" + money + "元，", text(form, R.id.tv_yue));
        // Only the first stored card is used, and only its last four digits are expected on
        // screen.
        String number = server.store.data.getAsJsonArray("cards").get(0).getAsJsonObject().get("bankCardNo").getAsString();
        // The greedy .*\( removes everything up to the last opening bracket, so a label ending in
        // (尾号1234) becomes 尾号1234) before the comparison.
        assertEquals("尾号" + number.substring(number.length() - 4) + ")", text(form, R.id.tv_card_name).replaceAll(".*\\(", ""));
        ((EditText) form.findViewById(R.id.et_money)).setText("1");
        // After 1 is typed, tv_all must put the whole balance back in the field.
        form.findViewById(R.id.tv_all).performClick();
        assertEquals(money, text(form, R.id.et_money));
        wallet.findViewById(R.id.ll_syxx).performClick();
        assertEquals(IncomeInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void incomePagesAndOneIncomesDetail() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        int paid = 0;
        for (JsonElement e : server.store.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String state = o.get("ordersState").getAsString();
            // Counts shop 1001's orders in state 4 or 7, the orders the income list is expected to
            // show.
            paid += "1001".equals(o.get("bid").getAsString()) && ("4".equals(state) || "7".equals(state)) ? 1 : 0;
        }
        // A copy that is never reassigned, because the lambdas below cannot capture paid, which
        // changes inside the loop.
        int all = paid;
        IncomeInformationActivity income = Robolectric.buildActivity(IncomeInformationActivity.class).setup().get();
        RecyclerView rv = income.findViewById(R.id.rv);
        // Paging works as in the order lists: at most 10 rows first, then at most 20 after the
        // next page.
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(10, all));
        rv.scrollToPosition(9);
        waitUntil(() -> !rv.canScrollVertically(1));
        drag(income.findViewById(R.id.smartredresh), -600);
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(20, all));
        rv.scrollToPosition(0);
        // After scrolling back, row 0 may not be bound yet, so its views are read only once it
        // exists.
        waitUntil(() -> row(rv, 0) != null);
        String count = ((TextView) row(rv, 0).findViewById(R.id.tv_4)).getText().toString();
        String time = ((TextView) row(rv, 0).findViewById(R.id.tv_1)).getText().toString();
        clickRow(rv, 0, 0);
        Intent toDetail = nextStarted();
        IncomeDetailActivity detail = Robolectric.buildActivity(IncomeDetailActivity.class, toDetail).setup().get();
        RecyclerView lines = detail.findViewById(R.id.rv);
        // The detail's first line must repeat the list row's count and time, though in different
        // views: tv_4 and tv_3 in the detail, tv_4 and tv_1 in the list.
        assertEquals(count, ((TextView) row(lines, 0).findViewById(R.id.tv_4)).getText().toString());
        assertEquals(time, ((TextView) row(lines, 0).findViewById(R.id.tv_3)).getText().toString());
    }
}
