/*
 * Shows one image, taken from the "Pic" extra, with the toolbar hidden. Tapping the image closes
 * the screen. Tapping the change label first sets result code 100 or 200 according to the "type"
 * extra, then closes the screen. Both paths close through the transition-aware finish.
 */
package com.fenvilio.shopmanager.me.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.utils.ImageLoader;

public class ImageShowActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_changge)
    TextView tvChangge;

    @Override
    protected int getLayoutId() {
        return R.layout.activitry_isa_layout;
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initData() {

    }

    /**
     * finishAfterTransition exists only from API 21, which this annotation marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        String Pic = getIntent().getStringExtra("Pic");

        String type = getIntent().getStringExtra("type");

        ImageLoader.getInstance().image(this, Pic, ivShow);

        tvChangge.setOnClickListener(v -> {

            // A missing or unknown type sets no result, so the caller receives the default result
            // code.
            if ("1".equals(type)) {
                setResult(100);
            } else if ("2".equals(type)) {
                setResult(200);
            }
            finishAfterTransition();
        });

        ivShow.setOnClickListener(v -> {
            finishAfterTransition();
        });
    }
}
