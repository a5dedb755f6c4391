/*
 * Covers the product hub screens whose four section tiles each open their own editor. Adding walks
 * all four sections, checks that the hub refuses to submit while a section is missing, uploads,
 * and expects the LitePal drafts to be gone. Editing fills a hub from a store record, changes two
 * sections, and uploads through two dialogs shown on leaving. Sections are opened by clicking a
 * hub tile and building the started intent, so they receive the hub's extras. Pictures go through
 * a picker result and then a UCrop result, in that order, because the crop request only exists
 * after the pick is delivered.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.AddGoodActivity;
import com.fenvilio.shopmanager.home.activity.AddGoodFlowActivity;
import com.fenvilio.shopmanager.home.activity.AddGoodFormatActivity;
import com.fenvilio.shopmanager.home.activity.AddGoodMessageActivity;
import com.fenvilio.shopmanager.home.activity.AddGoodPriceActivity;
import com.fenvilio.shopmanager.home.activity.GoodListActivity;
import com.fenvilio.shopmanager.home.activity.UpDateGoodActivity;
import com.fenvilio.shopmanager.home.activity.UpDateGoodFormatActivity;
import com.fenvilio.shopmanager.home.activity.UpDateGoodPriceActivity;
import com.fenvilio.shopmanager.home.bean.AddGoodBean1;
import com.fenvilio.shopmanager.home.bean.GoodDetailBean;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean3;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The four-section add and edit screens, their drafts on the device, and the upload. */
@RunWith(RobolectricTestRunner.class)
public class SectionEditorTest extends AppTest {

    /**
     * Runs before each test: it stores user 1001 and grants the picker, camera and audio
     * permissions so the sections can start without a permission prompt.
     */
    @Before
    public void signIn() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the section behind the hub's tile as the hub starts it. */
    private static <T extends Activity> T open(Activity hub, int tile, Class<T> section) {
        // The click must come first, because nextStarted reads the intent the hub has just
        // started.
        hub.findViewById(tile).performClick();
        return Robolectric.buildActivity(section, nextStarted()).setup().get();
    }

