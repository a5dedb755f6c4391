/*
 * Switches among four tab fragments from a RadioGroup. A checked button's position in TABS becomes
 * an index, and showTab hides every other fragment, then shows or creates the chosen one.
 * Fragments are tagged with their index as a string, so ones the FragmentManager already holds are
 * found again instead of being added twice.
 */
package com.fenvilio.shopmanager.global;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.home.fragment.HomeFragment;
import com.fenvilio.shopmanager.me.fragment.MineFragment;
import com.fenvilio.shopmanager.record.fragment.RecordFragment;
import com.fenvilio.shopmanager.shop.fragment.ShopFragment;

/**
 * The main screen: the home, shop, record and mine tabs. Tabs are added once and then shown or
 * hidden, since the tabs refresh themselves in onHiddenChanged.
 */
public class MainActivity extends BaseActivity {
    /**
     * Order matters: position i is also the index newTab(i) and the tag String.valueOf(i) use. For
     * example, rb_record is 2, which gives a RecordFragment tagged "2".
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_shop, R.id.rb_record, R.id.rb_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * The fragment shown last; it is hidden at the next switch.
     */
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {
        RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        // The button ids are distinct, so at most one index matches.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        // The listener is set before this check, so the check itself opens the home tab through
        // showTab(0).
        rgTab.check(TABS[0]);
    }

    @Override
    protected void initData() {
    }

    /** The tab's fragment. */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ShopFragment();
            case 2:
                return new RecordFragment();
            default:
                return new MineFragment();
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // A null slot is first filled by tag, so a fragment the manager still holds is reused
            // rather than created again.
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            }
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
        }
        if (current != null) {
            transaction.hide(current);
        }
        if (current instanceof ShopFragment) {
            // Leaving the shop tab ends its edit mode.
            ((ShopFragment) current).setInVisableEditStatus();
        }
        // Only the first visit to a tab creates and adds its fragment under its index tag. Later
        // visits just show the existing one, keeping its state.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        transaction.commit();
    }
}
