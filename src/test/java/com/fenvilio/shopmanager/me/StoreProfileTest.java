/*
 * Tests MyActivity, the shop profile screen, for shops 1001 and 1002 against the profiles and
 * accounts held by the test server. The open helper signs in and waits for the screen's tv_2 field
 * to fill. The edit helper taps a row and builds the editor it starts, and back passes an editor's
 * result to the profile screen through Robolectric shadows. The tests cover four cases: showing
 * the seeded rows, saving with no edits, walking every editor and picker for shop 1002 before
 * checking what the server stored, and confirming a point straight from the map screen.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.MyApplication;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.ImageShowActivity;
import com.fenvilio.shopmanager.me.activity.MineInputActivity;
import com.fenvilio.shopmanager.me.activity.MineInputNumActivity;
import com.fenvilio.shopmanager.me.activity.MyActivity;
import com.fenvilio.shopmanager.me.activity.MyMapActivity;
import com.fenvilio.shopmanager.me.activity.SalesClassificationActivity;
import com.fenvilio.shopmanager.me.activity.SelectActivity;
import com.fenvilio.shopmanager.me.activity.TwoSalesClassificationActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StoreProfileTest extends AppTest {

    @Before
    public void grant() {
        // Granting these up front stops permission requests from the camera, storage and location
        // code from pausing the flows under test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static MyActivity open(String uid) {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), uid, "", "t", "1", "");
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // A non-empty tv_2 is taken as the sign that the profile has arrived, so no test reads
        // other rows before it.
        waitUntil(() -> text(activity, R.id.tv_2).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the stored profile object itself, since Gson's JsonArray.get does not copy, so reads
     * after a save see what the server wrote. If no profile has the uid, the loop runs past the
     * end and JsonArray.get throws IndexOutOfBoundsException.
     */
    static JsonObject profile(String uid) {
        for (int i = 0; ; i++) {
            JsonObject p = server.store.data.getAsJsonArray("profiles").get(i).getAsJsonObject();
            if (uid.equals(p.get("uid").getAsString())) {
                return p;
            }
        }
    }

    /** Starts the editor the row opens, lets it finish and hands its result back. */
    private static <T extends Activity> T edit(MyActivity activity, int row, Class<T> editor) {
        activity.findViewById(row).performClick();
        Intent intent = nextStarted();
        // Fails at once if the row starts a different screen, before any editor is built.
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    private static void back(Activity to, Activity from) {
        // The editor's own starting intent identifies the request. The result code and data are
        // whatever the editor set before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void profileShowsEveryRow() {
        MyActivity activity = open("1001");
        assertEquals("示例小店", text(activity, R.id.tv_1));
        assertEquals("休闲零食,食品饮料", text(activity, R.id.tv_3));
        assertEquals("北京市 北京市 朝阳区", text(activity, R.id.tv_5));
        // The point and capital are read from the stored profile rather than written as fixed
        // text, so they follow whatever the store holds for shop 1001. The capital is shown with
        // 万元 appended.
        assertEquals(profile("1001").get("nvc_Point").getAsString(), text(activity, R.id.tv_9));
        assertEquals(profile("1001").get("dm_ZhuCeZiJin").getAsString() + "万元", text(activity, R.id.tv_12));
        assertEquals("零售商", text(activity, R.id.tv_14));
        // The row joins two values with a vertical bar.
        assertEquals("居民|身份证", text(activity, R.id.tv_16));
        assertEquals("liming@example.com", text(activity, R.id.tv_21));
    }

    @Test
    public void profileSentUnchangedKeepsItsTypes() {
        MyActivity activity = open("1001");
        // tv_right saves and closes the screen, and finishing is taken as the sign that the save
        // went through.
        activity.findViewById(R.id.tv_right).performClick();
        waitUntil(activity::isFinishing);
        // The field must still read "1" after a save with no edits.
        assertEquals("1", profile("1001").get("i_QiYeType").getAsString());
    }

    @Test
    public void editedProfileIsKeptByTheServer() throws Exception {
        // This test edits shop 1002, so shop 1001's rows checked by the display test are not
        // touched by it.
        MyActivity activity = open("1002");
        MineInputActivity name = edit(activity, R.id.ll_2, MineInputActivity.class);
        assertEquals("街角杂货铺", ((EditText) name.findViewById(R.id.et)).getText().toString());
        ((EditText) name.findViewById(R.id.et)).setText("街角便利店");
        name.findViewById(R.id.tv_right).performClick();
        // Without back, the profile screen never receives the editor's result, and tv_2 would keep
        // the old name.
        back(activity, name);
        assertEquals("街角便利店", text(activity, R.id.tv_2));

        MineInputNumActivity money = edit(activity, R.id.ll_12, MineInputNumActivity.class);
        // The number editor opens prefilled with the stored capital; after the edit, the row shows
        // 20 followed by 万元.
        assertEquals("10", ((EditText) money.findViewById(R.id.et)).getText().toString());
        ((EditText) money.findViewById(R.id.et)).setText("20");
        money.findViewById(R.id.tv_right).performClick();
        back(activity, money);
        assertEquals("20万元", text(activity, R.id.tv_12));

        SelectActivity type = edit(activity, R.id.ll_14, SelectActivity.class);
        // ll_33 is the option whose result shows 批发商; the server then stores i_QiYeType as "3".
        type.findViewById(R.id.ll_33).performClick();
        back(activity, type);
        assertEquals("批发商", text(activity, R.id.tv_14));

        SalesClassificationActivity categories = edit(activity, R.id.ll_3, SalesClassificationActivity.class);
        clickRow(categories.findViewById(R.id.rv), 0, 0);
        // Picking the first category row starts a second screen listing that category's tags, two
        // of them in this data.
        TwoSalesClassificationActivity tags = Robolectric.buildActivity(TwoSalesClassificationActivity.class, nextStarted()).setup().get();
        com.zhy.view.flowlayout.TagFlowLayout flow = tags.findViewById(R.id.tagfliwlayout);
        waitUntil(() -> flow.getChildCount() == 2);
        flow.getChildAt(0).performClick();
        // The counter reads 1选择 after one tag is tapped.
        assertEquals("1选择", text(tags, R.id.num));
        tags.findViewById(R.id.tv_right).performClick();
        // Results go back in two steps: from the tag screen to the category screen, then from the
        // category screen to the profile.
        back(categories, tags);
        categories.findViewById(R.id.tv_right).performClick();
        back(activity, categories);
        // The two new names come ahead of the two the shop already had. The server stores the ids
        // as ",31,3,11,1", with a leading comma.
        assertEquals("厨房用品,家居日用,休闲零食,食品饮料", text(activity, R.id.tv_3));

        activity.findViewById(R.id.ll_5).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // Picks rows 2, 2 and 1 in the dialog's three lists in turn. The profile row then shows
        // the three names joined by spaces, ending with a space, and the server stores i_Cid as
        // "3205".
        clickRow(regions.findViewById(R.id.rv1), 2, R.id.ll);
        clickRow(regions.findViewById(R.id.rv2), 2, R.id.ll);
        clickRow(regions.findViewById(R.id.rv3), 1, R.id.ll);
        assertEquals("江苏省 苏州市 虎丘区 ", text(activity, R.id.tv_5));

        MyMapActivity map = edit(activity, R.id.ll_9, MyMapActivity.class);
        // Taps the map at latitude 31.3 and longitude 120.6. The point is written longitude first
        // with six decimals, giving 120.600000,31.300000.
        map.onMapClick(new LatLng(31.3, 120.6));
        map.findViewById(R.id.tv_sure).performClick();
        back(activity, map);
        assertEquals("120.600000,31.300000", text(activity, R.id.tv_9));

        ImageView licence = activity.findViewById(R.id.iv_yyzz);
        Drawable placeholder = licence.getDrawable();
        licence.performClick();
        Intent toPicker = nextStarted();
        // A real 64 by 64 PNG file is written so the screen has an image path it can load.
        File picture = new File(activity.getFilesDir(), "licence.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker request with RESULT_OK and a one-item path list under select_result.
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // A changed drawable shows that the picked image was loaded into the licence view.
        waitUntil(() -> licence.getDrawable() != placeholder);

        activity.findViewById(R.id.tv_right).performClick();
        waitUntil(activity::isFinishing);
        // Saving must raise both MyApplication flags; isReferMe is the flag the mine tab reloads
        // on.
        assertTrue(MyApplication.isReferMe && MyApplication.isReferShop);
        JsonObject saved = profile("1002");
        // The new name is stored on the account record, not in the profile.
        assertEquals("街角便利店", server.store.account("uid", "1002").get("uname").getAsString());
        assertEquals("20", saved.get("dm_ZhuCeZiJin").getAsString());
        assertEquals("3", saved.get("i_QiYeType").getAsString());
        assertEquals(",31,3,11,1", saved.get("nvc_Category").getAsString());
        assertEquals("3205", saved.get("i_Cid").getAsString());
        assertEquals("120.600000,31.300000", saved.get("nvc_Point").getAsString());

        // The saved licence opens in the viewer, whose 更换 goes back to the picker.
        MyActivity again = open("1002");
        again.findViewById(R.id.iv_yyzz).performClick();
        Intent toViewer = nextStarted();
        // With a licence saved, tapping the image opens the viewer with the stored yyzzPic under
        // Pic, instead of the picker.
        assertEquals(saved.get("yyzzPic").getAsString(), toViewer.getStringExtra("Pic"));
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, toViewer).setup().get();
        viewer.findViewById(R.id.tv_changge).performClick();
        back(again, viewer);
        assertEquals("com.foamtrace.photopicker.PhotoPickerActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void positionFromTheMineTabIsSent() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "", "t", "1", "");
        // Opens the map screen directly with the point and shop name extras, without passing
        // through the profile screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMapActivity.class).putExtra("point", profile("1001").get("nvc_Point").getAsString()).putExtra("shopname", "示例小店");
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class, intent).setup().get();
        map.onMapClick(new LatLng(39.9, 116.4));
        map.findViewById(R.id.tv_sure).performClick();
        // Here the map screen sends the point itself and then finishes; no profile save is
        // involved.
        waitUntil(map::isFinishing);
        // Latitude 39.9 and longitude 116.4 are stored as 116.400000,39.900000.
        assertEquals("116.400000,39.900000", profile("1001").get("nvc_Point").getAsString());
    }
}
