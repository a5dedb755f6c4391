/*
 * Loads the about-us data for AboutUsActivity. It asks the view for the request, sends it to the
 * server, and hands a successful result back to the view.
 */
package com.fenvilio.shopmanager.me.mvp;

import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.me.activity.AboutUsActivity;
import com.fenvilio.shopmanager.me.request.PhoneRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutPresenter {
    public Iview iView;//view接口
    public AboutUsActivity aboutUsActivity;//activity页面

    public AboutPresenter(Iview iView,AboutUsActivity aboutUsActivity) {
        this.iView=iView;
        this.aboutUsActivity=aboutUsActivity;
    }

    //关于我们联网数据处理
    public void loadAboutData(){
        // The request is built by the view, so the presenter keeps no request state of its own.
        PhoneRequest phoneRequest= iView.getPhoneRequest();
        RetrofitManager.createRetrofitApi()
                .getSystemMsg2(phoneRequest)
                .compose(ProgressUtils.applyProgressBar(aboutUsActivity))
                .compose(aboutUsActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean statusMessageBean) {
                        // Only status 1 reaches setData; any other status is dropped without
                        // telling the view.
                        if(1==statusMessageBean.getStatus()){
                            iView.setData(statusMessageBean);
                        }
                    }
                });
    }
}
