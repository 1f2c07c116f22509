package com.talbetor.mofangim.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP fragment that loads its data lazily: loadData runs once, the first time the fragment is
 * both resumed and visible to the user. This suits pages of a ViewPager, which are created ahead of
 * being shown. The host activity must extend BaseMvpActivity.
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends Fragment implements IBaseView {

    public BaseMvpActivity mContext;
    public P presenter;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host extends BaseMvpActivity.
        mContext = (BaseMvpActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is attached before the init hooks so they can use it. createPresenter may
        // return null.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        initData();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    /**
     * Pagers that still use visibility hints report the page being shown here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @SuppressWarnings("deprecation")
    private void tryLoadData() {
        if (viewCreated && !dataLoaded && isResumed() && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * desc   : 布局的 id
     */
    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    /**
     * desc   : 初始化 View
     */
    protected abstract void initView(View view);

    /**
     * desc   : 初始化 Data，在 View 创建时执行
     */
    protected abstract void initData();

    /**
     * desc   : 第一次对用户可见时加载数据
     */
    protected abstract void loadData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its data loaded again once it is shown.
        viewCreated = false;
        dataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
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
