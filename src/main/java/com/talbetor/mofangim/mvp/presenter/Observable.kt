package com.talbetor.mofangim.mvp.presenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on an IO thread and delivers its results to the observer on the main thread,
 * like BasePresenter.addSubscribe. The request is not tied to a presenter, so callbacks check the
 * view themselves.
 */
fun <T> Observable<T>.addSubscribe(observer: DisposableObserver<T>) {
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(observer)
}
