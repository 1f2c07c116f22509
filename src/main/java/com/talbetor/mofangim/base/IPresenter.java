/*
 * Presenter contract: a view is attached, read, checked and detached, following its host's
 * lifecycle.
 */
package com.talbetor.mofangim.base;

public interface IPresenter<V extends IBaseView> {

    void attachView(V view);

    V getView();

    boolean isViewAttached();

    void detachView();
}
