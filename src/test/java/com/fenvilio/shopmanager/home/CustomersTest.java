/*
 * The tests drive the shop's member, staff-account, log, keyword and advertisement screens against
 * the server that AppTest runs in-process, signed in as shop 1001. Each test builds activities
 * directly, follows the intent the previous screen started, and waits on the main looper for the
 * server's answers. It then checks both the texts on screen and the server's stored JSON rows.
 * Totals are counted from the server's data at assertion time through the helpers here, while page
 * sizes, list lengths and some ids are fixed numbers.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.AddCostomerServiceActivity;
import com.fenvilio.shopmanager.home.activity.AdvertisementBuyHistoryActivity;
import com.fenvilio.shopmanager.home.activity.AdvertisementManagerActivity;
import com.fenvilio.shopmanager.home.activity.AdvertisementScreenActivity;
import com.fenvilio.shopmanager.home.activity.BuyAdvertisementActivity;
import com.fenvilio.shopmanager.home.activity.BuyKeyWordActivity;
import com.fenvilio.shopmanager.home.activity.BuyKeyWordHistoryActivity;
import com.fenvilio.shopmanager.home.activity.CostomerServiceDetailActivity;
import com.fenvilio.shopmanager.home.activity.CustomerServiceManagerActivity;
import com.fenvilio.shopmanager.home.activity.KeyWordManagerActivity;
import com.fenvilio.shopmanager.home.activity.LogManagerActivity;
import com.fenvilio.shopmanager.home.activity.VipManagerActivity;
import com.fenvilio.shopmanager.home.activity.VipMessageActivity;
import com.fenvilio.shopmanager.home.activity.VipMessageEditActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * All tests share one static server whose data persists between tests, and some tests add or
 * delete staff rows. Totals are therefore read from the server when each assertion runs, not fixed
 * in advance.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest extends AppTest {

    @Before
    public void signIn() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    /**
     * The result is cast to TextView, so a missing id throws NullPointerException and a view of
     * another type throws ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * This counts the adapter's items, not the laid-out rows, so it reflects loaded data even
     * before layout.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The server's rows under the key that belong to shop 1001 by the field. */
    private static int shopRows(String key, String field) {
        int n = 0;
        // The comparison is made on strings, so a 1001 stored as a JSON number also matches
        // through getAsString. A row that lacks the field throws an exception.
        for (JsonElement e : server.store.data.getAsJsonArray(key)) {
            n += "1001".equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * This is a linear search by nvc_Name that returns the first match, or null once the account
     * has been deleted or was never added.
     */
    private static JsonObject staff(String name) {
        for (JsonElement e : server.store.data.getAsJsonArray("staff")) {
            if (name.equals(e.getAsJsonObject().get("nvc_Name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lastMessage() {
        JsonArray messages = server.store.data.getAsJsonArray("messages");
        // The newest message is the last element; an empty array would throw here.
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /** Loads the next page of the list by dragging its refresh layout up at the bottom. */
    private static void loadMore(RecyclerView list, View refresh, int expected) {
        // After scrolling to the last item and waiting until the list cannot scroll further, the
        // drag below counts as a pull-up at the bottom rather than a scroll.
        list.scrollToPosition(count(list) - 1);
        waitUntil(() -> !list.canScrollVertically(1));
        // The negative distance drags up by 600 px in ten move events.
        drag(refresh, -600);
        // expected is the total after the next page, so the wait times out if that page does not
        // bring the count to it.
        waitUntil(() -> count(list) == expected);
    }

    /**
     * The test selects rows 0 and 2 of the first page and checks the selection counter. It then
     * sends a message and checks that the server stored it for exactly those two members.
     */
    @Test
    public void chosenMembersGetAGroupMessage() {
        VipManagerActivity activity = Robolectric.buildActivity(VipManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first page holds 10 members.
        waitUntil(() -> count(rv) == 10);
        // tv_allnum shows a slash followed by the shop's total member count.
        assertEquals("/" + shopRows("members", "bid"), text(activity, R.id.tv_allnum));
        clickRow(rv, 0, R.id.iv_item);
        clickRow(rv, 2, R.id.iv_item);
        assertEquals("2", text(activity, R.id.tv_num));

        activity.getRightTextView().performClick();
        Intent toEdit = nextStarted();
        // The member ids are joined with a trailing comma; rows 0 and 2 are members 701 and 703.
        assertEquals("701,703,", toEdit.getStringExtra("msgMembersId"));
        VipMessageEditActivity editor = Robolectric.buildActivity(VipMessageEditActivity.class, toEdit).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("新品上市");
        // With only the title filled in, the screen refuses to send and shows a toast instead of
        // finishing.
        editor.getRightTextView().performClick();
        assertEquals("请完善信息!", latestToast());
        ((EditText) editor.findViewById(R.id.et_content)).setText("本周新品八折");
        editor.getRightTextView().performClick();
        waitUntil(editor::isFinishing);
        assertEquals("消息已发送给2位客户", latestToast());
        // A group message is stored with the id b_ plus the shop id, and its to field lists the
        // member ids as strings.
        assertEquals("b_1001", lastMessage().get("id").getAsString());
        assertEquals("[\"701\",\"703\"]", lastMessage().get("to").toString());
    }

    /**
     * Select-all acts as a lasting state rather than a one-time selection: rows loaded afterwards
     * join it, and unchecking it clears every row.
     */
    @Test
    public void selectAllReachesPagesLoadedLater() {
        VipManagerActivity activity = Robolectric.buildActivity(VipManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitUntil(() -> count(rv) == 10);
        ((CheckBox) activity.findViewById(R.id.cb_all)).setChecked(true);
        // Only the 10 loaded rows are counted until more pages arrive.
        assertEquals("10", text(activity, R.id.tv_num));
        int total = shopRows("members", "bid");
        loadMore(rv, activity.findViewById(R.id.smartredresh), total);
        assertEquals(String.valueOf(total), text(activity, R.id.tv_num));
        ((CheckBox) activity.findViewById(R.id.cb_all)).setChecked(false);
        assertEquals("0", text(activity, R.id.tv_num));
    }

    /**
     * Opened with a product id instead of member ids, the editor sends the message to every member
     * of the shop. The message id is p_ plus the product id.
     */
    @Test
    public void productMessageGoesToEveryMember() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipMessageEditActivity.class).putExtra("id", "501");
        VipMessageEditActivity editor = Robolectric.buildActivity(VipMessageEditActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText("核桃酥到货");
        ((EditText) editor.findViewById(R.id.et_content)).setText("手工核桃酥今日到货");
        editor.getRightTextView().performClick();
        waitUntil(editor::isFinishing);
        assertEquals("消息已发送给" + shopRows("members", "bid") + "位客户", latestToast());
        assertEquals("p_501", lastMessage().get("id").getAsString());
    }

    /**
     * Row 1 opens member 702. tv_8 must equal that member's order count, taken from the server's
     * orders by the hyname field, and tv_13 is expected to be 0.
     */
    @Test
    public void memberDetailsFromTheList() {
        VipManagerActivity list = Robolectric.buildActivity(VipManagerActivity.class).setup().get();
        clickRow(list.findViewById(R.id.rv), 1, 0);
        Intent toDetail = nextStarted();
        assertEquals(VipMessageActivity.class.getName(), toDetail.getComponent().getClassName());
        VipMessageActivity detail = Robolectric.buildActivity(VipMessageActivity.class, toDetail).setup().get();
        waitUntil(() -> text(detail, R.id.tv_1).length() > 0);
        assertEquals("702", text(detail, R.id.tv_1));
        assertEquals("李四", text(detail, R.id.tv_2));
        int orders = 0;
        for (JsonElement o : server.store.data.getAsJsonArray("orders")) {
            orders += "李四".equals(o.getAsJsonObject().get("hyname").getAsString()) ? 1 : 0;
        }
        assertEquals(String.valueOf(orders), text(detail, R.id.tv_8));
        assertEquals("0", text(detail, R.id.tv_13));
    }

    @Test
    public void staffAccountsPageAndSwitch() {
        CustomerServiceManagerActivity activity = Robolectric.buildActivity(CustomerServiceManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitUntil(() -> count(rv) == 10);
        // Loading more brings the list to all of the shop's staff accounts.
        loadMore(rv, activity.findViewById(R.id.smartredresh), shopRows("staff", "i_BusinessId"));

        assertEquals("kf01", text(row(rv, 0), R.id.tv_name));
        // kf01 starts enabled. Toggling its switch must store status 0 and leave the stored
        // password unchanged at 123456.
        assertTrue(((Switch) row(rv, 0).findViewById(R.id.switch1)).isChecked());
        clickRow(rv, 0, R.id.switch1);
        waitUntil(() -> "修改成功".equals(latestToast()));
        assertEquals("0", staff("kf01").get("i_Status").getAsString());
        assertEquals("123456", staff("kf01").get("nvc_PassWord").getAsString());
    }

    /**
     * The phone number is required: the first click is refused with a toast asking for it. After
     * the phone is filled in, the account is saved without any other field being filled.
     */
    @Test
    public void addAStaffAccountWithoutAnEmail() {
        AddCostomerServiceActivity activity = Robolectric.buildActivity(AddCostomerServiceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_1)).setText("kf20");
        ((EditText) activity.findViewById(R.id.et_2)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_3)).setText("小林");
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入手机号码", latestToast());
        ((EditText) activity.findViewById(R.id.et_4)).setText("13712345678");
        activity.findViewById(R.id.tv_ok).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("添加成功", latestToast());
        // The new account is stored under the signed-in shop 1001, with the password exactly as
        // typed.
        assertEquals("1001", staff("kf20").get("i_BusinessId").getAsString());
        assertEquals("654321", staff("kf20").get("nvc_PassWord").getAsString());
    }

    @Test
    public void viewEditAndDeleteAStaffAccount() {
        ActivityController<CustomerServiceManagerActivity> list = Robolectric.buildActivity(CustomerServiceManagerActivity.class).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv);
        waitUntil(() -> count(rv) == 10);
        loadMore(rv, list.get().findViewById(R.id.smartredresh), shopRows("staff", "i_BusinessId"));
        // The name is read before the click, so the later checks follow whatever row 9 holds in
        // the server's data.
        String name = text(row(rv, 9), R.id.tv_name);
        clickRow(rv, 9, 0);
        Intent toDetail = nextStarted();
        CostomerServiceDetailActivity detail = Robolectric.buildActivity(CostomerServiceDetailActivity.class, toDetail).setup().get();
        assertEquals(name, text(detail, R.id.tv_1));
        // The detail screen shows the password masked as asterisks.
        assertEquals("******", text(detail, R.id.tv_2));
        assertEquals(staff(name).get("nvc_Phone").getAsString(), text(detail, R.id.tv_5));

        detail.getRightTextView().performClick();
        Intent toEdit = nextStarted();
        AddCostomerServiceActivity edit = Robolectric.buildActivity(AddCostomerServiceActivity.class, toEdit).setup().get();
        // Opened from the detail screen, the add screen acts as an edit form: its button reads 完成
        // and the username is filled in.
        assertEquals("完成", text(edit, R.id.tv_ok));
        assertEquals(name, ((EditText) edit.findViewById(R.id.et_1)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_3)).setText("小蒋蒋");
        edit.findViewById(R.id.tv_ok).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("小蒋蒋", staff(name).get("nvc_Contacts").getAsString());
        // Editing the contact name must leave the stored password unchanged.
        assertEquals("123456", staff(name).get("nvc_PassWord").getAsString());
        // This hands the detail screen a result for the edit request, with resultCode 0 and no
        // data, and expects the detail screen to finish on it.
        shadowOf(detail).receiveResult(toEdit, 0, null);
        assertTrue(detail.isFinishing());

        // A fresh detail screen is built from the same intent, because the first one has finished.
        CostomerServiceDetailActivity again = Robolectric.buildActivity(CostomerServiceDetailActivity.class, toDetail).setup().get();
        again.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(again::isFinishing);
        assertEquals("删除成功", latestToast());
        assertNull(staff(name));
        // After pausing and resuming, the list is expected to reload from the first page, without
        // the deleted row and with kf01 first again.
        list.pause().resume();
        waitUntil(() -> count(rv) == 10 && "kf01".equals(text(row(rv, 0), R.id.tv_name)));
    }

    @Test
    public void signInAndStaffChangeShowInTheTwoLogs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This switches the login form to sign-in by account name and password, which the system
        // log records as 账号登录.
        login.findViewById(R.id.tv_changetype).performClick();
        ((EditText) login.findViewById(R.id.et_user)).setText("shop1001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // An activity is started only after a successful sign-in, so waiting for it waits for the
        // login.
        nextStarted();
        CustomerServiceManagerActivity staff = Robolectric.buildActivity(CustomerServiceManagerActivity.class).setup().get();
        // This toggles row 1, kf02, which the staff log then records as disabled.
        clickRow(staff.findViewById(R.id.rv), 1, R.id.switch1);
        waitUntil(() -> "修改成功".equals(latestToast()));

        LogManagerActivity activity = Robolectric.buildActivity(LogManagerActivity.class).setup().get();
        // The log screen holds two fragments, the system log first and then the staff log.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView system = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        RecyclerView service = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitUntil(() -> row(system, 0) != null && row(service, 0) != null);
        assertEquals("登录", text(row(system, 0), R.id.tv_1));
        assertEquals("账号登录", text(row(system, 0), R.id.tv_2));
        // The in-process server records the caller's address as the loopback address.
        assertEquals("127.0.0.1", text(row(system, 0), R.id.tv_3));
        assertEquals("示例小店", text(row(service, 0), R.id.tv_1));
        assertEquals("修改客服 kf02（停用）", text(row(service, 0), R.id.tv_3));
        assertEquals("127.0.0.1", text(row(service, 0), R.id.tv_4));
        // Only the format of the time is checked, because the value is the moment the test ran.
        assertTrue(text(row(service, 0), R.id.tv_5).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void keywordsOpenThePaySheetAndTheHistory() {
        KeyWordManagerActivity activity = Robolectric.buildActivity(KeyWordManagerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Five keyword rows are expected right after setup, with no waiting.
        assertEquals(5, count(rv));
        clickRow(rv, 0, 0);
        Intent toBuy = nextStarted();
        assertEquals(BuyKeyWordActivity.class.getName(), toBuy.getComponent().getClassName());
        BuyKeyWordActivity buy = Robolectric.buildActivity(BuyKeyWordActivity.class, toBuy).setup().get();
        buy.findViewById(R.id.tv_pay).performClick();
        // The payment chooser is found as the third child of the bottom sheet by position, so a
        // change in the sheet's child order breaks this lookup.
        LinearLayout sheet = (LinearLayout) ((android.view.ViewGroup) buy.findViewById(R.id.bottomsheet)).getChildAt(2);
        waitUntil(() -> sheet.getVisibility() == View.VISIBLE);
        assertEquals("选择支付方式", ((TextView) sheet.getChildAt(0)).getText().toString());

        activity.getRightTextView().performClick();
        Intent toHistory = nextStarted();
        BuyKeyWordHistoryActivity history = Robolectric.buildActivity(BuyKeyWordHistoryActivity.class, toHistory).setup().get();
        assertEquals(5, count(history.findViewById(R.id.rv)));
        clickRow(history.findViewById(R.id.rv), 0, 0);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void adsMenuOpensTheHistoryAndTheFilter() {
        AdvertisementManagerActivity activity = Robolectric.buildActivity(AdvertisementManagerActivity.class).setup().get();
        // Row 4 of the ad list opens the purchase screen.
        clickRow(activity.findViewById(R.id.rv), 4, 0);
        assertEquals(BuyAdvertisementActivity.class.getName(), nextStarted().getComponent().getClassName());

        activity.getRightTextView().performClick();
        // This is the latest popup the application showed, the menu opened by the right text view.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        LinearLayout items = (LinearLayout) menu.getContentView();
        items.getChildAt(0).performClick();
        // A click on a menu row dismisses the menu before its screen starts.
        assertFalse(menu.isShowing());
        assertEquals(AdvertisementBuyHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.getRightTextView().performClick();
        items.getChildAt(1).performClick();
        Intent toScreen = nextStarted();
        assertEquals(AdvertisementScreenActivity.class.getName(), toScreen.getComponent().getClassName());

        AdvertisementScreenActivity screen = Robolectric.buildActivity(AdvertisementScreenActivity.class, toScreen).setup().get();
        // The filter screen lists 6 rows, and picking one finishes the screen.
        assertEquals(6, count(screen.findViewById(R.id.rv)));
        clickRow(screen.findViewById(R.id.rv), 2, 0);
        assertTrue(screen.isFinishing());
    }
}
