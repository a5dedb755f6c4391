/*
 * Exercises the order screens. The order list is checked with its state tabs, paging and refresh.
 * The shipping flow runs from the awaiting list through a courier choice and a tracking number
 * read from a picked QR image. A refund's detail page is checked last. Child screens are driven by
 * taking each started intent, building the target activity from it, and passing its result back to
 * the caller through the shadow's receiveResult. The shipping test both reads and changes the
 * server's "orders" array.
 */
package com.fenvilio.shopmanager.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvilio.shopmanager.AppTest;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.OrderManagemenrActivity;
import com.fenvilio.shopmanager.home.activity.ReturnDetailActivity;
import com.fenvilio.shopmanager.home.activity.ScanQRCodeActiviity;
import com.fenvilio.shopmanager.home.activity.SelectExpressActivity;
import com.fenvilio.shopmanager.home.activity.SendGoodActivity;
import com.fenvilio.shopmanager.home.activity.SendGoodStateActivity;
import com.fenvilio.shopmanager.utils.UserInfoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTest {

    @Before
    public void signIn() {
        UserInfoUtil.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), "1001", "示例小店", "t", "1", "");
    }

    /**
     * Reads the item count of the adapter on the activity's R.id.rv; the cast fails if that view
     * is not a RecyclerView.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /**
     * Counts orders whose "ordersState" string is "4"; the shipping test expects this to drop by
     * exactly one.
     */
    private static int awaitingShipment() {
        int count = 0;
        for (JsonElement o : server.store.data.getAsJsonArray("orders")) {
            count += "4".equals(o.getAsJsonObject().get("ordersState").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /** Hands the scan screen the picture as the picker's one pick. */
    private static void pick(ScanQRCodeActiviity scan, Intent toPicker, Bitmap picture) throws Exception {
        File file = new File(scan.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void ordersByStatePageAndRefresh() {
        OrderManagemenrActivity activity = Robolectric.buildActivity(OrderManagemenrActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first page holds 10 rows. After reaching the bottom, a drag with a negative distance
        // must load more.
        waitUntil(() -> rows(activity) == 10);
        rv.scrollToPosition(9);
        // The load-more drag is only made once the list reports it cannot scroll further down.
        waitUntil(() -> !rv.canScrollVertically(1));
        drag(activity.findViewById(R.id.refreshLayout), -600);
        waitUntil(() -> rows(activity) > 10);
        // rb_22 narrows the list to 2 unpaid rows, and rb_2 to rows whose first status starts with
        // "已". The final drag of +600 refreshes that tab.
        activity.findViewById(R.id.rb_22).performClick();
        waitUntil(() -> rows(activity) == 2);
        assertEquals("待付款", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status)).getText().toString());
        activity.findViewById(R.id.rb_2).performClick();
        waitUntil(() -> rows(activity) >= 3 && ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status)).getText().toString().startsWith("已"));
        drag(activity.findViewById(R.id.refreshLayout), 600);
        waitUntil(() -> rows(activity) >= 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shipAnOrderWithACourierAndANumber() throws Exception {
        SendGoodStateActivity list = Robolectric.buildActivity(SendGoodStateActivity.class).setup().get();
        waitUntil(() -> rows(list) > 0);
        // Counted before shipping so the final check can expect exactly one fewer.
        int before = awaitingShipment();
        clickRow(list.findViewById(R.id.rv), 0, R.id.ll_all2);
        Intent toShip = nextStarted();
        assertEquals(SendGoodActivity.class.getName(), toShip.getComponent().getClassName());
        SendGoodActivity ship = Robolectric.buildActivity(SendGoodActivity.class, toShip).setup().get();
        waitUntil(() -> ((TextView) ship.findViewById(R.id.tv_1)).getText().length() > 0);
        // The form checks the courier first and the number second, so each empty field produces
        // its own toast in that order.
        ship.getRightTextView().performClick();
        assertEquals("请选择快递公司", latestToast());

        ship.findViewById(R.id.ll_kd).performClick();
        Intent toCouriers = nextStarted();
        SelectExpressActivity couriers = Robolectric.buildActivity(SelectExpressActivity.class, toCouriers).setup().get();
        clickRow(couriers.findViewById(R.id.rv), 1, 0);
        // Each activity is built on its own, so the courier screen's result code and intent are
        // handed back to the shipping form by hand; row 1 is expected to be 中通快递.
        shadowOf(ship).receiveResult(toCouriers, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertEquals("中通快递", ((TextView) ship.findViewById(R.id.tv_0)).getText().toString());
        ship.getRightTextView().performClick();
        assertEquals("请填写快递单号", latestToast());

        ship.findViewById(R.id.iv_tjkddh).performClick();
        Intent toScan = nextStarted();
        ScanQRCodeActiviity scan = Robolectric.buildActivity(ScanQRCodeActiviity.class, toScan).setup().get();
        scan.findViewById(R.id.tv_xc).performClick();
        Intent toPicker = nextStarted();
        // A blank 60×60 bitmap holds no code, so the scan fails and shows the toast.
        pick(scan, toPicker, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        assertEquals("扫描失败,请选择清晰的图片扫描!", latestToast());
        // Draws a 100×100 QR code of the tracking number pixel by pixel, with set bits black and
        // the rest white.
        BitMatrix code = new QRCodeWriter().encode("ZT7788123456", BarcodeFormat.QR_CODE, 100, 100);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pick(scan, toPicker, picture);
        // The scan screen's result carries the decoded text into the form's et_kddh field.
        shadowOf(ship).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("ZT7788123456", ((EditText) ship.findViewById(R.id.et_kddh)).getText().toString());

        ship.getRightTextView().performClick();
        // The shipping screen finishes once the shipment is accepted, and only then is the store
        // read.
        waitUntil(ship::isFinishing);
        // Orders are expected in the array in oid order starting at 9001, so oid "9003" reads
        // index 2.
        JsonObject order = server.store.data.getAsJsonArray("orders").get(Integer.parseInt(toShip.getStringExtra("oid")) - 9001).getAsJsonObject();
        assertEquals("7", order.get("ordersState").getAsString());
        assertEquals("ZT7788123456", order.get("expressNo").getAsString());
        assertEquals(before - 1, awaitingShipment());
    }

    @Test
    public void returnDetailOfARefundedOrder() {
        // Order 9019's return page must show type 退货退款 and one returned item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailActivity.class).putExtra("oid", "9019");
        ReturnDetailActivity activity = Robolectric.buildActivity(ReturnDetailActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_1)).getText().length() > 0);
        assertEquals("退货退款", ((TextView) activity.findViewById(R.id.tv_2)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv2)).getAdapter().getItemCount());
    }
}
