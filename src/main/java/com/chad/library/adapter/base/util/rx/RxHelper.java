package com.chad.library.adapter.base.util.rx;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a RxTaskCall off the main thread and hands the result back on it.
 */
public class RxHelper {
    private static final String TAG = "RxHelper";

    /**
     * doInBackground runs on the io scheduler. A thrown exception or a null result is logged and
     * onResult is not called.
     */
    public static <T> void runOnBackground(RxTaskCall<T> call) {
        Observable.fromCallable(call::doInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call::onResult, throwable -> Log.e(TAG, "background task failed", throwable));
    }
}
