/*
 * The code runs as one Robolectric test on a 360x640dp xhdpi screen with native graphics, so
 * drawing produces real pixels. It sets the server address through a system property before any
 * activity exists, then finds the launcher class through the package manager and runs the main
 * looper until it is idle. It then draws the decor view into a bitmap. If a dialog is showing, the
 * dialog is drawn centred over a half-dimmed layer. Finally it walks both view trees and prints
 * every visible, non-empty text before writing the PNG.
 */
package com.fenvilio.shopmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The app's start (README): starts the shop server stand-in, launches the manifest's launcher
 * activity under Robolectric, prints the texts on screen and saves the screen to
 * target/start.png. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer().start(0);
        // The property is set before the activity is built, because the launched screen may
        // request data as soon as it is created.
        System.setProperty("shopmanager.baseurl", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the manifest's launcher class is not an Activity, asSubclass throws
        // ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // This runs the work that start-up posted to the main thread before the screen is
        // captured.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getName() + " against " + server.baseUrl());

        View decor = activity.getWindow().getDecorView();
        // The qualifiers give a density of 2, so a full-screen decor is about 720 by 1280 px.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        printTexts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Black at alpha 128 of 255 darkens the captured screen by about half beneath the
            // dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // This centres the dialog. For example, a 600 px wide dialog on a 720 px screen gets
            // an x offset of 60.
            canvas.translate((screen.getWidth() - dialogDecor.getWidth()) / 2f, (screen.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            printTexts(dialogDecor);
        }
        // FileOutputStream does not create directories, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
        server.stop();
    }

    /**
     * This is a depth-first walk that skips any subtree that is not shown, so texts on hidden
     * screens are not printed. TextView subclasses such as buttons are printed as well.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
