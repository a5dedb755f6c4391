/*
 * Encodes a string as a 600 × 600 QR code bitmap using ZXing, returning null when encoding fails.
 */
package com.fenvilio.shopmanager.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class ZxingUtils {

    public static Bitmap createBitmap(String content){
        Bitmap bitmap = null;
        //生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // BarcodeEncoder draws one pixel per matrix cell, so the 600 × 600 size is also the
            // size of the bitmap in pixels.
            BitMatrix matrix = multiFormatWriter.encode(content,BarcodeFormat.QR_CODE,600,600);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(matrix);
    } catch (WriterException e) {
            // An encoding error is logged and null is returned; invalid arguments return null
            // without logging.
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            return null;
        }
        return bitmap;

    }

}
