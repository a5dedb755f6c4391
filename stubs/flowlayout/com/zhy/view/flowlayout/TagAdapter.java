/* Stand-in for FlowLayout (com.zhy.view.flowlayout, hongyangAndroid flowlayout-lib), not served by any registry: only the members this app calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/** Supplies the tag views of a TagFlowLayout. The list (or array) is kept, not copied. */
public abstract class TagAdapter<T> {

    private final List<T> data;
    /** The TagFlowLayout this adapter was last set on. */
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public TagAdapter(T[] data) {
        this.data = Arrays.asList(data);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on, from the current data. */
    public void notifyDataChanged() {
        if (layout != null && layout.adapterIs(this)) {
            layout.showTags();
        }
    }

    int count() {
        return data == null ? 0 : data.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, data.get(position));
    }
}
