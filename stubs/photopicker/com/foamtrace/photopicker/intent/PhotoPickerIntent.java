/* Stand-in for PhotoPicker's PhotoPickerIntent (com.foamtrace.photopicker.intent), not served by any registry: only the members this app calls. */
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.SelectModel;

/**
 * Opens {@link PhotoPickerActivity}. Start it with startActivityForResult; on RESULT_OK the picked
 * file paths are in the ArrayList&lt;String&gt; extra {@link PhotoPickerActivity#EXTRA_RESULT}.
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODEL, model.name());
    }

    /** (sic) Adds a "take photo" entry at the top of the list. */
    public void setShowCarema(boolean show) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show);
    }
}
