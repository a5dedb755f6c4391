/*
 * Drives the shop tab's follow-on screens under Robolectric against the test server's in-memory
 * store. Each test clicks through an activity and takes the intent that the click started from
 * nextStarted. It builds the next screen from that intent with Robolectric, then checks the views
 * or the store's JSON. Categories lead to a goods search filtered first by category id and then by
 * typed text. The banner editor is fed picker, crop and product-link results through receiveResult
 * while the test watches the shop's blbpic array. Conditions that depend on loading are polled
 * with waitUntil rather than asserted at once.
 */
package com.fenvilio.shopmanager.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.shop.activity.ChangeBannerActivity;
import com.fenvilio.shopmanager.shop.activity.SearchGoodActivity;
import com.fenvilio.shopmanager.shop.activity.SelectProductUrlActivity;
import com.fenvilio.shopmanager.shop.activity.SortActivity;
import com.fenvilio.shopmanager.shop.activity.TestActivity;
import com.fenvilio.shopmanager.shop.fragment.ShopSonFragment1;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens the shop tab opens: its categories, the goods search, the banner editor, and the
 * test page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest extends AppTest {

    /**
     * Scans the store's categories array for a matching cid, compared as strings, and returns its
     * cname. The first match wins, and an unknown id gives null.
     */
    private static String category(String cid) {
        for (JsonElement c : server.store.data.getAsJsonArray("categories")) {
            if (cid.equals(c.getAsJsonObject().get("cid").getAsString())) {
                return c.getAsJsonObject().get("cname").getAsString();
            }
        }
        return null;
    }

    @Test
    public void categoriesAndSearchFindTheShopsGoods() {
        // Signed in as shop 1001, clicking ll_type must start SortActivity. Its own started intent
        // is used to build that screen, so the screen sees the same extras.
        MainActivity shop = ShopTabTest.shopTab("1001");
        shop.findViewById(R.id.ll_type).performClick();
        Intent toSort = nextStarted();
        assertEquals(SortActivity.class.getName(), toSort.getComponent().getClassName());
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, toSort).setup().get();
        RecyclerView types = sort.findViewById(R.id.rv);
        // These are the goods names the shop's goods tab lists, as ShopInnerTabsTest.shown reports
        // them. The first name anchors the category check and the last one the text search.
        List<String> goods = ShopInnerTabsTest.shown("1001", false);
        // The row check is part of the wait so that the first row is bound before its tv_type text
        // is read.
        waitUntil(() -> types.getAdapter().getItemCount() > 0 && row(types, 0) != null);
        String first = ((TextView) row(types, 0).findViewById(R.id.tv_type)).getText().toString();
        JsonObject product = null;
        // Finds the product named like the first shown good. If names repeat, the last match wins.
        // If none matches, product stays null and the category lookup below throws
        // NullPointerException.
        for (JsonElement e : server.store.data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("nvc_Name").getAsString().equals(goods.get(0))) {
                product = e.getAsJsonObject();
            }
        }
        // The first category row must be the first good's category. For example, if that good has
        // i_Category 3 and category 3 is named Tea, the first row must read Tea.
        assertEquals(category(product.get("i_Category").getAsString()), first);

        // Tapping the first category must start a search whose category extra is the product's
        // i_Category as a string.
        clickRow(types, 0, 0);
        Intent inCategory = nextStarted();
        assertEquals(product.get("i_Category").getAsString(), inCategory.getStringExtra("category"));
        SearchGoodActivity search = Robolectric.buildActivity(SearchGoodActivity.class, inCategory).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        // Exactly one result is expected in that category, and it must be the first shown good.
        waitUntil(() -> found.getAdapter().getItemCount() == 1 && row(found, 0) != null);
        assertEquals(goods.get(0), ShopInnerTabsTest.name(found, 0));

        // ll_productall on the still-open sort screen starts an unfiltered search, whose count
        // must equal the whole shop list.
        sort.findViewById(R.id.ll_productall).performClick();
        SearchGoodActivity all = Robolectric.buildActivity(SearchGoodActivity.class, nextStarted()).setup().get();
        RecyclerView allFound = all.findViewById(R.id.rv);
        waitUntil(() -> allFound.getAdapter().getItemCount() == goods.size());
        // The search text is characters 1 and 2 of the last name (substring(1, 3)), so ABCD
        // searches for BC. The name needs at least three characters, and that fragment must match
        // only this good.
        String last = goods.get(goods.size() - 1);
        ((EditText) all.findViewById(R.id.et_search)).setText(last.substring(1, 3));
        all.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> allFound.getAdapter().getItemCount() == 1 && row(allFound, 0) != null
                && last.equals(ShopInnerTabsTest.name(allFound, 0)));
    }

    /** The slot's picture, on its page of the editor's pager. */
    private static ImageView slot(ChangeBannerActivity editor, int index) {
        // Index before, the banner count, is one past the last banner and is used as the empty add
        // slot.
        ViewPager pages = editor.findViewById(R.id.vp_banner);
        pages.setCurrentItem(index, false);
        waitUntil(() -> pages.getChildCount() > 0);
        // The index is clamped to 1 because a ViewPager keeps only the current page and its near
        // neighbours as children. Any slot after the first is therefore read from child 1 rather
        // than at its own index.
        return pages.getChildAt(Math.min(index, 1)).findViewById(R.id.iv_image);
    }

    /** Picks a picture and crops it, as the picker and crop screens would hand them back. */
    private static void pickAndCrop(ChangeBannerActivity editor, ImageView slot, String name) {
        // The slot click must already have started the picker. That intent is answered with one
        // picked file under select_result, which in turn must start the crop screen.
        Intent toPicker = nextStarted();
        File picked = ShopTabTest.picture(new File(editor.getFilesDir(), name + ".png"));
        shadowOf(editor).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        Intent toCrop = nextStarted();
        // The current drawable is kept so the wait can tell, by identity, when the cropped picture
        // has replaced it.
        Object shown = slot.getDrawable();
        File cropped = ShopTabTest.picture(new File(editor.getFilesDir(), name + "-crop.png"));
        shadowOf(editor).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // Waits both for the new picture in the slot and for the link question dialog that link()
        // answers next.
        waitUntil(() -> slot.getDrawable() != shown && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers "是否添加商品链接?" and, when adding one, picks the first product. */
    private static String link(ChangeBannerActivity editor, boolean add) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(add ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining stands for no product link, which the store records as pro_id "0", as the
        // replace step checks.
        return add ? pickProduct(editor) : "0";
    }

    private static String pickProduct(ChangeBannerActivity editor) {
        Intent toProducts = nextStarted();
        assertEquals(SelectProductUrlActivity.class.getName(), toProducts.getComponent().getClassName());
        SelectProductUrlActivity products = Robolectric.buildActivity(SelectProductUrlActivity.class, toProducts).setup().get();
        RecyclerView list = products.findViewById(R.id.rv);
        // Clicking the first product must finish the picker. Its result intent, carrying the
        // product id, is then delivered to the editor and also returned to the caller.
        clickRow(list, 0, 0);
        assertTrue(products.isFinishing());
        shadowOf(editor).receiveResult(toProducts, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        return shadowOf(products).getResultIntent().getStringExtra("id");
    }

    @Test
    public void bannerEditorAddsReplacesRelinksAndDeletes() {
        // The controller is kept so pause().resume() can be driven on the main screen after the
        // banner is added.
        ActivityController<MainActivity> main = ShopTabTest.shopTabController("1001");
        MainActivity shop = main.get();
        waitUntil(() -> ShopInnerTabsTest.tab(shop, ShopSonFragment1.class) != null);
        // Edit mode is turned on first, then the home tab's tv_edit_image must start the banner
        // editor.
        shop.findViewById(R.id.tv_bottom_edit).performClick();
        ShopInnerTabsTest.tab(shop, ShopSonFragment1.class).findViewById(R.id.tv_edit_image).performClick();
        Intent toEditor = nextStarted();
        ChangeBannerActivity editor = Robolectric.buildActivity(ChangeBannerActivity.class, toEditor).setup().get();
        // The store's own array is held rather than a copy, so later size and field checks see the
        // server's changes.
        JsonArray banners = ShopTabTest.shopRow("1001").getAsJsonArray("blbpic");
        int before = banners.size();

        // The add slot comes after the existing banners: with 2 banners it opens page 2, and
        // adding must grow the array to 3.
        ImageView slot = slot(editor, before);
        slot.performClick();
        pickAndCrop(editor, slot, "added");
        String linked = link(editor, true);
        waitUntil(() -> banners.size() == before + 1);
        JsonObject added = banners.get(before).getAsJsonObject();
        assertEquals(linked, added.get("pro_id").getAsString());
        // The stored picture name ends in .jpg even though a .png file was picked and cropped.
        assertTrue(added.get("ps_pic").getAsString().endsWith(".jpg"));
        // Back on the shop tab, the home tab shows the new banner.
        main.pause().resume();
        // The carousel's ViewPager is read as its first child, which is where Banner.start adds
        // it, before the dot row.
        Banner banner = ShopInnerTabsTest.tab(shop, ShopSonFragment1.class).findViewById(R.id.banner);
        waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == before + 1);

        slot.performClick();
        // tv_1 on the slot's action dialog is the replace choice, which again goes through picker,
        // crop and the link question.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        pickAndCrop(editor, slot, "replaced");
        // The old picture name is captured before the question is answered, so the wait can detect
        // the server's change.
        String picture = added.get("ps_pic").getAsString();
        link(editor, false);
        waitUntil(() -> !picture.equals(added.get("ps_pic").getAsString()));
        // Answering no resets the link to "0", even though the banner had a product before.
        assertEquals("0", added.get("pro_id").getAsString());

        // Returns to the added banner's page so that iv_image_line acts on that banner.
        slot(editor, before);
        editor.findViewById(R.id.iv_image_line).performClick();
        String relinked = pickProduct(editor);
        waitUntil(() -> relinked.equals(added.get("pro_id").getAsString()));

        slot.performClick();
        // tv_2 is the delete choice, and success is the array shrinking back to its starting size.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        waitUntil(() -> banners.size() == before);
    }

    @Test
    public void testPageLoadsItsAddress() {
        // TestActivity needs no sign-in. The inner WebView of its TbsBridgeWebView must have been
        // told during setup to load the fixed page address.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((com.hjhrq1991.library.tbs.TbsBridgeWebView) test.findViewById(R.id.web)).getView();
        assertEquals("http://app.h5ds.com/apps/YOUR_APP_ID", shadowOf(web).getLastLoadedUrl());
    }
}
