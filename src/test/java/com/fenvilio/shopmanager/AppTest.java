package com.fenvilio.shopmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Runs the shop server stand-in in-process for the tests, starts each test with empty app
 * preferences, and waits for the server's answers on the main looper.
 */
public abstract class AppTest {
    protected static final ShopServer server;

    static {
        try {
            server = new ShopServer().start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("shopmanager.baseurl", server.baseUrl());
    }

    /** SPUtils keeps its preferences object across the tests' applications. */
    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
