/*
 * General-settings screen showing the current cache size, a typing switch kept in step with the
 * server, and entries for clearing the cache, clearing chat history and opening text-size
 * settings. On start, initData asks the presenter for the profile. getData then writes the
 * is_input value to shared preferences and sets the switch. Toggling the switch sends editData,
 * and its success callback reloads the profile, so the switch is refreshed from the server after
 * each change.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.portals.ChatService;
import com.talbetor.commonhttp.portals.PortalS;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.manager.CacheDataManager;
import com.talbetor.mofangim.manager.ThreadPoolManager;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.SafeSettingPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.action.HandlerAction;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;

/**
 * 通用
 */
public class CommonActivity extends BaseMvpActivity<SafeSettingPresenter> implements SafeSettingContract.View, HandlerAction {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.typing_switch)
    SwitchButton typing_switch;
    /**
     * Kept in a field so the dialog's own listener can dismiss it. Each tap on the clear-chat
     * entry creates a new dialog.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("通用");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The size label is filled once here and is refreshed only after a cache clear.
        tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));

        // The switch state maps to 1 when on and 0 when off. The second argument is a fixed 1 sent
        // with every change.
        typing_switch.setOnCheckedChangeListener((view, isChecked) -> {
            presenter.editData(isChecked ? 1 : 0, 1);
        });
    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @SingleClick
    @OnClick({R.id.ll_clear_cache, R.id.ll_clear_chat,R.id.ll_font_size})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing runs on the thread pool, and the label update is posted back because views
            // must only be touched from the main thread. The size is read again only after the
            // clear has finished.
            case R.id.ll_clear_cache:
                ThreadPoolManager.getInstance().execute(() -> {
                    CacheDataManager.clearAllCache(mContext);
                    post(() -> {
                        tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
                    });
                });

                break;
            case R.id.ll_font_size:
                goToActivity(SettingTextSizeActivity.class);
                break;
            case R.id.ll_clear_chat:
                // No request is made until the user confirms; cancelling only dismisses the
                // dialog.
                confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定要清空所有聊天记录吗？");
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        // Conversations are cleared through the ChatService obtained from PortalS,
                        // not through this screen's presenter, and no result is shown here.
                        PortalS.from(ChatService.class).clearAllConversation();
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * A null result leaves both the switch and the preferences untouched. An is_input of 1 checks
     * the switch, and any other value unchecks it.
     */
    @Override
    public void getData(PersonalDataResult result) {
        if (result == null) {
            return;
        }
        SPUtils.put(mContext, " is_input", result.getIs_input());
        ProgressDialogUtils.cancelLoadingDialog();
        typing_switch.setChecked(result.getIs_input() == 1);
    }

    @Override
    public void getAccountCancellation(Object result) {
    }

    @Override
    public void getVerificationCode(Object result) {
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * After a successful edit the profile is fetched again, so the switch and the stored
     * preference reflect the server.
     */
    @Override
    public void editData(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getData();
    }

}
