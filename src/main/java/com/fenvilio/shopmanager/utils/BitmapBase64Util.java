/*
 * Turns a file's bytes or a Bitmap into Base64 text with Base64.NO_WRAP, so the result has no line
 * breaks. Files are read whole through FileIOUtil; bitmaps are compressed into memory first.
 */
package com.fenvilio.shopmanager.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.fenvilio.shopmanager.richeditor.util.FileIOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Pictures as Base64 text for upload.
 */
public class BitmapBase64Util {

    public static String encodeBase64File(String path) throws Exception {
        byte[] bytes = FileIOUtil.readFile2BytesByStream(path);
        // A null result from the reader becomes an IOException naming the path.
        if (bytes == null) {
            throw new IOException("unreadable: " + path);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * As encodeBase64File, but an unreadable file gives "".
     */
    public static String encodeBase64File2(String path) {
        try {
            return encodeBase64File(path);
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable file and an empty file both give an empty string, so callers cannot
            // tell them apart.
            return "";
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        // Defaults to JPEG, which keeps no transparency.
        return bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        // A null bitmap gives an empty string rather than an exception.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; PNG ignores the value, being lossless.
        bitmap.compress(format, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
