/*
 * Tests the order screens for shop 1001 under Robolectric. It covers the new-order information
 * list with its paging, the settled list filtered by a date range picked in TimeSelectActivity,
 * and an order's detail with its parcel-tracking page. The orders helper works out each list's
 * expected contents from the server's stored orders, using the same state and date filters and
 * newest-first order, so counts and first rows come from data rather than fixed numbers. The date
 * picker's result is passed back by hand through the shadow's receiveResult.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.MyOrderActivity;
import com.fenvilio.shopmanager.me.activity.OrderDetailActivity;
import com.fenvilio.shopmanager.me.activity.OrderInformationActivity;
import com.fenvilio.shopmanager.me.activity.TimeSelectActivity;
import com.fenvilio.shopmanager.me.activity.WuLiuActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends AppTest {

    @Before
    public void signIn() {
        // Runs before each test, so every screen here opens signed in as shop 1001.
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    /** The shop's orders in the state (null: all) between the days (inclusive), newest first. */
    private static List<JsonObject> orders(String state, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.store.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Only the first ten characters of ordersTime take part in the range check, compared
            // as strings. A from of "" and a to of "9999" admit any day that starts with a digit
            // below 9.
            String day = o.get("ordersTime").getAsString().substring(0, 10);
            if ("1001".equals(o.get("bid").getAsString()) && (state == null || state.equals(o.get("ordersState").getAsString()))
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                found.add(o);
            }
        }
        // Reversing the string comparison of the full ordersTime gives newest first, as long as
        // every time shares one fixed-width format.
        found.sort((a, b) -> b.get("ordersTime").getAsString().compareTo(a.get("ordersTime").getAsString()));
        return found;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newOrderInformationPagesAndOpensTheOrder() {
        List<JsonObject> all = orders(null, "", "9999");
        OrderInformationActivity activity = Robolectric.buildActivity(OrderInformationActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first page is expected to hold at most ten orders. With 13 matching orders, the list
        // shows 10 now and 13 after the next page loads.
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(10, all.size()));
        rv.scrollToPosition(9);
        waitUntil(() -> !rv.canScrollVertically(1));
        // With the list scrolled to its end, dragging the refresh layout upward by 600 asks for
        // the next page. That should raise the count to at most twenty.
        drag(activity.findViewById(R.id.smartredresh), -600);
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.min(20, all.size()));
        rv.scrollToPosition(0);
        clickRow(rv, 0, 0);
        // Row 0 must be the newest order, and the intent it starts carries that order's ordersId
        // under "oid".
        assertEquals(all.get(0).get("ordersId").getAsString(), nextStarted().getStringExtra("oid"));
    }

    /** Drags the calendar's column (0 year, 1 month, 2 day) by one entry, back when dy > 0. */
    private static void spin(TimeSelectActivity activity, int column, float dy) {
        ViewGroup calendar = activity.findViewById(R.id.calendarView);
        // The columns are looked up as children of the calendar's second child, so a change to the
        // calendar's layout breaks this lookup.
        drag(((ViewGroup) calendar.getChildAt(1)).getChildAt(column), dy);
    }

    @Test
    public void settledOrdersOfTheChosenDates() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<JsonObject> settled = orders("7", "", "9999");
        // The settled list is expected to show every state "7" order at once, with no page limit.
        waitUntil(() -> rv.getAdapter().getItemCount() == settled.size());
        assertEquals("订单编号 " + settled.get(0).get("ordersNumber").getAsString(), text(row(rv, 0), R.id.tv_num));

        activity.findViewById(R.id.tv_time).performClick();
        Intent toDates = nextStarted();
        TimeSelectActivity dates = Robolectric.buildActivity(TimeSelectActivity.class, toDates).setup().get();
        dates.getRightTextView().performClick();
        // Confirming before any date is chosen must be refused with this toast.
        assertEquals("请选择开始时间!", latestToast());
        // Spinning a column is what fills in time1; its text is read next as the start of the
        // range.
        spin(dates, 1, 150);
        String from = ((TextView) dates.findViewById(R.id.time1)).getText().toString();
        // Switches the pickers to the end date shown in time2.
        dates.findViewById(R.id.time2).performClick();
        spin(dates, 2, 150);
        // If both fields start from the same date, the start is now one month back and the end is
        // one month and one day back. The end comes first, so confirming is refused.
        spin(dates, 1, 150);
        dates.getRightTextView().performClick();
        assertEquals("开始时间不能大于结束时间!", latestToast());
        spin(dates, 1, -150);
        // Two forward month spins put the end one month ahead of the starting date, less one day,
        // which is later than the start.
        spin(dates, 1, -150);
        String to = ((TextView) dates.findViewById(R.id.time2)).getText().toString();
        // A string comparison works here only because both fields share one format; on failure the
        // message shows both dates.
        assertTrue(from + " " + to, from.compareTo(to) < 0);
        dates.getRightTextView().performClick();
        assertTrue(dates.isFinishing());
        // The two activities were built separately, so the picker's result code and intent are
        // handed to the orders screen through its shadow.
        shadowOf(activity).receiveResult(toDates, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());

        List<JsonObject> chosen = orders("7", from, to);
        assertEquals(from + " 至 " + to, ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // An empty range still leaves one item in the adapter, hence Math.max(1, ...). For
        // example, zero matching orders expects a count of 1.
        waitUntil(() -> rv.getAdapter().getItemCount() == Math.max(1, chosen.size()));
        if (!chosen.isEmpty()) {
            // The date column shows only the first ten characters of ordersTime.
            assertEquals(chosen.get(0).get("ordersTime").getAsString().substring(0, 10), text(row(rv, 0), R.id.tv_date));
        }
    }

    @Test
    public void anOrdersDetailAndItsParcelTracking() throws Exception {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<JsonObject> settled = orders("7", "", "9999");
        waitUntil(() -> rv.getAdapter().getItemCount() == settled.size());
        int shipped = 0;
        // Finds the newest settled order with a non-empty expressNo. If none has one, settled.get
        // throws IndexOutOfBoundsException and the test fails there.
        while (settled.get(shipped).get("expressNo").getAsString().isEmpty()) {
            shipped++;
        }
        JsonObject order = settled.get(shipped);
        // shipped is used both as an index into the expected list and as the row position, so the
        // screen must list orders in the helper's order.
        clickRow(rv, shipped, R.id.ll_all);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        waitUntil(() -> order.get("ordersNumber").getAsString().equals(((TextView) detail.findViewById(R.id.tv_1)).getText().toString()));
        assertEquals("已发货", ((TextView) detail.findViewById(R.id.tv_2)).getText().toString());
        detail.findViewById(R.id.tv_wuliu).performClick();
        WuLiuActivity tracking = Robolectric.buildActivity(WuLiuActivity.class, nextStarted()).setup().get();
        // The tracking screen loads a URL that ends with the express number.
        String url = shadowOf((WebView) tracking.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(order.get("expressNo").getAsString()));
        // Opens the URL over a real connection. The \A delimiter makes next() return the whole
        // page as one string, which must contain the label 运单号： followed by the number.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("运单号：" + order.get("expressNo").getAsString()));
        }
    }
}
