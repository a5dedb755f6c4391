/*
 * Checks that RichEditorActivity loads the bundled editor page, hands its HtmlContent extra to the
 * page through the Android bridge, and returns the page's edited HTML as its result.
 */
package com.fenvilio.shopmanager.richeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WebView runs no script under Robolectric: the test plays the editor page's part through
 * the bridge the activity gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class RichEditorTest extends AppTest {

    @Test
    public void editedHtmlGoesBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichEditorActivity.class).putExtra("HtmlContent", "<p>hi</p>");
        RichEditorActivity activity = Robolectric.buildActivity(RichEditorActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_container);
        assertEquals("file:///android_asset/richeditor/editor.html", shadowOf(web).getLastLoadedUrl());
        // The test does not reference the bridge's class, so its public methods are called by
        // reflection.
        Object page = shadowOf(web).getJavascriptInterface("Android");
        assertEquals("<p>hi</p>", page.getClass().getMethod("initialHtml").invoke(page));

        // The done tap comes first and onHtml is called after it; only then must the activity
        // finish with RESULT_OK and the edited HTML.
        activity.findViewById(R.id.tv_sucess).performClick();
        page.getClass().getMethod("onHtml", String.class).invoke(page, "<p><b>hi</b></p>");
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("<p><b>hi</b></p>", shadowOf(activity).getResultIntent().getStringExtra("HtmlContent"));
        // The editor page's asset folder must be packaged with the app.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().list("richeditor").length > 0);
    }
}
