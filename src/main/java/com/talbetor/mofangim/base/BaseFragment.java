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
 * Fragment without a presenter: inflates getLayoutResId, binds the ButterKnife views, then runs
 * initView and initData. The host activity must extend BaseMvpActivity.
 */
public abstract class BaseFragment extends Fragment {

    public BaseMvpActivity mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host extends BaseMvpActivity.
        mContext = (BaseMvpActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        // Off by default; a subclass that opts in needs at least one @Subscribe method.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * desc   : 布局的 id
     */
    protected abstract int getLayoutResId();

    /**
     * desc   : 初始化 View
     */
    protected abstract void initView(View view);

    /**
     * desc   : 初始化 Data
     */
    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
