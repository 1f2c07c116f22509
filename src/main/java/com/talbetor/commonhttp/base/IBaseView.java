/*
 * Callbacks a presenter uses to drive loading state and failure on its view.
 */
package com.talbetor.commonhttp.base;

/**
 * Description:IBaseView接口部分封装
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void onFail();
}
