/*
 * Shows the shop's description HTML in an embedded web view, or a placeholder layout when the shop
 * has none; it is fetched from the shop endpoint when the view is set up. An edit button, shown by
 * setIsVisableView(true), opens the shop editor, and returning from it with result data triggers a
 * fresh fetch. The web view is torn down when the fragment's view is destroyed.
 */
package com.fenvilio.shopmanager.shop.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.me.activity.ShopEditorActivity;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.request.ShopRequest;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopSonFragment3 extends BaseFragment {

    @BindView(R.id.web)
    TbsBridgeWebView webView;
    @BindView(R.id.ll_dp)
    LinearLayout llDp;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storedt;
    }

    @Override
    protected void initView() {
        // Settings are applied before the first load so the HTML renders with JavaScript, loads
        // its images and reflows into a single column. Cached content is used when present,
        // otherwise the network.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        iniData();


    }

    /**
     * Each call replaces the click listener, and the button keeps it even while hidden.
     */
    public void setIsVisableView(boolean isVisable) {
        if (isVisable) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);

        }
        tvEdit.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ShopEditorActivity.class);
            startActivityForResult(intent, 0);
        });
    }

    private void iniData() {
        RetrofitManager.createRetrofitApi().shop(new ShopRequest(getActivity()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyShopBean>() {

                    @Override
                    public void onSuccess(MyShopBean MyShopBean) {
                        // The HTML is loaded only when getStrGydp is non-empty. Otherwise ll_dp is
                        // shown instead.
                        if (!TextUtils.isEmpty(MyShopBean.getStrGydp())) {

                            webView.loadDataWithBaseURL(null, MyShopBean.getStrGydp(), "text/html", "utf-8", null);
                            llDp.setVisibility(View.GONE);
                        } else {
                            llDp.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Blank content and cleared history come first, then the view is detached from its
            // parent before destroy. Nulling the field lets the check above skip a second
            // teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is tested: the request code 0 and the result code are ignored,
        // so any return that carries data reloads the shop.
        if (data != null) {

            iniData();
        }

    }
}
