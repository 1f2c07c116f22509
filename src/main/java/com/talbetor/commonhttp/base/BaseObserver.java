/*
 * Unwraps each BaseJson response: a code equal to Constants.SUCCESS goes to onSuccess with the
 * data and message, and any other code goes to onFail. Stream errors that are ApiExceptions also
 * reach onFail, other errors go to ExceptionHandler, and onHttpError follows both.
 */
package com.talbetor.commonhttp.base;

import com.talbetor.commonhttp.http.ApiException;
import com.talbetor.commonhttp.http.ExceptionHandler;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<BaseJson<T>> {

    private IBaseView baseView;
    public BaseObserver(){}

    public BaseObserver(IBaseView view) {
        baseView = view;
    }

    @Override
    public void onNext(BaseJson<T> baseJson) {
        int code = baseJson.getCode();
        String message=baseJson.getMsg();
        if (code == Constants.SUCCESS) {
            onSuccess(baseJson.getData(), baseJson.getMsg());
        } else {
            onFail(code, message);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onFail(exception.getErrcode(), exception.getErrmsg());
        } else {
            ExceptionHandler.handleException(e);
        }
        // Called after either branch, so for an ApiException a subclass sees onFail and then
        // onHttpError.
        onHttpError();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data, String message);

    protected abstract void onFail(int code, String message);

    protected abstract void onHttpError();

}
