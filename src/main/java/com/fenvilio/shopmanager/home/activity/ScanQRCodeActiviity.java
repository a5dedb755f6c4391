/*
 * Scans a QR code, either from the live camera or from one gallery photo, and returns the decoded
 * text to the caller. The camera view reports results through the QRCodeView.Delegate methods. A
 * gallery photo is decoded in onActivityResult and fed into the same onScanQRCodeSuccess handler.
 * A non-empty result finishes the screen with result code 20 and the text in the "code" extra. The
 * camera is started in onStart, stopped in onStop and released in onDestroy.
 */
package com.fenvilio.shopmanager.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ToastUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;

import java.util.ArrayList;

public class ScanQRCodeActiviity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.iv_back_iv)
    LinearLayout ivBackIv;
    @BindView(R.id.tv_xc)
    TextView tv_xc;

    QRCodeView mQRCodeView;
    /**
     * Request code for the photo picker, checked again in onActivityResult.
     */
    private int REQUEST_CODE_SCAN_GALLERY = 101;


    @Override
    protected void initToobar() {
        setToolbarTitle("扫一扫快递单号二维码", "返回");
        // The title text is set and then the default toolbar title is hidden; the back control is
        // the bound LinearLayout.
        setToolbarTitleGone();
        ivBackIv.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        // The view is found by id directly rather than bound, and is cast to ZXingView.
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.hiddenScanRect();
        mQRCodeView.setDelegate(this);
        // Starts recognition so decoded frames reach onScanQRCodeSuccess.
        mQRCodeView.startSpot();
        tv_xc.setOnClickListener(v -> {
            PhotoPickerIntent intent = new PhotoPickerIntent(ScanQRCodeActiviity.this);
            intent.setSelectModel(SelectModel.SINGLE);   //设置为单选模式
            startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty or null result shows a toast and leaves the screen open; this also covers a
        // gallery image that fails to decode.
        if (TextUtils.isEmpty(result)) {//解析失败
            ToastUtils.showShort("扫描失败,请选择清晰的图片扫描!");
            return;
        }
        vibrate();
        // Restarts recognition before the result is returned and the screen is closed.
        mQRCodeView.startSpot();
        Intent i = new Intent();
        i.putExtra("code", result);
        // Callers read the scanned text from the "code" extra when the result code is 20.
        setResult(20, i);
        finish();
    }

    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        // Shows the scan rectangle each time the screen becomes visible, together with the camera
        // start.
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_GALLERY) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            // Only the first selected path is decoded, synchronously on the calling thread, and
            // the result is routed through the same success handler as camera scans.
            onScanQRCodeSuccess(QRCodeDecoder.syncDecodeQRCode(photos.get(0)));//参数:选中相册图片的路径
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sqrca_layout;
    }


}
