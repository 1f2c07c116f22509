/*
 * Base activity for MVP screens that fixes the order of setup and teardown. onCreate sets the
 * theme, reads the saved font scale, inflates getLayoutResId, registers with AppManager, binds
 * views, creates and attaches the presenter and registers on EventBus. It then calls initView,
 * initViewEvents, initData and the status bar setup, and onDestroy undoes the bindings.
 * getResources is overridden so resource lookups use the saved font scale, and a "relogin" event
 * opens a dialog in every registered activity.
 */
package com.talbetor.commonhttp.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.util.SPUtils;
import com.example.commonhttp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: MVPActivity基类封装
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity implements IBaseView {
    private Unbinder unbinder;
    protected P presenter;
    public Context mContext;
    /**
     * Saved text scale; it is 0 when none is stored, which getResources treats as keeping the
     * system scale.
     */
    private float fontSizeScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);//此处必须在setContentView前面！！！
        // Loaded before the layout inflates, so its text already uses the saved scale.
        fontSizeScale= (float) SPUtils.get(this,Constants.SP_FontScale,0.0f);
        // Inflated before ButterKnife.bind and initView, which look up views in this layout.
        setContentView(getLayoutResId());
        mContext = this;

        //activity管理
        AppManager.getAppManager().addActivity(this);
        //Butterknife注解
        unbinder = ButterKnife.bind(this);
        //创建对应的presenter
        presenter = createPresenter();
        //Presenter绑定View层
        if (presenter != null)
            presenter.attachView(this);

        // Registering before initView and initData lets events posted during them reach this
        // activity. A subclass override must return the same value every time, because onDestroy
        // repeats this check to unregister.
        if (isRegisterEventBus()) EventBus.getDefault().register(this);
        //初始化View
        initView();
        //初始化View需要处理的事件
        initViewEvents();
        //初始化数据
        initData();
        // 设置沉浸式状态栏
        initStatusBar();
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {
        if (isSetting()) {
            createStatusBarConfig().init();
        }
    }

    /**
     * 初始化ImmersionBar
     *
     * @return ImmersionBar
     */
    protected ImmersionBar createStatusBarConfig() {
        // Sets white status and navigation bars with dark icons. Subclasses can override this to
        // change colours, or return false from isSetting to skip it.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                //状态栏深色字体
                .statusBarDarkFont(true, 1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f);
        return mImmersionBar;
    }

    private ImmersionBar mImmersionBar;

    protected boolean isSetting() {
        return true;
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件
     */
    protected abstract int getLayoutResId();

    /**
     * 是否需要注册的事件
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除presenter绑定
        if (presenter != null) {
            presenter.detachView();
            // Cleared so the destroyed activity no longer holds the presenter.
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isRegisterEventBus()) EventBus.getDefault().unregister(this);
        // Paired with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);

    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化View需要处理的事件
     */
    protected void initViewEvents() {

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 创建对应的Presenter
     */
    public abstract P createPresenter();

    public void goToActivity(Class<?> clasz) {
        Intent intent = new Intent(this, clasz);
        startActivity(intent);
    }

    /**
     * A null bundle is allowed and simply adds no extras.
     */
    public void startActivityForResult(Class<?> clasz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(BaseMvpActivity.this, clasz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clasz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseMvpActivity.this, clasz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    //接收事件方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean message) {
        // Only events tagged "relogin" act here; the dialog gets type 3 and the event's message
        // text.
        if (message.getTag().equals("relogin")) {
                DialogUtils.getInstance();
                DialogUtils.showSettingDialog(this, 3, message.getMsg());
        }
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // The 0.5 floor skips unset or tiny values: a saved 1.2 sets fontScale to 1.2, while the
        // default 0 leaves the system scale.
        if (fontSizeScale>0.5)
            config.fontScale = fontSizeScale;//使用保存的字体缩放比例
        // Applied on each call, so resources fetched anywhere in this activity use the adjusted
        // configuration.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
