/*
 * Loads the shop's current HTML into an inherited rich editor and submits edited HTML through
 * editShop. onCreate fetches the shop and pushes its HTML in with js("setHtml", …). The inherited
 * onHtmlDone hook receives the edited content and sends it. A successful save finishes with
 * RESULT_OK, and a failed one keeps the screen open.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.request.ShopEditRequest;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.shop.bean.MyShopBean;
import com.fenvilio.shopmanager.shop.request.ShopRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the shop's "关于店铺" HTML in the rich editor and saves it with editShop; the result
 * tells the about tab to reload.
 */
public class ShopEditorActivity extends RichEditorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the inherited setup comes first; this fetch shows no
        // progress bar, unlike the save.
        RetrofitManager.createRetrofitApi().shop(new ShopRequest(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyShopBean>() {
                    @Override
                    public void onSuccess(MyShopBean bean) {
                        // Only status 1 with non-null HTML touches html and the editor; any other
                        // response leaves both as they were.
                        if (1 == bean.getStatus() && bean.getStrGydp() != null) {
                            // html is kept in the inherited field as well as being sent to the
                            // page.
                            html = bean.getStrGydp();
                            js("setHtml", html);
                        }
                    }
                });
    }

    @Override
    protected void onHtmlDone(String content) {
        RetrofitManager.createRetrofitApi().editShop(new ShopEditRequest(this, content))
                .compose(ProgressUtils.applyProgressBar(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // The server's message is shown whatever the status.
                        ToastUtils.show(bean.getMessage());
                        if (1 == bean.getStatus()) {
                            // Only status 1 finishes with RESULT_OK and an empty Intent; any other
                            // status leaves the editor open for another try.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    }
                });
    }
}
