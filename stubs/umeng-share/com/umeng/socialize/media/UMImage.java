/* Stand-in for Umeng share's UMImage (com.umeng.socialize.media), not served by any registry: only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A share thumbnail, from an image URL or a bitmap (which may be null). The stand-in's share is
 * plain text, so the thumbnail is held but not sent.
 */
public class UMImage {

    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }
}
