/*
 * Tests the shop tab of the main screen against the test server's store and provides helpers that
 * the other shop tests call. shopTab and shopTabController sign in and switch to the shop tab,
 * shopRow reads a shop's JSON row, picture writes an image file, and copyLink reads the share
 * board. Each test waits for the header name to load, then works the edit mode, the QR dialog or
 * the share menu. It checks views, toasts, the clipboard, started intents or the store's account
 * and shop rows. One test edits an account row in place so the server reports a changed name.
 */
package com.fenvilio.shopmanager.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.shop.fragment.ShopFragment;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.fenvilio.shopmanager.view.BaseDialog;
import com.fenvilio.shopmanager.view.SharePopupWindow;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shop tab of the main screen: the shop's header, its edit mode (name and logo), its QR code
 * and share menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest extends AppTest {

    /** The main screen signed in as the shop, on the shop tab, its permissions granted earlier. */
    static MainActivity shopTab(String uid) {
        // Only the activity is returned; callers needing later lifecycle steps use
        // shopTabController instead.
        return shopTabController(uid).get();
    }

    static ActivityController<MainActivity> shopTabController(String uid) {
        // The sign-in for uid is saved before MainActivity is built, so the screen starts as that
        // shop. The remaining arguments are fixed test values.
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), uid, "", "t", "1", "");
        // Granted before setup, so the app's checks for storage, camera and phone access find them
        // already held. The call test relies on this for ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.rb_shop).performClick();
        // Runs the tab switch's fragment commit now, so the ShopFragment check that follows sees
        // it.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ShopFragment);
        return controller;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans the store's shops for uid and returns null if it is absent. The object returned is the
     * one held in the store, so later reads see its updates.
     */
    static JsonObject shopRow(String uid) {
        for (com.google.gson.JsonElement e : server.store.data.getAsJsonArray("shops")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A picture file, as the photo picker or the crop screen hands on. */
    static File picture(File file) {
        try {
            // Writes the store's noPicture value, Base64-decoded, to the file and replaces any
            // earlier content, so file names can be reused.
            Files.write(file.toPath(), Base64.getDecoder().decode(server.store.data.get("noPicture").getAsString()));
        } catch (IOException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        return file;
    }

    @Test
    public void shopTabShowsNameCountsGradeAndInnerTabs() {
        MainActivity activity = shopTab("1001");
        String name = server.store.account("uid", "1001").get("uname").getAsString();
        // The header fills in after the shop loads, so the name is polled; the fields after it are
        // read once it matched.
        waitUntil(() -> name.equals(text(activity, R.id.tv_bname)));
        assertEquals(shopRow("1001").get("bscnt").getAsString(), text(activity, R.id.tv_bscnt));
        // The grade sets how many of the five star icons show. With grade 3, iv_1 to iv_3 are
        // VISIBLE and iv_4 and iv_5 are GONE; a grade of 5 or more shows all five.
        int grade = Integer.parseInt(shopRow("1001").get("b_Grade").getAsString());
        int[] icons = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(i < grade ? View.VISIBLE : View.GONE, activity.findViewById(icons[i]).getVisibility());
        }
        TabLayout tabs = activity.findViewById(R.id.tab);
        // Three inner tabs are expected, the second being the all-goods tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部商品", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void leavingTheTabEndsEditModeAndAChangedShopReloadsOnReturn() {
        MainActivity activity = shopTab("1002");
        // Waiting for a non-empty name makes sure the shop loaded before edit mode is toggled.
        waitUntil(() -> text(activity, R.id.tv_bname).length() > 0);
        activity.findViewById(R.id.tv_bottom_edit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_bname).getVisibility());
        // Switching to the home tab must leave edit mode, hiding the name field again.
        activity.findViewById(R.id.rb_home).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.et_bname).getVisibility());

        JsonObject account = server.store.account("uid", "1002");
        // The stored name gets a 2 appended so that a reload is visible. isReferShop is set so
        // reselecting the shop tab is expected to fetch and show it.
        account.addProperty("uname", account.get("uname").getAsString() + "2");
        MyApplication.isReferShop = true;
        activity.findViewById(R.id.rb_shop).performClick();
        waitUntil(() -> account.get("uname").getAsString().equals(text(activity, R.id.tv_bname)));
    }

    @Test
    public void editModeRenamesTheShop() {
        MainActivity activity = shopTab("1002");
        waitUntil(() -> text(activity, R.id.tv_bname).length() > 0);
        activity.findViewById(R.id.tv_bottom_edit).performClick();
        EditText name = activity.findViewById(R.id.et_bname);
        assertEquals(View.VISIBLE, name.getVisibility());

        // An empty name must give the empty-name toast.
        name.setText("");
        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("商店名称不能为空!", latestToast());
        // Twenty-one characters, one over the limit of 20, must give the length toast.
        name.setText("一二三四五六七八九十一二三四五六七八九十一");
        activity.findViewById(R.id.tv_edit).performClick();
        assertEquals("商店名称长度不超20个字!", latestToast());

        // isReferMe is cleared first, so the final assertion shows that the rename itself set it
        // again.
        MyApplication.isReferMe = false;
        // The trailing space must be trimmed: both the store and the header get the name without
        // it.
        name.setText("街角新铺 ");
        activity.findViewById(R.id.tv_edit).performClick();
        waitUntil(() -> "街角新铺".equals(server.store.account("uid", "1002").get("uname").getAsString()));
        waitUntil(() -> name.getVisibility() == View.GONE);
        assertEquals("街角新铺", text(activity, R.id.tv_bname));
        assertTrue(MyApplication.isReferMe);
    }

    @Test
    public void editModeChangesTheLogo() {
        MainActivity activity = shopTab("1002");
        waitUntil(() -> text(activity, R.id.tv_bname).length() > 0);
        activity.findViewById(R.id.tv_bottom_edit).performClick();
        // String.valueOf copes with a missing blogo, which gives "null", so any logo stored
        // afterwards counts as a change.
        String before = String.valueOf(server.store.account("uid", "1002").get("blogo"));
        activity.findViewById(R.id.tv_edit_image).performClick();
        // In edit mode tv_edit_image starts the photo picker. Its result must start the crop
        // screen, which is answered with a cropped file.
        Intent toPicker = nextStarted();
        File picked = picture(new File(activity.getFilesDir(), "logo.png"));
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        Intent toCrop = nextStarted();
        File cropped = picture(new File(activity.getFilesDir(), "logo-crop.png"));
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The upload counts as done once blogo changes, and the new name must end in .jpg.
        waitUntil(() -> !before.equals(String.valueOf(server.store.account("uid", "1002").get("blogo"))));
        assertTrue(server.store.account("uid", "1002").get("blogo").getAsString().endsWith(".jpg"));
    }

    /** Copies the link from the share board that is showing. */
    static String copyLink(Activity activity) {
        // The share board is expected as an AlertDialog list whose last entry copies the link.
        ListView platforms = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        platforms.performItemClick(null, platforms.getCount() - 1, 0);
        assertEquals("已成功复制到粘贴板", latestToast());
        // The copied text is read back from the clipboard, which must hold the shop's share link
        // after the success toast.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void logoShowsTheShopQrCodeToShare() {
        MainActivity activity = shopTab("1001");
        waitUntil(() -> text(activity, R.id.tv_bname).length() > 0);
        // Tapping the logo must open a BaseDialog whose QR image already holds a bitmap.
        activity.findViewById(R.id.iv_logo).performClick();
        Dialog scan = ShadowDialog.getLatestDialog();
        assertTrue(scan instanceof BaseDialog && scan.isShowing());
        assertTrue(((ImageView) scan.findViewById(R.id.iv_scan)).getDrawable() instanceof BitmapDrawable);
        scan.findViewById(R.id.iv_share).performClick();
        // Share must close the QR dialog before the share board is used. The copied link must name
        // shop 1001.
        assertFalse(scan.isShowing());
        assertEquals("https://shop.example/wap/showShop_5-1001-0.html", copyLink(activity));
    }

    @Test
    public void shareMenuSharesTheShopAndCallsThePlatform() {
        MainActivity activity = shopTab("1001");
        waitUntil(() -> text(activity, R.id.tv_bname).length() > 0);
        activity.findViewById(R.id.iv_share).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share icon must open a SharePopupWindow; ll_share must close it and show the same
        // share board as the QR dialog.
        assertTrue(menu instanceof SharePopupWindow && menu.isShowing());
        menu.getContentView().findViewById(R.id.ll_share).performClick();
        assertFalse(menu.isShowing());
        assertEquals("https://shop.example/wap/showShop_5-1001-0.html", copyLink(activity));

        activity.findViewById(R.id.iv_share).performClick();
        // A fresh popup is opened because the first was dismissed; ll_kf leads to the
        // customer-service call dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_kf).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        String phone = server.store.data.get("servicePhone").getAsString();
        // The dialog must show the store's servicePhone after its prefix. Confirming must start
        // ACTION_CALL to that number at once.
        assertEquals("客服电话：" + phone, ((TextView) call.findViewById(R.id.tv_kfphone)).getText().toString());
        call.findViewById(R.id.tv_confirm).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }
}
