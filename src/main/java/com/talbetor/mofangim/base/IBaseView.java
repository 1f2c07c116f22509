/*
 * View callbacks presenters use for loading and failure; onFail with a message defaults to doing
 * nothing.
 */
package com.talbetor.mofangim.base;

public interface IBaseView {

    void showLoading();

    void onFail();

    default void onFail(String content){

    }

    void hideLoading();


}
