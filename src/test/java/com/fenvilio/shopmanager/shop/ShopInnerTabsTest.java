/*
 * Tests the three pages inside MainActivity's shop tab: home goods with banners, all goods, and
 * the about page. The shown helper works out from the server's products which names each list
 * should hold and in what order. The tab helper finds a page's view among ShopFragment's child
 * fragments, and each test waits until it is non-null. The tests then drive dialogs, share links,
 * edit mode and the editors, building started activities from their intents and passing results
 * back through shadows.
 */
package com.fenvilio.shopmanager.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.me.activity.ShopEditorActivity;
import com.fenvilio.shopmanager.shop.activity.ChangeBannerActivity;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.fragment.ShopFragment;
import com.fenvilio.shopmanager.shop.fragment.ShopSonFragment1;
import com.fenvilio.shopmanager.shop.fragment.ShopSonFragment2;
import com.fenvilio.shopmanager.shop.fragment.ShopSonFragment3;
import com.fenvilio.shopmanager.view.BaseDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop tab's inner tabs: the home goods under the banners, all goods, and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInnerTabsTest extends AppTest {

    /** The shop's goods on show, newest first, as names; only the recommended ones for the home tab. */
    static List<String> shown(String uid, boolean home) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.store.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            // A product counts only if it belongs to the shop and both i_Show and i_Audit are "1".
            // The home list also requires b_Recommend1 to be true.
            if (uid.equals(p.get("bid").getAsString()) && "1".equals(p.get("i_Show").getAsString())
                    && "1".equals(p.get("i_Audit").getAsString()) && (!home || p.get("b_Recommend1").getAsBoolean())) {
                found.add(p);
            }
        }
        // Newest first, by reversing the string comparison of dt_AddTime.
        found.sort((a, b) -> b.get("dt_AddTime").getAsString().compareTo(a.get("dt_AddTime").getAsString()));
        List<String> names = new ArrayList<>();
        found.forEach(p -> names.add(p.get("nvc_Name").getAsString()));
        return names;
    }

    /** The shop tab's inner page of that type; the pages are the shop fragment's own children. */
    static View tab(MainActivity activity, Class<? extends Fragment> type) {
        // The pages are not in the activity's own fragment manager; they sit one level down, in
        // ShopFragment's child manager.
        for (Fragment shop : activity.getSupportFragmentManager().getFragments()) {
            if (shop instanceof ShopFragment) {
                for (Fragment f : shop.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) {
                        return f.getView();
                    }
                }
            }
        }
        // Null means there is no ShopFragment or no page of that type yet. A page whose view is
        // not yet created also gives null through getView.
        return null;
    }

    static String name(RecyclerView list, int position) {
        // Reads the product name shown in a list row.
        return ((TextView) row(list, position).findViewById(R.id.item_tv_name)).getText().toString();
    }

    @Test
    public void homeTabShowsBannersAndHomeGoodsToEditOrShare() {
        MainActivity activity = ShopTabTest.shopTab("1001");
        waitUntil(() -> tab(activity, ShopSonFragment1.class) != null);
        View home = tab(activity, ShopSonFragment1.class);
        RecyclerView goods = home.findViewById(R.id.rv);
        List<String> names = shown("1001", true);
        // The banner header comes first.
        waitUntil(() -> goods.getAdapter().getItemCount() == names.size() + 1 && row(goods, 1) != null);
        // Row 1 must be the newest recommended product, because row 0 is the banner header.
        assertEquals(names.get(0), name(goods, 1));
        int banners = ShopTabTest.shopRow("1001").getAsJsonArray("blbpic").size();
        Banner banner = home.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose page count must equal the number of
        // stored banner pictures.
        waitUntil(() -> banner.getChildCount() > 0 && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == banners);

        // Dragging the list down by 600 refreshes it, and the count must return to the same total
        // afterwards.
        drag(goods, 600);
        waitUntil(() -> goods.getAdapter().getItemCount() == names.size() + 1);

        clickRow(goods, 1, 0);
        // Tapping a whole row opens a BaseDialog. It is dismissed before the share check so it
        // does not stay showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        clickRow(goods, 1, R.id.iv_fx);
        // The copied link must match the home tab's pattern with a numeric product part; the
        // all-goods tab expects a different host.
        assertTrue(ShopTabTest.copyLink(activity).matches("https://live.shop.example/wap/Show-\\d+-0.html"));

        activity.findViewById(R.id.tv_bottom_edit).performClick();
        // The bottom edit button switches rows into edit mode, where each row's tv_edit becomes
        // visible.
        waitUntil(() -> row(goods, 1).findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        clickRow(goods, 1, R.id.tv_edit);
        Intent edit = nextStarted();
        assertEquals(NewUpDataGoodActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the product as a NewGoodDetailBean under B_Good inside the
        // I_Good bundle.
        assertEquals(names.get(0), ((NewGoodDetailBean) edit.getBundleExtra("I_Good").getSerializable("B_Good")).getNvc_Name());

        home.findViewById(R.id.tv_edit_image).performClick();
        Intent editor = nextStarted();
        assertEquals(ChangeBannerActivity.class.getName(), editor.getComponent().getClassName());
        // The banner editor receives the shop as a MyShopBean under B_MyShopBean inside I_Bundle,
        // and it must hold the same number of banner pictures.
        MyShopBean shop = (MyShopBean) editor.getBundleExtra("I_Bundle").getSerializable("B_MyShopBean");
        assertEquals(banners, shop.getBlbpic().size());
    }

    @Test
    public void allGoodsTabListsTheGoodsOnShow() {
        MainActivity activity = ShopTabTest.shopTab("1001");
        waitUntil(() -> tab(activity, ShopSonFragment2.class) != null);
        RecyclerView goods = tab(activity, ShopSonFragment2.class).findViewById(R.id.rv);
        List<String> names = shown("1001", false);
        // Waits until the last row is bound, which requires at least one product on show; that
        // row's name must be the oldest product's.
        waitUntil(() -> goods.getAdapter().getItemCount() == names.size() && row(goods, names.size() - 1) != null);
        assertEquals(names.get(names.size() - 1), name(goods, names.size() - 1));
        clickRow(goods, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        clickRow(goods, 0, R.id.iv_fx);
        assertTrue(ShopTabTest.copyLink(activity).matches("https://shop.example/wap/Show-\\d+-0.html"));
    }

    @Test
    public void aboutTabShowsTheAboutPageAndReloadsAfterEditing() throws Exception {
        MainActivity activity = ShopTabTest.shopTab("1001");
        waitUntil(() -> tab(activity, ShopSonFragment3.class) != null);
        View about = tab(activity, ShopSonFragment3.class);
        // The page holds a TbsBridgeWebView; its getView result is cast to a plain WebView so the
        // Robolectric shadow can read what it loaded.
        WebView web = (WebView) ((TbsBridgeWebView) about.findViewById(R.id.web)).getView();
        JsonObject shop = ShopTabTest.shopRow("1001");
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The about text is loaded as raw data with a base URL, and while text is present the
        // placeholder ll_dp stays hidden.
        assertEquals(shop.get("strGydp").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, about.findViewById(R.id.ll_dp).getVisibility());

        activity.findViewById(R.id.tv_bottom_edit).performClick();
        about.findViewById(R.id.tv_edit).performClick();
        Intent toEditor = nextStarted();
        assertEquals(ShopEditorActivity.class.getName(), toEditor.getComponent().getClassName());
        ShopEditorActivity editor = Robolectric.buildActivity(ShopEditorActivity.class, toEditor).setup().get();
        WebView page = editor.findViewById(R.id.wv_container);
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        // The bridge's initialHtml is checked through waitUntil until it equals the stored
        // strGydp.
        waitUntil(() -> shop.get("strGydp").getAsString().equals(invoke(bridge, "initialHtml")));
        editor.findViewById(R.id.tv_sucess).performClick();
        // As in the rich editor test, the done tap comes first, and the test then answers as the
        // page through onHtml.
        bridge.getClass().getMethod("onHtml", String.class).invoke(bridge, "<p>新的店铺介绍</p>");
        waitUntil(editor::isFinishing);
        // The same shop object read before the edit must now hold the new text, so the editor has
        // to write to the server before it finishes.
        assertEquals("<p>新的店铺介绍</p>", shop.get("strGydp").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(activity).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Handing the editor's result to the main screen must make the about page load the new
        // text.
        waitUntil(() -> "<p>新的店铺介绍</p>".equals(shadowOf(web).getLastLoadDataWithBaseURL().data));
    }

    private static Object invoke(Object target, String method) {
        try {
            // Wraps checked reflection failures in IllegalStateException, so the call can sit
            // inside the lambda given to waitUntil.
            return target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aboutTabWithoutTextShowsThePlaceholder() {
        // Precondition: shop 1002's about text is empty.
        assertEquals("", ShopTabTest.shopRow("1002").get("strGydp").getAsString());
        MainActivity activity = ShopTabTest.shopTab("1002");
        waitUntil(() -> tab(activity, ShopSonFragment3.class) != null);
        View about = tab(activity, ShopSonFragment3.class);
        // With empty text, the placeholder ll_dp must become visible.
        waitUntil(() -> about.findViewById(R.id.ll_dp).getVisibility() == View.VISIBLE);
    }
}
