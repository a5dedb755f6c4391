/* Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader), not served by any registry: only the members this app calls. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Pluggable image loading for the picker; the app supplies a Glide-backed implementation.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
