package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The first view of the type (and text, if given) under the view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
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
        microphone.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Dialog speech = ShadowDialog.getLatestDialog();
        View page = speech.getWindow().getDecorView();
        find(page, EditText.class, null).setText("手工红糖");
        find(page, Button.class, "确定").performClick();
        EditText field = activity.findViewById(R.id.et);
        assertEquals("手工红糖", field.getText().toString());
        activity.findViewById(R.id.tv_ok).performClick();
        assertEquals("手工红糖", ((TextView) activity.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void leavingKeepsTheDraftForTheNextVisit() {
        NewAddGoodActivity activity = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        activity.findViewById(R.id.tv_1).performClick();
        ((EditText) activity.findViewById(R.id.et)).setText("桂花糕");
        activity.findViewById(R.id.tv_ok).performClick();
        activity.findViewById(R.id.ll_back_replace).performClick();
        assertTrue(activity.isFinishing());

        NewAddGoodActivity again = Robolectric.buildActivity(NewAddGoodActivity.class).setup().get();
        assertEquals("桂花糕", ((TextView) again.findViewById(R.id.tv_1)).getText().toString());
    }

    @Test
    public void editAProductFromTheList() {
        JsonObject pan = server.store.data.getAsJsonArray("products").get(3).getAsJsonObject();
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
        pan.addProperty("nvc_PicMain", server.store.savePicture(png));
        pan.addProperty("nvc_Picsurl", server.store.savePicture(png) + ";");
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        clickRow(rv, 3, 0);
        Intent toEdit = nextStarted();
        NewUpDataGoodActivity edit = Robolectric.buildActivity(NewUpDataGoodActivity.class, toEdit).setup().get();
        assertEquals("不粘炒锅", ((TextView) edit.findViewById(R.id.tv_1)).getText().toString());

        edit.findViewById(R.id.tv_1).performClick();
        ((EditText) edit.findViewById(R.id.et)).setText("麦饭石不粘炒锅");
        edit.findViewById(R.id.tv_ok).performClick();
        edit.getRightTextView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "麦饭石不粘炒锅".equals(pan.get("nvc_Name").getAsString()));
        assertEquals("1", pan.get("i_Show").getAsString());
    }

    @Test
    public void combinationsTakeABatchFillAndADeletion() {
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
}
