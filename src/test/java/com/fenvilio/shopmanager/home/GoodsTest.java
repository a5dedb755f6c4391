/*
 * Drives the product screens under Robolectric against the in-process server that AppTest exposes
 * as server.store. It checks both what the screens show and what they write back into that
 * server's JSON data. Each test signs in through the @Before method and builds an activity. It
 * then waits for lists or fields to match the server data, clicks through filters, menus and
 * dialogs, and asserts on views, clipboard text, started intents or stored product fields.
 * Expected counts come from the live "products" array through products() and product(), not from
 * fixed numbers.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.ChanggeKuCunActivity;
import com.fenvilio.shopmanager.home.activity.GoodListActivity;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.activity.ProductDetailActivity;
import com.fenvilio.shopmanager.home.activity.VipMessageEditActivity;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends AppTest {

    /**
     * Saves user info before every test so each screen starts signed in as shop "1001", the same
     * shop id the other test classes here use.
     */
    @Before
    public void signIn() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    /** How many products the shop has on the server (a test of the editor may have added one). */
    private static int products() {
        // Read at call time, so the adapter counts compared against it follow the data as it
        // stands rather than a constant.
        return server.store.data.getAsJsonArray("products").size();
    }

    /**
     * Linear search of the server's products by their "pid" string. It returns null when nothing
     * matches, so a caller chaining .get(...) on an unknown id gets a NullPointerException.
     */
    private static JsonObject product(String pid) {
        for (com.google.gson.JsonElement p : server.store.data.getAsJsonArray("products")) {
            if (pid.equals(p.getAsJsonObject().get("pid").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Filters by state and keyword, toggles the shelf flag of product "503", resets, searches
     * again, and opens the match for editing.
     */
    @Test
    public void listFilterShelveAndOpenForEditing() {
        GoodListActivity activity = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list must hold every server product before filtering starts, or a later count check
        // could pass on a half-loaded list.
        waitUntil(() -> rv.getAdapter().getItemCount() == products());

        // tv_right1 opens the filter panel, and row 2 of its state list rv_3 is picked before the
        // keyword search.
        activity.findViewById(R.id.tv_right1).performClick();
        RecyclerView states = activity.findViewById(R.id.rv_3);
        clickRow(states, 2, 0);
        ((EditText) activity.findViewById(R.id.et)).setText("连衣裙");
        activity.findViewById(R.id.tv_search).performClick();
        // row(rv, 0) is also required to be non-null, since the count can reach 1 before that row
        // is bound and the next line looks inside it.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        assertEquals("碎花连衣裙", ((TextView) row(rv, 0).findViewById(R.id.tv_product_name)).getText().toString());
        // Records product 503's i_Show before the click, so the wait below detects a change
        // whichever value it started from.
        String shown = product("503").get("i_Show").getAsString();
        clickRow(rv, 0, R.id.tv_show);
        waitUntil(() -> !shown.equals(product("503").get("i_Show").getAsString()));

        // tv_restart clears the filters, and the full count must come back before the next search
        // so the old filtered list isn't mistaken for the new result.
        activity.findViewById(R.id.tv_restart).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == products());
        ((EditText) activity.findViewById(R.id.et)).setText("龙井");
        activity.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null
                && "西湖龙井茶".equals(((TextView) row(rv, 0).findViewById(R.id.tv_product_name)).getText().toString()));

        // The opened editor gets the product bean serialized in bundle "I_Good" under key
        // "B_Good"; the name check shows it is the clicked product.
        clickRow(rv, 0, 0);
        Intent edit = nextStarted();
        assertEquals(NewUpDataGoodActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("西湖龙井茶", ((NewGoodDetailBean) edit.getBundleExtra("I_Good").getSerializable("B_Good")).getNvc_Name());
    }

    /**
     * Filters once by a three-level category and once by an added-since date, checking the rows
     * each search leaves.
     */
    @Test
    public void filterByCategoryAndAddedDate() {
        GoodListActivity activity = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == products());
        activity.findViewById(R.id.tv_right1).performClick();
        // Picks row 0 of level 1, row 1 of level 2 and row 0 of level 3. After tv_ok, tv_grade3
        // shows the last level's name, "茶叶".
        activity.findViewById(R.id.tv_grade1).performClick();
        clickRow(activity.findViewById(R.id.rv_grade1), 0, 0);
        clickRow(activity.findViewById(R.id.rv_grade2), 1, 0);
        clickRow(activity.findViewById(R.id.rv_grade3), 0, 0);
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("茶叶", ((TextView) activity.findViewById(R.id.tv_grade3)).getText().toString());
        activity.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null
                && "西湖龙井茶".equals(((TextView) row(rv, 0).findViewById(R.id.tv_product_name)).getText().toString()));

        activity.findViewById(R.id.tv_restart).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == products());
        activity.findViewById(R.id.tv_start_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is relative to today so the filter works on any run day. Calendar.add rolls
        // across months, so a run on the 1st picks the second-to-last day of the previous month.
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        // Calendar.MONTH is 0-based, the same convention DatePickerDialog.updateDate takes, so the
        // fields pass straight through.
        picker.updateDate(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Locale.US keeps the digits ASCII, so the string matches the field's text and compares
        // correctly with the server's dt_AddTime strings.
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(twoDaysAgo.getTime());
        waitUntil(() -> from.equals(((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString()));
        int added = 0;
        // Counts products added on or after the start date by string comparison, which works
        // because yyyy-MM-dd sorts lexically in date order. A timestamp starting with the same
        // date compares greater than the bare date, so it is counted.
        for (com.google.gson.JsonElement p : server.store.data.getAsJsonArray("products")) {
            added += p.getAsJsonObject().get("dt_AddTime").getAsString().compareTo(from) >= 0 ? 1 : 0;
        }
        // Copied into a final local because the lambda below cannot capture the mutated counter.
        int expected = added;
        activity.findViewById(R.id.tv_search).performClick();
        // Expects 手工核桃酥 in the last filtered row; reading row expected - 1 needs at least one
        // match.
        waitUntil(() -> rv.getAdapter().getItemCount() == expected && row(rv, expected - 1) != null
                && "手工核桃酥".equals(((TextView) row(rv, expected - 1).findViewById(R.id.tv_product_name)).getText().toString()));
    }

    /**
     * From a product's share menu, copies its page link and then starts a message about it.
     */
    @Test
    public void productMenuWritesAMessageOrCopiesTheLink() {
        GoodListActivity activity = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        String pid = "504";
        // Uses the last row, which the assertions below expect to be product "504".
        int position = products() - 1;
        clickRow(rv, position, R.id.iv_share);
        // tv_2 opens a platform list, and its last entry copies the product link built from the
        // pid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView platforms = board.getListView();
        platforms.performItemClick(null, platforms.getCount() - 1, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/wap/Show-" + pid + "-0.html", clipboard.getText().toString());

        // Reopens the same row's menu and picks tv_1, which starts VipMessageEditActivity with the
        // pid under "id".
        clickRow(rv, position, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        Intent message = nextStarted();
        assertEquals(VipMessageEditActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(pid, message.getStringExtra("id"));
    }

    /**
     * Opens product 501's page, checks its summary, copies its link, shows its HTML details and
     * starts editing it.
     */
    @Test
    public void productPagesShowItsDetailsAndCopyItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("pid", "501");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The first fragment holds the summary page, and its name field fills once the server
        // answers.
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        TextView name = first.getView().findViewById(R.id.name);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("手工核桃酥", name.getText().toString());
        assertEquals("包邮", ((TextView) first.getView().findViewById(R.id.tv_fw)).getText().toString());
        activity.findViewById(R.id.iv_share).performClick();
        ListView platforms = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        platforms.performItemClick(null, platforms.getCount() - 1, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/wap/Show-501-0.html", clipboard.getText().toString());

        // tv_xq shows the details page as a second fragment with a child fragment. The wait needs
        // both to exist before they are read.
        activity.findViewById(R.id.tv_xq).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() > 1
                && activity.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().size() > 0);
        Fragment details = activity.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(0);
        // The Robolectric WebView shadow records the HTML last passed to loadDataWithBaseURL
        // without rendering it.
        assertEquals("<p>手工核桃酥 商品详情</p>", shadowOf((WebView) details.getView()).getLastLoadDataWithBaseURL().data);

        // tv_sp switches back to the product page before tv_edit is clicked; the edit intent must
        // carry the bean with id "501".
        activity.findViewById(R.id.tv_sp).performClick();
        activity.findViewById(R.id.tv_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(NewUpDataGoodActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("501", ((NewGoodDetailBean) edit.getBundleExtra("I_Good").getSerializable("B_Good")).getI_Id());
    }

    /**
     * Sets product 504's stock to 66 through the title bar's right text and waits until the server
     * stores "66" as i_Stock.
     */
    @Test
    public void changeTheStock() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChanggeKuCunActivity.class).putExtra("id", "504");
        ChanggeKuCunActivity activity = Robolectric.buildActivity(ChanggeKuCunActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_num)).setText("66");
        activity.getRightTextView().performClick();
        waitUntil(() -> "66".equals(product("504").get("i_Stock").getAsString()));
    }
}
