/*
 * Shows one of three option lists, picked by the "flag" extra, and sends the tapped option's text
 * back to the calling screen. initToobar reads the title and flag from the launching intent, and
 * initView relies on flag already being set there. Every row's listener builds a result intent
 * with the label under key "input" and uses the flag, parsed as an int, as the result code, so the
 * caller can tell which list answered. Rows in the second and third lists also return a positional
 * "id" string, while rows in the first list return only the text.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardUtils;

public class SelectActivity extends BaseActivity {

    /**
     * Rows and labels pair by suffix: ll1–ll4 with tv1–tv4, ll11–ll55 with tv11–tv55, and
     * ll111–ll333 with tv111–tv333; llAll1–llAll3 are the containers whose visibility initView
     * switches.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_all1)
    LinearLayout llAll1;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_22)
    LinearLayout ll22;
    @BindView(R.id.ll_33)
    LinearLayout ll33;
    @BindView(R.id.ll_44)
    LinearLayout ll44;
    @BindView(R.id.ll_55)
    LinearLayout ll55;
    @BindView(R.id.ll_all2)
    LinearLayout llAll2;
    @BindView(R.id.ll_111)
    LinearLayout ll111;
    @BindView(R.id.ll_222)
    LinearLayout ll222;
    @BindView(R.id.ll_333)
    LinearLayout ll333;
    @BindView(R.id.ll_all3)
    LinearLayout llAll3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.tv_33)
    TextView tv33;
    @BindView(R.id.tv_44)
    TextView tv44;
    @BindView(R.id.tv_55)
    TextView tv55;
    @BindView(R.id.tv_111)
    TextView tv111;
    @BindView(R.id.tv_222)
    TextView tv222;
    @BindView(R.id.tv_333)
    TextView tv333;

    /**
     * Raw "flag" extra, used twice: it chooses the visible list and, through Integer.parseInt,
     * becomes the result code. If the extra is missing, parseInt(null) throws
     * NumberFormatException when any row is tapped.
     */
    String flag;

    @Override
    protected void initToobar() {
        String title = getIntent().getStringExtra("title");
        flag = getIntent().getStringExtra("flag");
        setToolbarTitle(title, "返回");
    }

    @Override
    protected void initView() {
        // At most one container is made visible here: "13" shows llAll1, "14" shows llAll2 and
        // "16" shows llAll3. Any other value, including null, changes no visibility; for example,
        // flag "14" shows llAll2 and the caller later receives result code 14.
        if ("13".equals(flag)) {
            llAll1.setVisibility(View.VISIBLE);
        } else if ("14".equals(flag)) {
            llAll2.setVisibility(View.VISIBLE);
        } else if ("16".equals(flag)) {
            llAll3.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to all rows whatever the flag, so the result code always comes
        // from flag and not from the list a row belongs to.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv1.getText().toString());
                // setResult has to run before finish() so the intent is delivered to the caller
                // once this screen closes.
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv2.getText().toString());
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv3.getText().toString());
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv4.getText().toString());
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        // Rows in the second list also return "id" as their 1-based position, "1" to "5", next to
        // the displayed text.
        ll11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv11.getText().toString());
                intent.putExtra("id", "1");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv22.getText().toString());
                intent.putExtra("id", "2");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv33.getText().toString());
                intent.putExtra("id", "3");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv44.getText().toString());
                intent.putExtra("id", "4");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv55.getText().toString());
                intent.putExtra("id", "5");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        // The third list numbers its rows from "1" again, so the caller needs the result code to
        // tell this id "1" apart from the second list's id "1".
        ll111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv111.getText().toString());
                intent.putExtra("id", "1");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv222.getText().toString());
                intent.putExtra("id", "2");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
        ll333.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("input", tv333.getText().toString());
                intent.putExtra("id", "3");
                setResult(Integer.parseInt(flag), intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the soft keyboard as soon as data initialisation runs, even though this screen
        // only has tappable rows.
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sa;
    }

}
