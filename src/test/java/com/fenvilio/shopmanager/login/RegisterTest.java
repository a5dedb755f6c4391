/*
 * Covers the two registration steps. Step one checks that the passwords match, rejects a wrong SMS
 * code, and passes the password and code on to step two. Step two fills the shop name and contact,
 * picks categories, a region, map coordinates and a logo, each returned from its own screen or
 * dialog. It then registers, checks the stored account and logs in with the new credentials. Child
 * screens are built from the intents the form starts, and their results are handed back with
 * receiveResult.
 */
package com.fenvilio.shopmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.MainActivity;
import com.fenvilio.shopmanager.login.activity.LoginActivity;
import com.fenvilio.shopmanager.login.activity.RegisterStoreActivity;
import com.fenvilio.shopmanager.login.activity.StoreMessageActivity;
import com.fenvilio.shopmanager.me.activity.RegisterMapActivity;
import com.fenvilio.shopmanager.me.activity.SalesClassificationActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Writes a 64 by 64 red PNG to the given file and wraps IOException so callers need no throws
     * clause.
     */
    private static File picture(File file) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    @Test
    public void stepOneChecksTheFieldsAndTheCode() {
        // Grants camera, storage and location permissions up front so no permission request
        // interrupts the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RegisterStoreActivity activity = Robolectric.buildActivity(RegisterStoreActivity.class).setup().get();
        type(activity, R.id.et_1, "13700000001");
        type(activity, R.id.et_2, "abc123");
        type(activity, R.id.et_3, "abc124");
        activity.findViewById(R.id.tv_next).performClick();
        // The fields are checked before any code is requested, so mismatched passwords fail first.
        assertEquals("请输入相同的确认密码", latestToast());

        type(activity, R.id.et_3, "abc123");
        activity.findViewById(R.id.tv_code).performClick();
        waitUntil(() -> server.store.lastCode("13700000001") != null);
        // Picks a code that surely differs from the issued one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(activity, R.id.et_4, "000000".equals(server.store.lastCode("13700000001")) ? "111111" : "000000");
        activity.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> "验证码错误".equals(latestToast()));

        type(activity, R.id.et_4, server.store.lastCode("13700000001"));
        activity.findViewById(R.id.tv_next).performClick();
        Intent next = nextStarted();
        assertEquals(StoreMessageActivity.class.getName(), next.getComponent().getClassName());
        // Step two receives the password under et2 and the code under et4.
        assertEquals("abc123", next.getStringExtra("et2"));
        assertEquals(server.store.lastCode("13700000001"), next.getStringExtra("et4"));
    }

    @Test
    public void stepTwoRegistersTheShopThatThenLogsIn() {
        // Seeds a code for this phone in the store so step two can run without step one; the
        // intent repeats the extras step one would pass.
        server.store.newCode("13700000002", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreMessageActivity.class)
                .putExtra("et1", "13700000002").putExtra("et2", "pw2222").putExtra("et4", server.store.lastCode("13700000002"));
        StoreMessageActivity activity = Robolectric.buildActivity(StoreMessageActivity.class, intent).setup().get();
        type(activity, R.id.et_1, "新开小铺");
        type(activity, R.id.et_2, "赵六");
        activity.findViewById(R.id.tv_ok).performClick();
        // Without a category, submitting stops with a toast.
        assertEquals("请选择分类", latestToast());

        activity.findViewById(R.id.tv_type).performClick();
        Intent toCategories = nextStarted();
        SalesClassificationActivity2 categories = Robolectric.buildActivity(SalesClassificationActivity2.class, toCategories).setup().get();
        // Selects rows 0 and 2 and confirms; their names then appear joined by a comma in that
        // order.
        clickRow(categories.findViewById(R.id.rv), 0, 0);
        clickRow(categories.findViewById(R.id.rv), 2, 0);
        categories.findViewById(R.id.tv_right).performClick();
        // The category screen's result code and intent are handed back to the form, as the
        // framework would do when the screen finishes.
        shadowOf(activity).receiveResult(toCategories, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("食品饮料,家居日用", ((TextView) activity.findViewById(R.id.tv_1)).getText().toString());

        activity.findViewById(R.id.tv_area).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        clickRow(regions.findViewById(R.id.rv1), 0, R.id.ll);
        // The first province row is rejected with an address toast, and the selection continues
        // from the third row.
        assertEquals("请选择正确的地址", latestToast());
        clickRow(regions.findViewById(R.id.rv1), 2, R.id.ll);
        clickRow(regions.findViewById(R.id.rv2), 2, R.id.ll);
        clickRow(regions.findViewById(R.id.rv3), 1, R.id.ll);
        // Rows 2, 2 and 1 give a province, a city and a district, each followed by a space,
        // including after the last one.
        assertEquals("江苏省 苏州市 虎丘区 ", ((TextView) activity.findViewById(R.id.tv_2)).getText().toString());

        activity.findViewById(R.id.tv_zb).performClick();
        Intent toMap = nextStarted();
        RegisterMapActivity map = Robolectric.buildActivity(RegisterMapActivity.class, toMap).setup().get();
        // A tap at latitude 31.3 and longitude 120.6 is confirmed and returned; the form shows
        // longitude first, with six decimals.
        map.onMapClick(new LatLng(31.3, 120.6));
        map.findViewById(R.id.tv_sure).performClick();
        shadowOf(activity).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("120.600000,31.300000", ((TextView) activity.findViewById(R.id.tv_3)).getText().toString());

        activity.findViewById(R.id.iv_tx).performClick();
        Intent toPicker = nextStarted();
        File picture = picture(new File(activity.getFilesDir(), "shop.png"));
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Intent toCrop = nextStarted();
        File cropped = picture(new File(activity.getCacheDir(), "crop.png"));
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The logo counts as set once the ImageView holds a BitmapDrawable loaded from the cropped
        // file.
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.iv_tx)).getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.tv_ok).performClick();
        // The confirmation is a support AlertDialog, and android.R.id.button1 is its positive
        // button.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Registering starts the login screen rather than the main screen.
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        JsonObject account = server.store.account("phone", "13700000002");
        assertEquals("新开小铺", account.get("uname").getAsString());
        // The stored account carries the chosen name, the i_Cid value "3205" and a logo file name.
        assertEquals("3205", account.get("i_Cid").getAsString());
        assertTrue(account.get("blogo").getAsString().endsWith(".jpg"));

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Delivering the login intent to an already running login screen fills in the phone and
        // saves the password, so the next tap logs in.
        login.newIntent(toLogin);
        assertEquals("13700000002", ((EditText) login.get().findViewById(R.id.et_user)).getText().toString());
        assertEquals("pw2222", SPUtils.getInstance().getString("password"));
        login.get().findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
