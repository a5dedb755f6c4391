/*
 * Drives three screens against the test server from AppTest: the service staff list, one staff
 * member's card and the agreement page. Each test builds its activity and waits on a view
 * condition rather than a fixed delay, because the data arrives asynchronously. It then acts on
 * the views and checks started intents, dialogs, the clipboard and toasts. The list test expects
 * twelve staff rows served ten at a time, and the card test expects the record with id "3".
 */
package com.fenvilio.shopmanager.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.login.activity.ContactCustomerActivity;
import com.fenvilio.shopmanager.login.activity.ServiceerDetailActivity;
import com.fenvilio.shopmanager.me.activity.PrivacyRightsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceStaffTest extends AppTest {

    @Test
    public void staffListRefreshesAndPages() {
        ContactCustomerActivity activity = Robolectric.buildActivity(ContactCustomerActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first page gives ten rows, and the later scrolling only makes sense once they are
        // bound.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        // The upward drag has to start with the list at its bottom edge, so the test waits until
        // it can no longer scroll down.
        waitUntil(() -> !rv.canScrollVertically(1));
        // A negative distance drags upward on the refresh layout, which loads the next page; its
        // two rows take the count from 10 to 12.
        drag(activity.findViewById(R.id.srl), -600);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(0);
        waitUntil(() -> !rv.canScrollVertically(-1));
        // Dragging down from the top refreshes, which replaces both pages with the first one, so
        // the count falls back to 10.
        drag(activity.findViewById(R.id.srl), 600);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);

        // Position 1 is the second row, and the id "2" it carries is passed to the detail screen
        // as the "sId" extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(ServiceerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("sId"));
    }

    @Test
    public void staffCardCallsAfterConfirmingAndCopiesQq() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceerDetailActivity.class).putExtra("sId", "3");
        ServiceerDetailActivity activity = Robolectric.buildActivity(ServiceerDetailActivity.class, intent).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone);
        // The phone text stays empty until the server answers, so a non-empty value marks the
        // fields as filled.
        waitUntil(() -> phone.getText().length() > 0);
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("zhangwei03", ((TextView) activity.findViewById(R.id.tv_wx)).getText().toString());

        // Tapping the number first shows a confirm dialog, and no intent is started until its
        // confirm button is clicked.
        phone.performClick();
        assertEquals("客服电话：13900000003", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_kfphone)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Without CALL_PHONE granted, confirming starts a dial intent, which only opens the dialer
        // with the number filled in.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        // Once the permission is granted, the same two taps start a direct call instead, so both
        // branches are covered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.tv_copy_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare number lands on the clipboard, without its label.
        assertEquals("100003", clipboard.getText().toString());
        assertEquals("已成功复制QQ号到粘贴板", latestToast());
    }

    @Test
    public void agreementOpensUnderTheTitleTheScreenKnows() {
        // The "flag" extra picks the page, and the screen must show it unchanged as its title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyRightsActivity.class).putExtra("flag", "够惠生活平台服务协议");
        PrivacyRightsActivity activity = Robolectric.buildActivity(PrivacyRightsActivity.class, intent).setup().get();
        assertEquals("够惠生活平台服务协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The page content is handed to the web view after a request, so the test waits until some
        // data has been loaded.
        waitUntil(() -> shadowOf(activity.<android.webkit.WebView>findViewById(R.id.web)).getLastLoadData() != null);
        assertTrue(shadowOf(activity.<android.webkit.WebView>findViewById(R.id.web)).getLastLoadData().data.contains("平台服务协议"));
    }
}
