/*
 * The popup is focusable and sizes itself to its content, which is a white vertical LinearLayout
 * holding two text rows. A click on a row dismisses the popup and then starts that row's activity
 * with an explicit intent from the stored activity. showPopupWindow drops the popup below the
 * anchor with no offset.
 */
package com.fenvilio.shopmanager.view;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.View;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.activity.AdvertisementBuyHistoryActivity;
import com.fenvilio.shopmanager.home.activity.AdvertisementScreenActivity;

/**
 * The ad list's "more" menu: the purchase history and the category filter.
 */
public class MenuPopup extends PopupWindow {
    private final Activity activity;

    public MenuPopup(Activity activity) {
        // The final true makes the popup focusable, so it takes focus and key events while it
        // shows.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        LinearLayout menu = (LinearLayout) getContentView();
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(activity.getResources().getColor(R.color.white));
        menu.addView(item("购买记录", AdvertisementBuyHistoryActivity.class));
        menu.addView(item("广告筛选", AdvertisementScreenActivity.class));
        setOutsideTouchable(true);
    }

    private TextView item(String text, Class<? extends Activity> screen) {
        TextView item = new TextView(activity);
        // This converts 12dp to pixels. At density 2.0 it gives 24 px of vertical padding, and the
        // line below doubles that to 48 px horizontally.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setText(text);
        item.setOnClickListener(v -> {
            // The popup is dismissed first, so the menu is not left open over the activity that
            // starts next.
            dismiss();
            activity.startActivity(new Intent(activity, screen));
        });
        return item;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }
}
