/*
 * Base for MVP fragments. onCreateView builds the view from a ViewBinding when getViewBinding
 * returns one and from getLayoutResId otherwise, binds it with ButterKnife, creates and attaches
 * the presenter, then runs initView, initViewEvents and initData in that order. onAttach keeps the
 * host as a BaseMvpActivity. The binding is cleared in onDestroyView, while the presenter, the
 * view binding and EventBus are released in onDestroy.
 */
package com.talbetor.mofangim.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpFragment<P extends IPresenter> extends Fragment implements IBaseView {

    public BaseMvpActivity mContext;
    private Unbinder unbinder;
    private ViewBinding binding;
    public P presenter;

    /**
     * Final so every subclass goes through the same setup order.
     */
    @Subscribe
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        View view;
        // With no binding, the layout id is inflated, so a subclass must supply one of the two.
        if (binding == null) {
            view = inflater.inflate(getLayoutResId(), container, false);
        } else {
            view = binding.getRoot();
        }
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        initViewEvents();
        initData();
        initStatusBar();
        // onCreateView can run again for the same fragment when its view is recreated; the
        // isRegistered check stops a second registration, which EventBus would reject.
        if(isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    protected ViewBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup){
        return null;
    }
    /**
     * desc   : 初始化 View
     *
     */
    protected abstract void initView(View view);

    /**
     * desc   : 初始化 View 的事件
     */
    protected void initViewEvents() {

    }

    /**
     * desc   : 布局的 id
     */
    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    /**
     * desc   : 初始化 Data
     */

    protected abstract void initData();

    private void initStatusBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must extend BaseMvpActivity, or this cast throws.
        mContext = (BaseMvpActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view so the old view tree is not held.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // The view binding is released in onDestroy, not onDestroyView, so it lives as long as the
        // fragment instance.
        if(unbinder!=null){
            unbinder.unbind();
        }
        if(isRegisterEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
