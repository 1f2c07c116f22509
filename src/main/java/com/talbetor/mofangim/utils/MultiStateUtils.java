/*
 * Switches a MultiStateView between its loading, content, empty and error states, with one setter
 * per state. It also wires taps on the empty and error views to a single listener, so either view
 * can trigger a reload.
 */
package com.talbetor.mofangim.utils;

import android.view.View;

import com.kennyc.view.MultiStateView;
import com.talbetor.mofangim.manager.SimpleListener;

/**
 * 多状态布局切换：加载中、内容、空数据、加载失败
 */
public class MultiStateUtils {

    public static void toLoading(MultiStateView view) {
        view.setViewState(MultiStateView.ViewState.LOADING);
    }

    public static void toContent(MultiStateView view) {
        view.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public static void toEmpty1(MultiStateView view) {
        view.setViewState(MultiStateView.ViewState.EMPTY);
    }

    public static void toError(MultiStateView view) {
        view.setViewState(MultiStateView.ViewState.ERROR);
    }

    /**
     * 与 toError 相同，显示加载失败的视图。
     */
    public static void toError1(MultiStateView view) {
        // Sets the same ERROR state as toError; both names stay callable.
        view.setViewState(MultiStateView.ViewState.ERROR);
    }

    /**
     * 点击空数据视图或失败视图时回调（通常用来重新加载）。
     */
    public static void setEmptyAndErrorClick(MultiStateView view, SimpleListener listener) {
        // The same listener serves both views; a state with no view from getView is skipped
        // instead of failing.
        View.OnClickListener onClick = v -> listener.onResult();
        View emptyView = view.getView(MultiStateView.ViewState.EMPTY);
        if (emptyView != null) {
            emptyView.setOnClickListener(onClick);
        }
        View errorView = view.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(onClick);
        }
    }
}
