/*
 * Tests the product editor screens: adding a product, editing one from the list, the combination
 * table and the draft kept between visits. Each test signs in and grants storage, camera and
 * microphone permissions first, so no permission prompt stops the screens. Single fields go
 * through a one-field sheet: a click opens it, et takes the text and tv_ok confirms. Pictures pass
 * through picker, crop and upload, with each child screen's result faked. Saves are checked in the
 * server's "products" array.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.GoodListActivity;
import com.fenvilio.shopmanager.home.activity.GoodOhterParamActivity;
import com.fenvilio.shopmanager.home.activity.NewAddGoodActivity;
import com.fenvilio.shopmanager.home.activity.NewUpDataGoodActivity;
import com.fenvilio.shopmanager.home.bean.NewGoodDetailBean;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProductEditorTest extends AppTest {

    @Before
    public void signIn() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        // Granted up front for the picture, camera and voice features these tests open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The first view of the type (and text, if given) under the view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Checks the view itself before its children, and children in index order, so the first
        // match in layout order wins. With text given, the view must be a TextView for the cast;
        // Button and EditText both are.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void voiceInputFillsTheProductName() {
        NewAddGoodActivity activity = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        activity.findViewById(R.id.tv_1).performClick();
        View microphone = activity.findViewById(R.id.search_mll);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) on the microphone opens the speech dialog; no up event is
        // sent.
        microphone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Dialog speech = ShadowDialog.getLatestDialog();
        // The dialog's views are searched from its decor view. Its first EditText takes the text
        // as if spoken, and the "确定" button applies it to et.
        View page = speech.getWindow().getDecorView();
        find(page, EditText.class, null).setText("手工红糖");
        find(page, Button.class, "确定").performClick();
        EditText field = activity.findViewById(R.id.et);
        assertEquals("手工红糖", field.getText().toString());
        // tv_ok closes the sheet and copies the text into tv_1.
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("手工红糖", ((TextView) activity.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void leavingKeepsTheDraftForTheNextVisit() {
        NewAddGoodActivity activity = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        activity.findViewById(R.id.tv_1).performClick();
        ((EditText) activity.findViewById(R.id.et)).setText("桂花糕");
        activity.findViewById(R.id.tv_ok).performClick();
        // Leaving through ll_back_replace finishes the activity. A fresh instance showing "桂花糕"
        // proves the draft is kept outside the activity.
        activity.findViewById(R.id.ll_back_replace).performClick();
        assertTrue(activity.isFinishing());

        NewAddGoodActivity again = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        assertEquals("桂花糕", ((TextView) again.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void editAProductFromTheList() {
        // Product index 3 gets its main picture and picture list replaced with stored copies of
        // one PNG; the list field ends with ";".
        JsonObject pan = server.store.data.getAsJsonArray("products").get(3).getAsJsonObject();
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
        pan.addProperty("nvc_PicMain", server.store.savePicture(png));
        pan.addProperty("nvc_Picsurl", server.store.savePicture(png) + ";");
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Captured once so the wait's lambda compares against a fixed count.
        int products = server.store.data.getAsJsonArray("products").size();
        waitUntil(() -> rv.getAdapter().getItemCount() == products);
        // A code typed for another product that is then left unsaved stays with that product.
        String code = pan.get("nvc_GJNo").getAsString();
        // Opens the second-to-last product, types a code into tv_2's sheet and finishes without
        // saving. The last assert checks the edited product's nvc_GJNo is still the value read
        // before.
        clickRow(rv, products - 2, 0);
        NewUpDataGoodActivity other = Robolectric.buildActivity(NewUpDataGoodActivity.class, nextStarted()).setup().get();
        other.findViewById(R.id.tv_2).performClick();
        ((EditText) other.findViewById(R.id.et)).setText("6900000000000");
        other.findViewById(R.id.tv_ok).performClick();
        other.finish();
        // The last row must be the product at index 3, as the "不粘炒锅" name check confirms.
        clickRow(rv, products - 1, 0);
        Intent toEdit = nextStarted();
        NewUpDataGoodActivity edit = Robolectric.buildActivity(NewUpDataGoodActivity.class, toEdit).setup().get();
        assertEquals("不粘炒锅", ((TextView) edit.findViewById(R.id.tv_1)).getText().toString());

        edit.findViewById(R.id.tv_1).performClick();
        ((EditText) edit.findViewById(R.id.et)).setText("麦饭石不粘炒锅");
        edit.findViewById(R.id.tv_ok).performClick();
        // Saving asks for confirmation in a support-library AlertDialog. The wait then reads pan
        // itself, so the server must update that same JsonObject in place.
        edit.getRightTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "麦饭石不粘炒锅".equals(pan.get("nvc_Name").getAsString()));
        assertEquals("1", pan.get("i_Show").getAsString());
        assertEquals(code, pan.get("nvc_GJNo").getAsString());
    }

    @Test
    public void combinationsTakeABatchFillAndADeletion() {
        // Three combinations, S, M and L, all 红色 with no prices, so the first save fails with the
        // required-fields toast.
        ArrayList<NewGoodDetailBean.GroupMsgBean> group = new ArrayList<>();
        for (String size : new String[]{"S", "M", "L"}) {
            NewGoodDetailBean.GroupMsgBean combination = new NewGoodDetailBean.GroupMsgBean();
            combination.setNvc_Type1(size);
            combination.setNvc_Type2("红色");
            group.add(combination);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodOhterParamActivity.class).putExtra("Group", group);
        GoodOhterParamActivity activity = Robolectric.buildActivity(GoodOhterParamActivity.class, intent).setup().get();
        activity.getRightTextView().performClick();
        assertEquals("请完善所有商品的必填项", latestToast());

        // The batch sheet sets et_1, et_2 and et_4 for every row. Deleting row 0 (S) leaves M and
        // L, so the result holds 2 items and the first is M with price 59.00 and stock 8.
        activity.findViewById(R.id.tv_batchadd).performClick();
        ((EditText) activity.findViewById(R.id.et_1)).setText("59.00");
        ((EditText) activity.findViewById(R.id.et_2)).setText("30.00");
        ((EditText) activity.findViewById(R.id.et_4)).setText("8");
        activity.findViewById(R.id.tv_ok).performClick();
        clickRow(activity.findViewById(R.id.rv), 0, R.id.tv_delete);
        activity.getRightTextView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<?> result = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("GroupMsgArray");
        assertEquals(2, result.size());
        NewGoodDetailBean.GroupMsgBean first = (NewGoodDetailBean.GroupMsgBean) result.get(0);
        assertEquals("M", first.getNvc_Type1());
        assertEquals("59.00", first.getDm_ShopPrice());
        assertEquals("8", first.getI_Stock());
    }

    /** Types into the editor's one-field sheet opened from the view with the id, and waits for it to close. */
    private static void fill(Activity activity, int id, String text) {
        // Waits until et is gone, meaning the sheet has closed, so the next call finds a fresh
        // field instead of the old one.
        activity.findViewById(id).performClick();
        ((EditText) activity.findViewById(R.id.et)).setText(text);
        activity.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> activity.findViewById(R.id.et) == null);
    }

    /** Adds a picture through the picker, the crop and the upload. */
    private static void addPicture(NewAddGoodActivity activity, int tile) throws Exception {
        RecyclerView pictures = activity.findViewById(R.id.rv_pic);
        row(pictures, tile).findViewById(R.id.imageView).performClick();
        Intent toPicker = nextStarted();
        // The tile number in the file names keeps two calls from overwriting each other's files.
        File picture = new File(activity.getFilesDir(), "pick" + tile + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Intent toCrop = nextStarted();
        File cropped = new File(activity.getFilesDir(), "crop" + tile + ".png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result is handed back as a file Uri under UCrop.EXTRA_OUTPUT_URI, the key UCrop
        // uses for its output.
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        waitUntil(() -> pictures.getAdapter().getItemCount() == tile + 2);
    }

    @Test
    public void addANewProductThatThenShowsInTheList() throws Exception {
        NewAddGoodActivity activity = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        // An empty form is rejected first on its missing category.
        activity.getRightTextView().performClick();
        assertEquals("请选择商品分类", latestToast());
        addPicture(activity, 0);
        addPicture(activity, 1);
        fill(activity, R.id.tv_1, "手工红糖");
        fill(activity, R.id.tv_3, "袋装500g");
        fill(activity, R.id.tv_4, "广西");
        // Picks a category through three levels: row 0, row 0, then row 1.
        activity.findViewById(R.id.ll_good_type).performClick();
        clickRow(activity.findViewById(R.id.rv_1), 0, 0);
        clickRow(activity.findViewById(R.id.rv_2), 0, 0);
        clickRow(activity.findViewById(R.id.rv_3), 1, 0);

        // Adds one spec row to each of the two spec lists, typing 500g and 原味 into the focused
        // field of each.
        activity.findViewById(R.id.tv_add1).performClick();
        EditText type1 = row(activity.findViewById(R.id.smrv1), 0).findViewById(R.id.et_type);
        type1.requestFocus();
        type1.setText("500g");
        activity.findViewById(R.id.tv_add2).performClick();
        EditText type2 = row(activity.findViewById(R.id.smrv2), 0).findViewById(R.id.et_type2);
        type2.requestFocus();
        type2.setText("原味");
        // The params screen gets the combinations built from the specs under "Group". The test
        // fills the first one and returns it under "GroupMsgArray", the key the combinations test
        // reads from GoodOhterParamActivity.
        activity.findViewById(R.id.ll_otherparam).performClick();
        Intent toParams = nextStarted();
        ArrayList<NewGoodDetailBean.GroupMsgBean> groups = (ArrayList<NewGoodDetailBean.GroupMsgBean>) toParams.getSerializableExtra("Group");
        assertEquals("500g", groups.get(0).getNvc_Type1());
        groups.get(0).setDm_ShopPrice("25.00");
        groups.get(0).setDm_BuyPrice("15.00");
        groups.get(0).setI_Stock("50");
        shadowOf(activity).receiveResult(toParams, Activity.RESULT_OK, new Intent().putExtra("GroupMsgArray", groups));

        // Counted before saving; the new product is expected to be appended at index before.
        int before = server.store.data.getAsJsonArray("products").size();
        activity.getRightTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.store.data.getAsJsonArray("products").size() == before + 1);
        JsonObject added = server.store.data.getAsJsonArray("products").get(before).getAsJsonObject();
        assertEquals("手工红糖", added.get("nvc_Name").getAsString());
        assertEquals("50", added.get("i_Stock").getAsString());
        // After upload, the stored main picture path must end in ".jpg".
        assertTrue(added.get("nvc_PicMain").getAsString().endsWith(".jpg"));
    }
}
