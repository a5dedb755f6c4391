/*
 * Drives the order search and the combined product search against the test server with a signed-in
 * shop. The combined search saves keyword history, lists one matching product, toggles its shelf
 * state, asks for an audit and then clears the history. Each list check waits for a bound first
 * row, because a RecyclerView has no view holder for a row until it is laid out.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.HomeSearchActivity;
import com.fenvilio.shopmanager.home.activity.SearchActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    @Before
    public void signIn() {
        // Runs before each test so both searches start with the same stored user, id 1001.
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    @Test
    public void ordersByKeyword() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        ((EditText) activity.findViewById(R.id.et_search)).setText("李四");
        activity.findViewById(R.id.tv_search).performClick();
        // Both halves are needed: the adapter can report rows before layout, and
        // findViewHolderForAdapterPosition returns null until row 0 is bound.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李四", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pname)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("无此订单");
        activity.findViewById(R.id.tv_search).performClick();
        // A keyword with no match produces no rows, so the only sign of completion is the
        // not-found toast.
        waitUntil(() -> "没有找到相关订单".equals(latestToast()));
    }

    @Test
    public void ordersAndProductsWithHistoryShelfAndAudit() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("连衣裙");
        activity.findViewById(R.id.tv_search).performClick();
        // History is stored as each keyword followed by a comma, so one search leaves the keyword
        // plus a trailing comma.
        assertEquals("连衣裙,", SPUtils.getInstance().getString("historysearch"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_2).getVisibility());

        // The product results are read from the second fragment the manager holds, so this depends
        // on that order.
        RecyclerView products = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitUntil(() -> products.getAdapter().getItemCount() == 1 && products.findViewHolderForAdapterPosition(0) != null);
        View row = products.findViewHolderForAdapterPosition(0).itemView;
        JsonObject dress = server.store.data.getAsJsonArray("products").get(2).getAsJsonObject();
        String shown = dress.get("i_Show").getAsString();
        // The button offers the opposite of the current state: an i_Show of "1" shows the
        // take-down label, and any other value shows the put-on-shelf label.
        assertEquals("1".equals(shown) ? "下架" : "上架", ((TextView) row.findViewById(R.id.tv_show)).getText().toString());
        row.findViewById(R.id.tv_show).performClick();
        // The old value is captured before the click, so the wait ends only once the toggle has
        // changed the store's record.
        waitUntil(() -> !shown.equals(dress.get("i_Show").getAsString()));
        row.findViewById(R.id.tv_tip).performClick();
        waitUntil(() -> "已提醒平台尽快审核".equals(latestToast()));

        activity.findViewById(R.id.ll_back1).performClick();
        // Going back from the results reaches the history view, where the clear control lives;
        // clearing must empty the saved string and hide the tag layout.
        activity.findViewById(R.id.tv_clear_history).performClick();
        assertTrue(SPUtils.getInstance().getString("historysearch").isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.tagfliwlayout).getVisibility());
    }
}
