package com.talbetor.mofangim.activity;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivitySafeSettingsBinding;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.SafeSettingPresenter;
import com.talbetor.mofangim.utils.AccountUtil;

/**
 * 安全设置：the device lock switch. The switch shows the server's is_equipmentlock (1 on, 0 off);
 * a toggle sends the new value, and a failed request puts the switch back.
 */
public class SafeSettingsActivity extends BaseMvpActivity<SafeSettingPresenter> implements SafeSettingContract.View {

    private ActivitySafeSettingsBinding binding;
    /**
     * True while a toggle is waiting for the server, so only that request's failure moves the
     * switch back.
     */
    private boolean toggling;

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivitySafeSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.head.toolbarTitle.setText(R.string.safe_settings_title);
        binding.sbEquipmentLock.setChecked(AccountUtil.getUser().getIs_equipmentlock() == 1, false);
    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(v -> finish());
        // editData with type 0 updates is_equipmentlock.
        binding.sbEquipmentLock.setOnCheckedChangeListener((view, isChecked) -> {
            toggling = true;
            presenter.editData(isChecked ? 1 : 0, 0);
        });
    }

    @Override
    protected void initData() {
        presenter.getData();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @Override
    public void getData(PersonalDataResult result) {
        if (result == null) {
            return;
        }
        AccountUtil.saveUser(result);
        binding.sbEquipmentLock.setChecked(result.getIs_equipmentlock() == 1, false);
    }

    @Override
    public void editData(Object result) {
        toggling = false;
        // The stored profile follows the switch once the server has accepted the change.
        PersonalDataResult user = AccountUtil.getUser();
        user.setIs_equipmentlock(binding.sbEquipmentLock.isChecked() ? 1 : 0);
        AccountUtil.saveUser(user);
    }

    @Override
    public void onFail() {
        super.onFail();
        if (toggling) {
            toggling = false;
            binding.sbEquipmentLock.setChecked(!binding.sbEquipmentLock.isChecked(), false);
        }
    }

    @Override
    public void getVerificationCode(Object result) {
    }

    @Override
    public void getAccountCancellation(Object result) {
    }
}
