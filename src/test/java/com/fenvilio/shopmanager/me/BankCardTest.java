/*
 * Exercises binding a first bank card through one channel form, and changing a bound card through
 * the other, against the shared test server. The helpers look up the card record in the server's
 * data, and read and fill text fields. They also find the latest region or bank picker dialog and
 * click its rows once they are visible. Another opens the card screen only after it has chosen
 * between the bound-card and empty layouts. Each test saves a user first, because the uid decides
 * which server record is read and written: "1001" starts with no card and "1002" with one bound.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.BankCardActivity;
import com.fenvilio.shopmanager.me.activity.BankTwoActivity;
import com.fenvilio.shopmanager.me.activity.KuaiQianActivity;
import com.fenvilio.shopmanager.me.activity.YiBaoActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends AppTest {

    /**
     * Linear search of the server's "cards" array by "uid". Returns null when the user has no
     * card, so a caller reading fields from it then throws a NullPointerException rather than
     * failing an assertion.
     */
    private static JsonObject card(String uid) {
        for (JsonElement e : server.store.data.getAsJsonArray("cards")) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest of the region and bank dialogs shown (the progress dialog aside). */
    private static Dialog dialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only the picker dialogs contain rv1, so the progress dialog is skipped, and the last
            // match in shown order wins.
            found = d.findViewById(R.id.rv1) != null ? d : found;
        }
        return found;
    }

    /** Picks the row of the latest dialog's list, once the row is there. */
    private static void pick(int list, int position) {
        Dialog dialog = dialog();
        // Each list in the picker becomes visible only once its data has arrived, so clicking
        // earlier could find no row.
        waitUntil(() -> dialog.findViewById(list).getVisibility() == View.VISIBLE);
        clickRow(dialog.findViewById(list), position, R.id.ll);
    }

    /** The card screen once it has the server's answer, the bound card shown or none. */
    private static BankCardActivity cards() {
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // frame is the bound-card layout and frame2 the empty one; whichever turns visible shows
        // that the server's answer has been handled.
        waitUntil(() -> cards.findViewById(R.id.frame).getVisibility() == View.VISIBLE
                || cards.findViewById(R.id.frame2).getVisibility() == View.VISIBLE);
        return cards;
    }

    @Test
    public void bindACardThroughKuaiQian() throws Exception {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
        BankCardActivity none = cards();
        assertEquals(View.VISIBLE, none.findViewById(R.id.frame2).getVisibility());
        none.findViewById(R.id.tv_yhk).performClick();
        BankTwoActivity channels = Robolectric.buildActivity(BankTwoActivity.class, nextStarted()).setup().get();
        channels.findViewById(R.id.ll_1).performClick();
        KuaiQianActivity form = Robolectric.buildActivity(KuaiQianActivity.class, nextStarted()).setup().get();
        // Submitting the empty form stops at the first check, the branch location.
        form.getRightTextView().performClick();
        assertEquals("开户银行所在地不能为空", latestToast());
        // The bank picker refuses to open until a location is chosen.
        form.findViewById(R.id.ll_bank).performClick();
        assertEquals("请选择开户行所在地", latestToast());

        form.findViewById(R.id.ll_bank_adress).performClick();
        // Three nested lists, picked at rows 2, 1 and 1, yield the location text asserted below.
        pick(R.id.rv1, 2);
        pick(R.id.rv2, 1);
        pick(R.id.rv3, 1);
        assertEquals("江苏省 南京", text(form, R.id.tv_adress));

        form.findViewById(R.id.ll_bank).performClick();
        // The bank in row 3 has no branches there, so a toast appears and the test picks another
        // bank from the same list.
        pick(R.id.rv1, 3);
        waitUntil(() -> "暂无支行信息，请选择其它银行".equals(latestToast()));
        pick(R.id.rv1, 1);
        waitUntil(() -> dialog().findViewById(R.id.rv2).getVisibility() == View.VISIBLE);
        ((EditText) dialog().findViewById(R.id.et_search)).setText("鼓楼");
        // The search text typed just before filters the branch list, and row 1 of the filtered
        // list is the branch asserted below.
        pick(R.id.rv3, 1);
        assertEquals("中国工商银行 中国工商银行南京鼓楼支行", text(form, R.id.tv_bank));

        fill(form, R.id.et_bankUseName, "陈晨");
        fill(form, R.id.et_bankCardNo, "6222020200112233");
        // The field groups the digits in fours as they are typed: 16 digits become four groups
        // joined by spaces.
        assertEquals("6222 0202 0011 2233", text(form, R.id.et_bankCardNo));
        ImageView idCard = form.findViewById(R.id.iv_zjxx);
        // Kept so the wait below can tell when the picked image has replaced the placeholder.
        Drawable shown = idCard.getDrawable();
        idCard.performClick();
        Intent toPicker = nextStarted();
        // A real 32 by 32 PNG is written because the form loads the picture from the path it gets
        // back.
        File picture = new File(form.getFilesDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds back a picker result as if one image had been chosen; "select_result" carries the
        // list of paths.
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        waitUntil(() -> idCard.getDrawable() != shown);
        form.getRightTextView().performClick();
        // A successful submit returns to the card screen.
        assertEquals(BankCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("提交成功", latestToast());
        JsonObject card = card("1001");
        assertEquals("6222020200112233", card.get("bankCardNo").getAsString());
        // The stored city id comes from the location picked earlier.
        assertEquals("320100", card.get("kqCityId").getAsString());
        // The stored picture name ends in .jpg, although the file sent was a PNG.
        assertTrue(card.get("frsfzZm").getAsString().endsWith(".jpg"));

        BankCardActivity bound = cards();
        assertEquals("中国工商银行 中国工商银行南京鼓楼支行", text(bound, R.id.tv_bank_name));
        // Only the last four digits stay readable; the other three groups are masked.
        assertEquals("**** **** **** 2233", text(bound, R.id.tv_card_num));
    }

    @Test
    public void changeTheBoundCardThroughYiBaoToASoleProprietorsWithTheChecks() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1002", "街角杂货铺", "t", "1", "");
        BankCardActivity cards = cards();
        // Uid "1002" already has a card, so the bound layout shows, and tapping it leads to the
        // channel choice.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.frame).getVisibility());
        assertEquals("个人账户", text(cards, R.id.tv_card_type));
        cards.findViewById(R.id.ll_all).performClick();
        BankTwoActivity channels = Robolectric.buildActivity(BankTwoActivity.class, nextStarted()).setup().get();
        channels.findViewById(R.id.ll_2).performClick();
        YiBaoActivity form = Robolectric.buildActivity(YiBaoActivity.class, nextStarted()).setup().get();
        // The holder name is prefilled from the bound card's record.
        assertEquals(card("1002").get("bankUseName").getAsString(), text(form, R.id.et_useame));

        // Ten digits fail the ID check, and the 18-digit number filled next passes it.
        fill(form, R.id.et_idcard, "3201061990");
        form.getRightTextView().performClick();
        assertEquals("请填写正确的身份证号", latestToast());
        fill(form, R.id.et_idcard, "320106199001011234");
        // Seven digits fail the phone check, and the eleven filled next pass.
        fill(form, R.id.et_contactsphone0, "1380013");
        form.getRightTextView().performClick();
        assertEquals("请填写正确的手机号", latestToast());
        fill(form, R.id.et_contactsphone0, "13800138001");

        // rb_2 hides ll_1 and demands a unit name, while rb_3 shows ll_1 and demands the licence
        // number.
        form.findViewById(R.id.rb_2).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.ll_1).getVisibility());
        form.getRightTextView().performClick();
        assertEquals("开户单位名称不能为空", latestToast());
        form.findViewById(R.id.rb_3).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_1).getVisibility());
        form.getRightTextView().performClick();
        assertEquals("营业执照不能为空", latestToast());

        // With the licence and a new card number filled in, every check passes.
        fill(form, R.id.et_yyzzNo_1, "91320106MA1XYZ0001");
        fill(form, R.id.et_bankcardno_0, "6225880287654321");
        form.getRightTextView().performClick();
        assertEquals(BankCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("提交成功", latestToast());
        JsonObject card = card("1002");
        assertEquals("6225880287654321", card.get("bankCardNo").getAsString());
        // The chosen account type is saved as bankType "2", which the card screen then labels as a
        // sole proprietor's.
        assertEquals("2", card.get("bankType").getAsString());
        BankCardActivity changed = cards();
        assertEquals("个体户", text(changed, R.id.tv_card_type));
        assertEquals("**** **** **** 4321", text(changed, R.id.tv_card_num));
    }
}
