/*
 * Base for MVP activities. onCreate applies the app theme and loads the saved font scale before
 * inflation, binds views with ButterKnife, creates the presenter and attaches it, runs the init
 * hooks, styles the status bar, builds the relogin dialog and only then registers with EventBus. A
 * "relogin" event shows that dialog, and its confirm button logs out, clears preferences and
 * restarts at LoginActivity. getResources overrides the font scale whenever a saved value above
 * 0.5 exists. onDestroy unregisters the receiver, detaches the presenter, unbinds the views,
 * unregisters from EventBus and removes the activity from AppManager.
 */
package com.talbetor.mofangim.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.LoginActivity;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.manager.NetWorkChangeReceiver;
import com.talbetor.mofangim.utils.LoginUtil;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity implements IBaseView {

    private Unbinder unbinder;
    protected P presenter;
    public Context mContext;
    private ImmersionBar mImmersionBar;
    private NetWorkChangeReceiver receiver;
    private Dialog dialog;
    /**
     * Stays 0 until onCreate reads it, so getResources calls made earlier keep the system font
     * scale.
     */
    private float fontSizeScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, or the layout inflates with the wrong
        // styling.
        setTheme(R.style.AppTheme);
        // 0 means nothing saved. getResources only applies stored values above 0.5. Loaded before
        // the layout inflates, so its text already uses the saved scale.
        fontSizeScale = (float) SPUtils.get(this, Constants.SP_FontScale, 0f);
        // A non-positive id lets a subclass skip the layout and set its content some other way.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
        }
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // Binding only works once the content view exists, so this must follow setContentView.
        unbinder = ButterKnife.bind(this);
        // The presenter is created and attached before initView and initData, so both can use it;
        // createPresenter may return null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initViewEvents();
        initData();
        //设置沉浸式导航
        initStatusBar();
        // The dialog is built before EventBus registration, so onEvent never sees a null dialog.
        initDialog();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    private void initStatusBar() {
        if (isSetting()) {
            createStatusBarConfig().init();
        }
    }

    /**
     * 创建状态栏配置
     *
     * @return {@link ImmersionBar}
     */
    protected ImmersionBar createStatusBarConfig() {
        // The config is kept in mImmersionBar; subclasses can override this to change the status
        // bar and navigation bar colours.
        return mImmersionBar = ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.white)
                // 导航栏图标使用深色
                .navigationBarDarkIcon(true, 0.7f);
    }

    private void registerNetWork() {
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, filter);
    }

    protected abstract void initView();


    /**
     * desc   : 初始化 View 的事件
     */
    protected void initViewEvents() {

    }

    protected abstract void initData();

    protected abstract int getLayoutResId();


    protected boolean isSetting() {
        return true;
    }

    /**
     * On by default, unlike in BaseActivity, so every MVP activity receives relogin events unless
     * it opts out.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver.onDestroy();
            receiver = null;
        }
        // The presenter is detached and cleared so callbacks arriving after destruction find no
        // view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removes this activity from the AppManager stack it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    public void goToActivity(Class<?> clazz) {
        this.startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle b) {
        Intent i = new Intent();
        i.setClass(this, clazz);
        if (b != null) {
            i.putExtras(b);
        }
        this.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean bean) {
        // Only the relogin tag is handled; nothing happens if the activity is finishing or the
        // dialog is already open, so repeated events don't stack.
        if (bean.getTag().equals("relogin") && !isFinishing() && !dialog.isShowing()) {
            TextView content = dialog.findViewById(R.id.content);
            if (content != null)
                content.setText(bean.getMsg());
            dialog.show();
        }
    }


    /**
     * For example, a saved value of 1.2 makes fontScale 1.2, while 0 (nothing saved) or 0.5 leaves
     * the system value as it is. The configuration is rewritten on every call, including during
     * inflation.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (fontSizeScale > 0.5)
            configuration.fontScale = fontSizeScale;//1 设置正常字体大小的倍数
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Builds the dialog only once. The cancel button and its divider are hidden, so confirming is
     * the only way out.
     */
    private void initDialog() {
        if (dialog == null) {
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.layout_dialog_logout, null);
            TextView title = viewDialog.findViewById(R.id.title);
            TextView content = viewDialog.findViewById(R.id.content);
            TextView cancel = viewDialog.findViewById(R.id.cancel);
            TextView sure = viewDialog.findViewById(R.id.sure);
            TextView tvLine = viewDialog.findViewById(R.id.tv_line);

            sure.setText(getString(R.string.sure));
            tvLine.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            // Success and error both clear preferences, open the login screen and finish all
            // activities, so a failed logout still signs the user out locally. The dialog is
            // dismissed at once, without waiting for the callback.
            sure.setOnClickListener(v -> {
                LoginUtil.logout(new TUICallback() {
                    @Override
                    public void onSuccess() {
                        SPUtils.clear(BaseMvpActivity.this);
                        startActivity(new Intent(BaseMvpActivity.this, LoginActivity.class));
                        AppManager.getAppManager().finishAllActivity();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        SPUtils.clear(BaseMvpActivity.this);
                        startActivity(new Intent(BaseMvpActivity.this, LoginActivity.class));
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                dialog.dismiss();
            });
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialog.setContentView(viewDialog);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog takes 85% of the screen width; for example, 1080 px gives 918 px.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            dialogWindow.setAttributes(lp);
            // Touching outside does not close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            // Back is consumed and sends the user to the home screen instead of dismissing the
            // dialog; other keys pass through.
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
                    startActivity(home);
                    return true;
                }
                return false;
            });
        }
    }


    /**
     * These are empty defaults; subclasses override them for real loading and failure UI.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void hideLoading() {

    }

    public abstract P createPresenter();

}
