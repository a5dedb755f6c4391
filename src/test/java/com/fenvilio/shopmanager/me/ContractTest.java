/*
 * Covers the contract screen for an unsigned user and a signed one. The unsigned path goes from
 * the contract screen to the reading and code step, then to the signature pad. It is checked
 * against the server's profile, whose htAudit changes from "0" to "1" only after a correct code
 * and a drawn stroke. The signed path saves the contract PDF to the public downloads folder and
 * copies its link from the share board.
 */
package com.fenvilio.shopmanager.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.me.activity.AutographActivity;
import com.fenvilio.shopmanager.me.activity.MyContractActivity;
import com.fenvilio.shopmanager.me.activity.SignContractActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ContractTest extends AppTest {

    /**
     * Saves the user, opens the contract screen and waits for the name, which marks that the
     * profile has arrived. The controller is returned so a test can later deliver a new intent to
     * the same screen.
     */
    private static ActivityController<MyContractActivity> open(String uid) {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), uid, "", "t", "1", "");
        ActivityController<MyContractActivity> controller = Robolectric.buildActivity(MyContractActivity.class).setup();
        TextView name = controller.get().findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        return controller;
    }

    /** Goes on from the code step with the code, and signs on the signature screen. */
    private static AutographActivity signWith(SignContractActivity sign, String code) {
        ((EditText) sign.findViewById(R.id.et_code)).setText(code);
        // With a code entered, next opens the signature screen and passes the code along in the
        // "code" extra.
        sign.findViewById(R.id.tv_next).performClick();
        Intent toAutograph = nextStarted();
        assertEquals(code, toAutograph.getStringExtra("code"));
        AutographActivity autograph = Robolectric.buildActivity(AutographActivity.class, toAutograph).setup().get();
        // A tap leaves no stroke.
        View pad = autograph.findViewById(R.id.sv_sign);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, 20, 0));
        // With no stroke drawn, the submit is refused with a prompt to sign first.
        autograph.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先签名!", latestToast());
        // A drag of 200 draws a real stroke, so this submit goes on to the server.
        drag(autograph.findViewById(R.id.sv_sign), 200);
        autograph.findViewById(R.id.tv_submit).performClick();
        return autograph;
    }

    @Test
    public void unsignedContractIsReadAndSignedWithTheSmsCodeAndASignature() {
        // The server's live profile object, read again after each submit to see what it changed.
        JsonObject profile = StoreProfileTest.profile("1002");
        ActivityController<MyContractActivity> contract = open("1002");
        MyContractActivity activity = contract.get();
        assertEquals("13800138001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        // Viewing stays hidden until the contract is signed.
        assertEquals(View.GONE, activity.findViewById(R.id.go_chakan).getVisibility());
        activity.findViewById(R.id.go_qianshu).performClick();
        Intent toSign = nextStarted();
        assertEquals("13800138001", toSign.getStringExtra("uphone"));

        SignContractActivity sign = Robolectric.buildActivity(SignContractActivity.class, toSign).setup().get();
        PDFView pdf = sign.findViewById(R.id.pdfView);
        // The PDF loads asynchronously, and a count of one page means it has been read.
        waitUntil(() -> pdf.getPageCount() == 1);
        // The phone is masked down to its first three and last four digits.
        assertEquals("138****8001", ((TextView) sign.findViewById(R.id.tv_phone)).getText().toString());
        sign.findViewById(R.id.tv_yes).performClick();
        assertEquals(View.VISIBLE, sign.findViewById(R.id.ll_yanzhengma).getVisibility());
        // An empty code is rejected before any code has been sent.
        sign.findViewById(R.id.tv_next).performClick();
        assertEquals("请填写正确的验证码!", latestToast());

        sign.findViewById(R.id.tv_sendcode).performClick();
        waitUntil(() -> "验证码已发送".equals(latestToast()));
        // After sending, the button shows a countdown that ends in "S".
        assertTrue(((TextView) sign.findViewById(R.id.tv_sendcode)).getText().toString().endsWith("S"));
        AutographActivity wrong = signWith(sign, "12345");
        // The server rejects the wrong code, so the signature screen stays open and the profile
        // keeps "0".
        waitUntil(() -> "验证码错误".equals(latestToast()));
        assertFalse(wrong.isFinishing());
        assertEquals("0", profile.get("htAudit").getAsString());

        // The test server keeps the last code sent to each phone, so the right code is read from
        // it.
        AutographActivity right = signWith(sign, server.store.lastCode("13800138001"));
        waitUntil(right::isFinishing);
        assertEquals("1", profile.get("htAudit").getAsString());
        assertTrue(profile.get("qmPic").getAsString().contains("/pics/"));
        Intent back = nextStarted();
        assertEquals(MyContractActivity.class.getName(), back.getComponent().getClassName());
        // The back intent goes to the existing screen, which reloads and swaps the sign button for
        // the view button.
        contract.newIntent(back);
        waitUntil(() -> activity.findViewById(R.id.go_chakan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.go_qianshu).getVisibility());
    }

    @Test
    public void signedContractIsSavedAndItsLinkCopied() throws Exception {
        // Saving into the downloads folder needs write access, granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyContractActivity activity = open("1001").get();
        assertEquals(View.GONE, activity.findViewById(R.id.go_qianshu).getVisibility());
        activity.findViewById(R.id.go_chakan).performClick();
        File[] saved = new File[1];
        // The lambda stores the found file in the one-element array for the next wait; the wait
        // succeeds only once the folder holds exactly one file.
        waitUntil(() -> (saved[0] = only(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))) != null);
        waitUntil(() -> saved[0].length() > 0);
        // A PDF starts with the ASCII bytes "%PDF", so this shows a whole document was written,
        // not an error page.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "US-ASCII").startsWith("%PDF"));

        activity.findViewById(R.id.iv_share).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 of the share board's list is the copy-link entry.
        board.getListView().performItemClick(null, 4, 4);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().endsWith("/" + saved[0].getName()));
        assertEquals("已成功复制到粘贴板", latestToast());
    }

    /**
     * Returns the folder's single file, or null when the folder is missing, empty or holds more
     * than one file.
     */
    private static File only(File folder) {
        File[] files = folder.listFiles();
        return files != null && files.length == 1 ? files[0] : null;
    }
}
