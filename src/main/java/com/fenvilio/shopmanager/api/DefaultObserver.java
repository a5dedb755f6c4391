/*
 * A base RxJava observer that callers extend with onSuccess. Any failure, from the network, from
 * parsing or from onSuccess itself, flows into onError. There it is sorted into an ExceptionReason
 * or a server message and shown as a toast. Subclasses can override onFail or onException to
 * change that.
 */
package com.fenvilio.shopmanager.api;

import android.widget.Toast;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <p>Description：默认观察者，统一处理异常</p>
 */

public abstract class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // An exception thrown by onSuccess is routed into onError, so it gets the same toast
        // mapping. For example, a JSONException raised while reading the response shows the
        // parse-error message, and a plain IOException falls through to unknown error.
        try {
            onSuccess(t);
        } catch (Exception e) {

            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Checks run in order. SocketTimeoutException is an InterruptedIOException, so it reaches
        // the timeout branch. ConnectException is caught first, and so never gets that far.
        if (e instanceof HttpException) {
            //这里可以区分服务器返回的错误类型，从而做不同的异常处理
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else if(e instanceof ServerResponseException){//服务器返回值
            // Server-side failures carry their text in the message, which goes straight to the
            // toast in onFail.
            onFail(e.getMessage());
        }else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T response) throws IOException;

    /**
     * 服务器返回失败
     */
    public void onFail(String message){
        // Shows the server's text as is. A null message is passed through unchanged.
        ToastUtils.show(message);
    }

    /**
     * 请求异常
     */
    public void onException(ExceptionReason reason) {
        // Each reason maps to one string resource. UNKNOWN_ERROR and any unlisted value share the
        // default.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.show(R.string.connect_error,Toast.LENGTH_SHORT);
                break;

            case CONNECT_TIMEOUT:
                ToastUtils.show(R.string.connect_timeout,Toast.LENGTH_SHORT);
                break;

            case BAD_NETWORK:
                ToastUtils.show(R.string.bad_network,Toast.LENGTH_SHORT);
                break;

            case PARSE_ERROR:
                ToastUtils.show(R.string.parse_error,Toast.LENGTH_SHORT);
                break;

            case UNKNOWN_ERROR:
            default:
            ToastUtils.show(R.string.unknown_error,Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * 请求网络失败原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
