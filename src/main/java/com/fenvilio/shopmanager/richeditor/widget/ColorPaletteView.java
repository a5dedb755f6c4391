/*
 * Builds one circular swatch view per entry of a fixed colour table into a container from its own
 * layout, keeping each colour string in the swatch's tag. A tap repaints the previous selection as
 * unselected, repaints the tapped swatch with a ring, and passes its tag to the listener if one is
 * set. selectedView is the only selection state, and getSelectedColor reads the colour back from
 * its tag.
 */
package com.fenvilio.shopmanager.richeditor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvilio.shopmanager.R;

/**
 * A row of colour swatches; tapping one selects it and reports its "#RRGGBB" value.
 */
public class ColorPaletteView extends FrameLayout {

    /**
     * Each entry must be a string Color.parseColor accepts, since paint parses the tag again on
     * every repaint.
     */
    private static final String[] COLORS = {
            "#000000", "#333333", "#666666", "#999999", "#FFFFFF", "#E8380D", "#FF9900",
            "#FFFF00", "#33CC33", "#00CCCC", "#3366FF", "#9933FF", "#FF66CC", "#996633"};

    @BindView(R.id.ll_color_container)
    LinearLayout llColorContainer;

    private OnColorChangeListener onColorChangeListener;
    /**
     * The swatch last tapped; null until the first tap, and the only one painted with the ring.
     */
    private View selectedView;

    public interface OnColorChangeListener {
        void onColorChange(String color);
    }

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_color_palette, this);
        // Binding must follow inflate so that llColorContainer exists before the loop adds
        // swatches to it.
        ButterKnife.bind(this);
        for (String color : COLORS) {
            llColorContainer.addView(createSwatch(color));
        }
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    /**
     * The selected colour, or null before the first tap.
     */
    public String getSelectedColor() {
        return selectedView == null ? null : (String) selectedView.getTag();
    }

    private View createSwatch(String color) {
        View swatch = new View(getContext());
        int size = dp(28);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // At density 3 each swatch is 84 px square with an 18 px margin on each side, so
        // neighbouring swatches sit 36 px apart.
        params.setMargins(dp(6), 0, dp(6), 0);
        swatch.setLayoutParams(params);
        swatch.setTag(color);
        paint(swatch, false);
        swatch.setOnClickListener(v -> {
            // Tapping the already selected swatch repaints it unselected, then selected again, and
            // still reports its colour.
            if (selectedView != null) {
                paint(selectedView, false);
            }
            selectedView = v;
            paint(v, true);
            if (onColorChangeListener != null) {
                onColorChangeListener.onColorChange((String) v.getTag());
            }
        });
        return swatch;
    }

    /**
     * A filled circle; the selected one gets a thick dark ring.
     */
    private void paint(View swatch, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor((String) swatch.getTag()));
        // The unselected border is 1 raw pixel, not dp, while the selected ring is 3 dp wide.
        drawable.setStroke(selected ? dp(3) : 1, selected ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        swatch.setBackground(drawable);
    }

    private int dp(int value) {
        // Rounds dp to whole pixels, e.g. 28 dp at density 1.5 is 42 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