    /** Types into the section's one-field sheet opened from the view with the id. */
    private static void fill(Activity section, int id, int field, String text) {
        // The sheet's field is looked up through the section, so the wait ends once confirming has
        // removed it from that view tree.
        section.findViewById(id).performClick();
        ((EditText) section.findViewById(field)).setText(text);
        section.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> section.findViewById(field) == null);
    }

    private static File png(Activity activity, String name) throws Exception {
        // Writes a real 32 by 32 PNG into the app's files directory so the picker and crop results
        // point at a readable file; try-with-resources closes the stream before the path is used.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Adds a picture through the picker, the crop and the upload. */
    private static void addPicture(AddGoodMessageActivity activity, int tile) throws Exception {
        RecyclerView pictures = activity.findViewById(R.id.rv);
        // Tapping the image in the given row starts the picker; the result carries one path under
        // the select_result key.
        row(pictures, tile).findViewById(R.id.imageView).performClick();
        Intent toPicker = nextStarted();
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(png(activity, "pick" + tile + ".png").getPath()))));
        // The crop intent is only read after the pick result has been delivered.
        Intent toCrop = nextStarted();
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png(activity, "crop" + tile + ".png"))));
        // The list keeps one row beyond the pictures, so after tile 0 it must hold 2 rows and
        // after tile 1 it must hold 3.
        waitUntil(() -> pictures.getAdapter().getItemCount() == tile + 2);
    }

    private static void assertDone(Activity hub, int mark) {
        // A section counts as done when the hub's mark was built from the wcl drawable;
        // Robolectric records that resource id on the drawable's shadow.
        assertEquals(R.drawable.wcl, shadowOf(((ImageView) hub.findViewById(mark)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addAProductInFourSections() throws Exception {
        AddGoodActivity hub = Robolectric.buildActivity(AddGoodActivity.class).setup().get();
        // Submitting an empty product must name the first missing section instead of uploading.
        hub.getRightTextView().performClick();
        assertEquals("请填写 商品信息", latestToast());

        AddGoodMessageActivity message = open(hub, R.id.ll_1, AddGoodMessageActivity.class);
        addPicture(message, 0);
        addPicture(message, 1);
        fill(message, R.id.ll_cpmc, R.id.et, "手工芝麻糖");
        fill(message, R.id.ll_cd, R.id.et, "湖南");
        // The click is repeated inside the condition, so a click made before the category list has
        // items is simply tried again.
        waitUntil(() -> {
            message.findViewById(R.id.ll_good_type).performClick();
            return message.findViewById(R.id.rv_1) != null && ((RecyclerView) message.findViewById(R.id.rv_1)).getAdapter().getItemCount() > 0;
        });
        // Picks the first entry at each of the three category levels.
        clickRow(message.findViewById(R.id.rv_1), 0, 0);
        clickRow(message.findViewById(R.id.rv_2), 0, 0);
        clickRow(message.findViewById(R.id.rv_3), 0, 0);
        message.getReplaceBackView().performClick();
        // Robolectric does not move window focus when a section closes, so focus is handed back by
        // hand before the mark is checked.
        hub.onWindowFocusChanged(true);
        assertDone(hub, R.id.iv_1);
        hub.getRightTextView().performClick();
        // With the first section done, the refusal now names the format section.
        assertEquals("请填写 商品规格", latestToast());

        AddGoodFormatActivity format = open(hub, R.id.ll_2, AddGoodFormatActivity.class);
        // The weight sheet has its own field and confirms through the kg button, so the value 0.5
        // is stored as "0.5kg".
        format.findViewById(R.id.ll_wight).performClick();
        ((EditText) format.findViewById(R.id.et2)).setText("0.5");
        format.findViewById(R.id.tv_kg).performClick();
        waitUntil(() -> format.findViewById(R.id.et2) == null);
        fill(format, R.id.ll_unit_packaging, R.id.et, "盒装");
        format.getReplaceBackView().performClick();

        AddGoodPriceActivity price = open(hub, R.id.ll_3, AddGoodPriceActivity.class);
        fill(price, R.id.ll_1, R.id.et2, "36.00");
        fill(price, R.id.ll_2, R.id.et2, "20.00");
        price.getReplaceBackView().performClick();

        AddGoodFlowActivity flow = open(hub, R.id.ll_4, AddGoodFlowActivity.class);
        fill(flow, R.id.ll_1, R.id.et, "80");
        flow.getReplaceBackView().performClick();
        hub.onWindowFocusChanged(true);
        assertDone(hub, R.id.iv_4);

        // The new product is expected at the end of the array, at index before.
        int before = server.store.data.getAsJsonArray("products").size();
        hub.getRightTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.store.data.getAsJsonArray("products").size() == before + 1);
        JsonObject added = server.store.data.getAsJsonArray("products").get(before).getAsJsonObject();
        assertEquals("手工芝麻糖", added.get("nvc_Name").getAsString());
        assertEquals("0.5kg", added.get("nvc_Weight").getAsString());
        assertEquals("36.00", added.get("dm_ShopPrice").getAsString());
        assertEquals("80", added.get("i_Stock").getAsString());
        // A newly added product is stored with i_Show "1".
        assertEquals("1", added.get("i_Show").getAsString());
        waitUntil(hub::isFinishing);
        assertEquals(GoodListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After a successful upload the first section's drafts are removed from LitePal.
        assertTrue(DataSupport.findAll(AddGoodBean1.class).isEmpty());
    }

    @Test
    public void editAProductInFourSectionsAndUploadOnLeaving() {
        // The record at index 1 is edited; the test reads it again later to see the uploaded
        // changes.
        JsonObject tea = server.store.data.getAsJsonArray("products").get(1).getAsJsonObject();
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
        // Stores a picture through the test store and keeps its name in the record; the gallery
        // field holds names each followed by a semicolon.
        tea.addProperty("nvc_PicMain", server.store.savePicture(png));
        tea.addProperty("nvc_Picsurl", server.store.savePicture(png) + ";");
        Bundle bundle = new Bundle();
        // A deep copy keeps the added i_Id, taken from pid, out of the store's own record.
        JsonObject detail = tea.deepCopy();
        detail.add("i_Id", tea.get("pid"));
        bundle.putSerializable("B_Good", new Gson().fromJson(detail, GoodDetailBean.class));
        // The bean travels as a Serializable under B_Good inside a Bundle stored under I_Good.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpDateGoodActivity.class).putExtra("I_Good", bundle);
        UpDateGoodActivity hub = Robolectric.buildActivity(UpDateGoodActivity.class, intent).setup().get();

        UpDateGoodPriceActivity price = open(hub, R.id.ll_3, UpDateGoodPriceActivity.class);
        // The price section opens showing the record's current shop price.
        assertEquals(tea.get("dm_ShopPrice").getAsString(), ((TextView) price.findViewById(R.id.tv_1)).getText().toString());
        fill(price, R.id.ll_1, R.id.et2, "158.00");
        price.getReplaceBackView().performClick();
        // Leaving the price section saves its values as a LitePal draft before anything is
        // uploaded.
        assertEquals("158.00", DataSupport.findAll(UpDateGoodBean3.class).get(0).getDm_ShopPrice());
        UpDateGoodFormatActivity format = open(hub, R.id.ll_2, UpDateGoodFormatActivity.class);
        fill(format, R.id.ll_roupg_markers, R.id.et, "礼盒");
        format.getReplaceBackView().performClick();

        // Leaving the hub shows a framework AlertDialog first; after it is confirmed, a support
        // AlertDialog follows, and the wait tells them apart by identity.
        hub.getReplaceBackView().performClick();
        android.app.AlertDialog upload = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        upload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != upload);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The price changes only in the store's live record, so waiting on it confirms the upload
        // arrived.
        waitUntil(() -> "158.00".equals(tea.get("dm_ShopPrice").getAsString()));
        // Sections that were not touched keep their values.
        assertEquals("西湖龙井茶", tea.get("nvc_Name").getAsString());
        // The group is sent as the user id, a dash and the typed text: 1001 and the typed text
        // give "1001-礼盒".
        assertEquals("1001-礼盒", tea.get("nvc_Group").getAsString());
        waitUntil(hub::isFinishing);
        // Drafts are removed once the edit has been uploaded.
        assertTrue(DataSupport.findAll(UpDateGoodBean3.class).isEmpty());
    }
}
