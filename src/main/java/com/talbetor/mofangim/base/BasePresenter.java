package com.talbetor.mofangim.base;

import com.talbetor.mofangim.http.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the attached view, makes API services from RetrofitClient, and
 * runs requests on an IO thread with results on the main thread. detachView drops the view and
 * disposes every request still running.
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    public <T> T create(Class<T> service) {
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }

    public <T> void addSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
