/* Stand-in for Banner 1.4.x (com.youth.banner.loader), not served by any registry: only the members this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Fills one banner page: path is an element of the list given to Banner.setImages. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
