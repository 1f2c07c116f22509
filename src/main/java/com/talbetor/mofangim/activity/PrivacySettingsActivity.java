/*
 * Privacy screen whose three switches mirror the profile flags getIs_validation, getIs_phone and
 * getIs_uu, where 0 means on. The profile comes from the cached "userBean" JSON or from
 * presenter.getData, which runs on every onResume; getData stores and saves it and runs initData
 * on the first load. Toggling a switch records which one in `tag`, opens a loading dialog and
 * sends all four flags through presenter.editData. Success closes the dialog and fetches the
 * profile again, and failure puts the switch back to the stored flag. Two rows open other screens,
 * one of them with the stored phone number.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.google.gson.Gson;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.SafeSettingPresenter;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.SwitchButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * @Description: 隐私设置
 */
public class PrivacySettingsActivity extends BaseMvpActivity<SafeSettingPresenter> implements SafeSettingContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.one_switch)
    SwitchButton oneSwitch;
    @BindView(R.id.two_switch)
    SwitchButton twoSwitch;
    @BindView(R.id.three_switch)
    SwitchButton threeSwitch;
    @BindView(R.id.ll_add_type)
    LinearLayout llAddType;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile_setting)
    LinearLayout llMobileSetting;


    /**
     * Last known profile. The listeners compare against it to skip edits that would not change
     * anything, and onFail restores the switches from it.
     */
    private PersonalDataResult personalDataResult;
    /**
     * Which switch (1 to 3) started the pending edit, or 0 when none is pending, so that onFail
     * knows which switch to restore.
     */
    private int tag = 0;
    /**
     * Phone number from the profile. It starts empty and is passed to the next screen as "mobile".
     */
    private String yuyin_tel = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initData() {
        // Cached user data stored under "userBean", read only when no data is loaded yet. If there
        // is none, the method returns before the switches are set or given listeners, and getData
        // calls it again once data arrives.
        String json = (String) SPUtils.get(mContext, "userBean", "");
        if (personalDataResult == null) personalDataResult = new Gson().fromJson(json, PersonalDataResult.class);
        if (personalDataResult == null) return;


        // Each flag maps the same way: 0 turns its switch on and any other value turns it off. For
        // example, getIs_phone() of 1 leaves twoSwitch off.
        if (personalDataResult.getIs_validation() == 0) {
            oneSwitch.setChecked(true);
        } else {
            oneSwitch.setChecked(false);
        }

        if (personalDataResult.getIs_phone() == 0) {
            twoSwitch.setChecked(true);
        } else {
            twoSwitch.setChecked(false);
        }

        if (personalDataResult.getIs_uu() == 0) {
            threeSwitch.setChecked(true);
        } else {
            threeSwitch.setChecked(false);
        }


        // The listeners are registered after the initial setChecked calls, so on the first run
        // those calls cannot send an edit.
        oneSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tag = 1;
                    // If the new state already matches the stored flag, the method returns before
                    // any call. For example, with is_validation 0, turning oneSwitch back on sends
                    // nothing.
                    if (personalDataResult.getIs_validation() == 0) return;
                    // The allow type follows the switch: 1 when on and 0 when off. Both callbacks
                    // are empty, so the IM result has no effect on the server edit below.
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    userFullInfo.setAllowType(1);
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {

                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                    // mContext is cast to Activity here, so it must be one.
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    // All four flags are sent together. The changed one takes its new value, and
                    // the others come from the current switch states and the vibration setting.
                    // For example, turning oneSwitch off with two on and three off sends (1, 0, 1,
                    // vibration flag).
                    presenter.editData(0, twoSwitch.isChecked() ? 0 : 1,
                            threeSwitch.isChecked() ? 0 : 1,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);

                } else {
                    tag = 1;
                    if (personalDataResult.getIs_validation() == 1) return;
                    V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
                    userFullInfo.setAllowType(0);
                    V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {

                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData(1, twoSwitch.isChecked() ? 0 : 1,
                            threeSwitch.isChecked() ? 0 : 1,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);
                }
            }
        });

        // Same pattern as the first switch for the phone flag, without the IM call.
        twoSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tag = 2;
                    //允许手机号搜索
                    if (personalDataResult.getIs_phone() == 0) return;
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData(oneSwitch.isChecked() ? 0 : 1, 0,
                            threeSwitch.isChecked() ? 0 : 1,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);

                } else {
                    tag = 2;
                    if (personalDataResult.getIs_phone() == 1) return;
                    //不允许手机号搜索
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData(oneSwitch.isChecked() ? 0 : 1, 1,
                            threeSwitch.isChecked() ? 0 : 1,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);
                }
            }
        });

        // Same pattern for the getIs_uu flag, as the third argument of editData.
        threeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    tag = 3;
                    if (personalDataResult.getIs_uu() == 0) return;
                    //允许uu号搜索
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData(oneSwitch.isChecked() ? 0 : 1, twoSwitch.isChecked() ? 0 : 1, 0,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);


                } else {
                    tag = 3;
                    if (personalDataResult.getIs_uu() == 1) return;
                    //不允许uu号搜索
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData(oneSwitch.isChecked() ? 0 : 1, twoSwitch.isChecked() ? 0 : 1, 1,
                            AccountUtil.isEnableMessageVibration() ? 0 : 1);

                }
            }
        });

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("隐私设置");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {
        // A null response is ignored, so the stored profile and the screen stay as they were.
        if (personalDataResult == null) return;
        // The check runs before the field is overwritten. initData then runs only when no profile
        // was stored before, so the switches are set and the listeners registered once.
        boolean firstLoad = this.personalDataResult == null;
        this.personalDataResult = personalDataResult;
        AccountUtil.saveUser(personalDataResult);
        if (firstLoad) initData();

        // The phone is updated only when present, so tvMobile and yuyin_tel otherwise keep their
        // earlier values.
        if (personalDataResult.getYuyin_tel() != null) {
            tvMobile.setText(personalDataResult.getYuyin_tel());
            yuyin_tel = personalDataResult.getYuyin_tel();
        }


    }

    @Override
    public void getVerificationCode(Object result) {

    }

    @Override
    public void editData(Object result) {
        // On success the pending marker is cleared and the profile fetched again, so the stored
        // flags that later toggles compare against match the server.
        ProgressDialogUtils.cancelLoadingDialog();
        tag = 0;
        presenter.getData();


    }

    @Override
    public void getAccountCancellation(Object result) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog opened by a switch toggle and puts that switch back to the
        // saved state.
        ProgressDialogUtils.cancelLoadingDialog();
        // Without a stored profile there is nothing to restore the switch to.
        if (personalDataResult != null) {
            if (tag == 1) oneSwitch.setChecked(personalDataResult.getIs_validation() == 0);
            if (tag == 2) twoSwitch.setChecked(personalDataResult.getIs_phone() == 0);
            if (tag == 3) threeSwitch.setChecked(personalDataResult.getIs_uu() == 0);
        }
        // Cleared last, so any value a listener sets while a switch is restored is overwritten and
        // no edit counts as pending.
        tag = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched each time the screen comes back, so a phone number changed on the
        // next screen shows here after returning.
        presenter.getData();
    }

    @OnClick({R.id.ll_add_type, R.id.ll_mobile_setting})
    public void onClick(View v) {
        // Only the phone-number row puts anything in the bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_add_type:
                goToActivity(AddMeTypeActivity.class);
                break;
            case R.id.ll_mobile_setting://语音通知手机号
                // Sends the current yuyin_tel, which is the empty string until a profile with a
                // phone has loaded.
                bundle.putString("mobile", yuyin_tel);
                startActivity(VoiceNotificationMobileActivity.class, bundle);
                break;
        }
    }

}
