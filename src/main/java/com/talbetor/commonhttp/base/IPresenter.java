/*
 * Presenter contract: attach a view, detach it, and check or fetch it.
 */
package com.talbetor.commonhttp.base;

public interface IPresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();

    boolean isViewAttached();

    V getView();
}
