/*
 * An RxJava observer for BaseJson responses. onNext sends a success code to onSuccess with the
 * data and message, and any other code to onFail. onError logs the throwable, maps an ApiException
 * to onFail, passes other errors to ExceptionHandler, and then always calls onHttpError. The
 * IBaseView passed in is only stored.
 */
package com.talbetor.mofangim.base;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.http.ApiException;
import com.talbetor.mofangim.http.ExceptionHandler;
import com.chad.library.adapter.base.util.GsonUtil;

import io.reactivex.observers.DisposableObserver;

import me.samlss.broccoli.util.LogUtil;

public abstract class BaseObserver<T> extends DisposableObserver<BaseJson<T>> {

    private IBaseView baseView;

    public BaseObserver() {
    }

    public BaseObserver(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onNext(BaseJson<T> t) {
        int code = t.getCode();
        String msg = t.getMsg();
        // Only an exact match with Constants.SUCCESS counts as success; a response with any other
        // code still arrives through onNext, not onError.
        if (code == Constants.SUCCESS) {
            onSuccess(t.getData(), t.getMsg());
        } else {
            onFail(code, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logE(GsonUtil.GsonString(e));
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onFail(exception.getErrcode(), exception.getErrmsg());
        } else {
            ExceptionHandler.handleException(e);
        }
        // Runs after either branch, so a subclass gets onHttpError even after onFail has handled
        // an ApiException.
        onHttpError();
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data, String msg);

    protected abstract void onFail(int errorCode, String errorMsg);

    protected abstract void onHttpError();

}
