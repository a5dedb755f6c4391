/*
 * Search screen with two states: layout1 shows earlier search terms as tags, and layout2 shows
 * results for one term in an "订单" tab (OrderFragment) and a "商品" tab (ProductFragment). Terms are
 * kept in SPUtils under "historysearch" as one string in which each term is followed by a comma,
 * and the field historysearch mirrors that string. Searching or tapping a tag passes the term to
 * both fragments' initData and switches to layout2. The back control returns to layout1, or closes
 * the screen when layout1 is already showing.
 */
package com.fenvilio.shopmanager.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.fragment.OrderFragment;
import com.fenvilio.shopmanager.home.fragment.ProductFragment;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.ll_back1)
    LinearLayout llBack;
    @BindView(R.id.rg_top)
    LinearLayout rgTop;
    @BindView(R.id.tagfliwlayout)
    TagFlowLayout tagfliwlayout;

    private String[] titles = {"订单", "商品"};
    private MyAdapter adapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private OrderFragment orderFragment;
    private ProductFragment productFragment;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    private String historysearch;
    private String[] split;
    private TagAdapter<String> tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homesearchactivity;
    }

    @Override
    protected void initToobar() {
        setToolbarTitleGone();
    }

    @Override
    protected void initView() {
        // Reads the stored history before initHistory runs, because initHistory builds the tags
        // from this field.
        historysearch = SPUtils.getInstance().getString("historysearch");
        initHistory();
        // Clears both the stored and the in-memory history and hides the tags. The old adapter
        // stays set until the next search rebuilds it.
        tvClearHistory.setOnClickListener((View v) -> {
            SPUtils.getInstance().put("historysearch", "");
            historysearch = "";
            tagfliwlayout.setVisibility(View.GONE);
        });
        orderFragment = new OrderFragment();
        fragmentArrayList.add(orderFragment);
        productFragment = new ProductFragment();
        fragmentArrayList.add(productFragment);
        adapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);
        // Back from the results state only swaps back to the history state; the screen closes only
        // when the history is already showing.
        llBack.setOnClickListener((View v) -> {
            if (layout1.getVisibility() == View.GONE) {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
        tagfliwlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Splitting the current history again gives the same array the adapter was built
                // from, so position picks the tapped term.
                String[] split = historysearch.split(",");
                orderFragment.initData(split[position], 2);
                productFragment.initData(split[position], 2);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                etSearch.setText(split[position]);
                return false;
            }
        });
        tvSearch.setOnClickListener((View v) -> {

            if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                // Shows the tags again, since clearing the history hides them.
                tagfliwlayout.setVisibility(View.VISIBLE);
                // A term is appended only if it is not already a whole entry, and new terms go at
                // the end. The stored value and the field are updated together to stay in step.
                if (!("," + historysearch).contains("," + StringUtil.getEditString(etSearch) + ",")) {
                    // For history "ab,b,", the term "b" is found as ",b," in ",ab,b," and is
                    // skipped. The term "a" is not found and is appended, giving "ab,b,a,".
                    SPUtils.getInstance().put("historysearch", SPUtils.getInstance().getString("historysearch") + StringUtil.getEditString(etSearch) + ",");
                    historysearch = historysearch + StringUtil.getEditString(etSearch) + ",";
                }
                // Rebuilds the tag adapter so a newly added term appears.
                initHistory();
                orderFragment.initData(StringUtil.getEditString(etSearch), 2);
                productFragment.initData(StringUtil.getEditString(etSearch), 2);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show("请输入搜索的商品");
            }
        });
    }

    private void initHistory() {
        // An empty history leaves the current adapter unchanged. Splitting "a,b," yields ["a","b"]
        // because String.split drops trailing empty strings, so the final comma adds no blank tag.
        if (!TextUtils.isEmpty(historysearch)) {
            String[] split = historysearch.split(",");
            tagAdapter = new TagAdapter<String>(split) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_layout,
                            tagfliwlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            tagfliwlayout.setAdapter(tagAdapter);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Pages come from fragmentArrayList and titles from titles by the same index, so the two must
     * stay in the same order: order first, then product.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentArrayList.get(i);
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
