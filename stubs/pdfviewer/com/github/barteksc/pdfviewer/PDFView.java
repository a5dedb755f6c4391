/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer). The served fork draws
 * its pages through pdfium, whose native libraries are built for Android and can't load in the
 * host JVM that runs the app under Robolectric. This plain view takes the document and counts its
 * pages, drawing none: only the members the app calls, and the page count.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** The pages of the loaded document, 0 before one is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            Matcher pages = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            int count = 0;
            while (pages.find()) {
                count++;
            }
            pageCount = count;
        }
    }
}
