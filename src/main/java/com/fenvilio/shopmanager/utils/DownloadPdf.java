package com.fenvilio.shopmanager.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Fetches a contract PDF: saved to the Download folder, or shown in a PDFView. Both run off the
 * main thread.
 */
public class DownloadPdf {

    /** Saves the PDF under its own file name in the public Download folder. */
    public static void downFile(String url, Context context) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!FileIOUtils.writeFileFromBytesByStream(new File(folder, Uri.parse(url).getLastPathSegment()), fetch(url))) {
            throw new IOException("Could not write PDF to the Download folder");
        }
    }

    /** Loads the PDF into the view on its UI thread. */
    public static void downLoadByUrl(String url, PDFView pdfView) throws IOException {
        byte[] pdf = fetch(url);
        pdfView.post(() -> pdfView.fromBytes(pdf).load());
    }

    private static byte[] fetch(String url) throws IOException {
        return ConvertUtils.inputStream2Bytes(new URL(url).openStream());
    }
}
