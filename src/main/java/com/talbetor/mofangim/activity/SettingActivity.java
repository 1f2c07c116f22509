/*
 * Drives the account settings screen. It shows the cache size, opens the sub-settings screens,
 * clears the cache, asks for confirmation before clearing chats, and holds the VIP switch that
 * skips the splash ad. SafeSettingPresenter reloads personal data on every onResume. getData then
 * saves the user and shows the voice notification number. A change to the VIP switch goes to the
 * presenter, and modifyVipSkipSplashAdFinish either stores the new state or puts the switch back.
 * getAccountCancellation logs the user out and restarts at the login screen, whether the logout
 * call succeeds or fails.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.interfaces.ClearMessageEvent;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivitySettingBinding;
import com.talbetor.mofangim.jpush.LibJPush;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.manager.CacheDataManager;
import com.talbetor.mofangim.manager.ThreadPoolManager;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.SafeSettingPresenter;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.mofangim.utils.DialogUtils;
import com.talbetor.mofangim.utils.LoginUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.action.HandlerAction;
import com.talbetor.mofangim.view.dialog.AccountCancellationDialog;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity<SafeSettingPresenter> implements SafeSettingContract.View,
        HandlerAction {
    /**
     * Voice notification number, empty until getData receives a non-null value. It is passed to
     * VoiceNotificationMobileActivity under the key mobile.
     */
    private String yuyin_tel = "";
    private AccountCancellationDialog accountCancellationDialog;
    private ConfirmDialog confirmDialog;

    private ActivitySettingBinding binding;

    @Override
    protected void initView() {
        // The content view comes from this view binding, not from getLayoutResId, which returns 0.
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(getResources().getString(R.string.setting));
        binding.head.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the cache size measured when the screen opens. The clear-cache handler refreshes
        // it later.
        binding.tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
        initVipSkipSplashAdBtn();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewEvents() {
        // Clearing runs on a ThreadPoolManager thread. The size is then measured again on that
        // thread, and only the label update is handed to post.
        binding.llClearCache.setOnClickListener(v -> ThreadPoolManager.getInstance().execute(() -> {
            CacheDataManager.clearAllCache(mContext);
            post(() -> binding.tvCache.setText(CacheDataManager.getTotalCacheSize(mContext)));
        }));
        binding.llClearChat.setOnClickListener(v -> {
            confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定要清空所有聊天记录吗？");
            confirmDialog.show();
            confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    confirmDialog.dismiss();
                    // This screen deletes nothing itself; it posts a ClearMessageEvent with the
                    // value "0", and the event's subscribers do the clearing.
                    EventBusHelper.post(new ClearMessageEvent("0"));
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }
            });

        });
        binding.llLoginPassword.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            startActivity(ChangePasswordActivity.class, bundle);
        });

        binding.llFontSize.setOnClickListener(v -> {
            goToActivity(SettingTextSizeActivity.class);
        });

        binding.llPrivacySettings.setOnClickListener(v -> {
            goToActivity(PrivacySettingsActivity.class);
        });

        binding.llSafeSetting.setOnClickListener(v -> goToActivity(SafeSettingsActivity.class));

        binding.llCancellation.setOnClickListener(v -> goToActivity(CancellationActivity.class));

        // Logout confirmation is left to DialogUtils' settings dialog, opened with mode 1 and the
        // sure_logout text.
        binding.tvLogout.setOnClickListener(v -> DialogUtils.showSettingDialog((FragmentActivity) mContext, 1, getResources().getString(R.string.sure_logout)));

        binding.llAbout.setOnClickListener(v -> goToActivity(AboutActivity.class));

        binding.llPhoneNum.setOnClickListener(v -> goToActivity(VerifyAccountActivity.class));

        binding.llMobileSetting.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", yuyin_tel);
            startActivity(VoiceNotificationMobileActivity.class, bundle);
        });

        binding.llCommon.setOnClickListener(v -> goToActivity(CommonActivity.class));

        binding.llMsgNotice.setOnClickListener(v -> goToActivity(NoticeSetActivity.class));

        binding.llFriendPermission.setOnClickListener(v -> goToActivity(FriendPermissionActivity.class));

        binding.friendCirclePermission.setOnClickListener(v -> goToActivity(FriendCirclePermissionActivity.class));

        binding.llTeenageMode.setOnClickListener(v -> onClickTeenageMode());

        // Every checked change reaches the presenter. The revert in modifyVipSkipSplashAdFinish
        // uses the two-argument setChecked with false.
        binding.sbVipSkipSplashAd.setOnCheckedChangeListener((__, isChecked) -> onClickVipSkipSplashAd(isChecked));
    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {
        AccountUtil.saveUser(personalDataResult);

        if (personalDataResult.getYuyin_tel() != null) {
            binding.tvMobile.setText(personalDataResult.getYuyin_tel());
            yuyin_tel = personalDataResult.getYuyin_tel();
        }
    }


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData();
    }

    @Override
    public void editData(Object result) {

    }

    @Override
    public void getVerificationCode(Object result) {

    }

    @Override
    public void getAccountCancellation(Object result) {
        ProgressDialogUtils.cancelLoadingDialog();
        //退出登录
        LoginUtil.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                LibJPush.setAlias(null);
                SPUtils.clear(mContext);
                EventBus.getDefault().post("logout");
                startActivity(new Intent(mContext, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LibJPush.setAlias(null);
                SPUtils.clear(mContext);
                EventBus.getDefault().post("logout");
                startActivity(new Intent(mContext, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    /**
     * The current AppConfig teenage mode state decides which screen opens: the close screen when
     * the mode is on, the open screen when it is off.
     */
    private void onClickTeenageMode() {
        if (AppConfig.isTeenageMode()) {
            goToActivity(TeenageModeCloseActivity.class);
        } else {
            goToActivity(TeenageModeOpenActivity.class);
        }
    }

    /**
     * The switch shows the stored preference, but only VIP accounts can change it.
     */
    private void initVipSkipSplashAdBtn() {
        binding.sbVipSkipSplashAd.setChecked(AccountUtil.isVipSkipSplashAd());
        binding.sbVipSkipSplashAd.setEnabled(AccountUtil.isVip());
    }

    private void onClickVipSkipSplashAd(boolean isChecked) {
        presenter.modifyVipSkipSplashAd(isChecked);
    }

    @Override
    public void modifyVipSkipSplashAdFinish(boolean success) {
        if (success) {
            AccountUtil.setVipSkipSplashAd(binding.sbVipSkipSplashAd.isChecked());
        } else {
            // 修改失败还原状态
            binding.sbVipSkipSplashAd.setChecked(!binding.sbVipSkipSplashAd.isChecked(), false);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
