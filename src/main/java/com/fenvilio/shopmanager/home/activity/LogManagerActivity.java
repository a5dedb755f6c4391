/*
 * Shows two log pages in a swipeable ViewPager with a TabLayout above it. initView builds both
 * fragments once and wraps them in the inner FragmentPagerAdapter, then links the tabs to the
 * pager. Each tab takes its label from the adapter's page title, taken from the titles array at
 * the same position.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.fragment.ServiceOperationFragment;
import com.fenvilio.shopmanager.home.fragment.SystemLogFragment;

import java.util.ArrayList;
import java.util.List;

public class LogManagerActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private MyAdapter adapter;
    /**
     * Tab labels indexed by page position. They must match fragmentArrayList in length and order,
     * or getPageTitle shows the wrong label or goes out of bounds.
     */
    private String[] titles = {"系统操作日志","客服操作日志"};
    private List<Fragment> fragmentArrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logmanager;
    }

    @Override
    protected void initToobar() {
        setToolbarTitle("日志管理","返回");
    }

    @Override
    protected void initView() {
        fragmentArrayList.add(new SystemLogFragment());
        fragmentArrayList.add(new ServiceOperationFragment());

        adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void initData() {

    }

    /**
     * Inner rather than static so it can read the activity's fragment list and titles array.
     */
    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
