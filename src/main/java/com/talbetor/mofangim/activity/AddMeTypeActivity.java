/*
 * Shows five privacy switches and keeps them in step with the user's profile flags, where a flag
 * of 0 means the switch is on and any other value means off. The profile is first read from the
 * cached "userBean" JSON; when that parse gives null, the presenter fetches it and getData fills
 * the switches. Each switch change opens a loading dialog and sends an edit through the presenter.
 * editData then closes the dialog and reloads the profile, so getData refreshes personalDataResult
 * and the switches after a successful save, while onFail only closes the dialog.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.util.SPUtils;
import com.google.gson.Gson;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.SafeSettingContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.SafeSettingPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.SwitchButton;

public class AddMeTypeActivity extends BaseMvpActivity<SafeSettingPresenter> implements SafeSettingContract.View {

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
    @BindView(R.id.four_switch)
    SwitchButton fourSwitch;
    @BindView(R.id.five_switch)
    SwitchButton fiveSwitch;

    /**
     * Last known profile, taken from the cache or from getData. Switches four and five read
     * is_validation, the stored phone and uu flags and the vibration setting from it, and do
     * nothing while it is null.
     */
    PersonalDataResult personalDataResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_me_type;
    }

    @Override
    protected void initData() {
        String userBean = (String) SPUtils.get(mContext, "userBean", "");
        // Gson turns the cached profile JSON into a PersonalDataResult; a null result falls
        // through to presenter.getData() below.
        personalDataResult = new Gson().fromJson(userBean, PersonalDataResult.class);
        if (personalDataResult != null) {
            // Each flag maps 0 to checked and anything else to unchecked: is_qrcode 0 turns
            // oneSwitch on and is_qrcode 1 turns it off. getData applies the same mapping.
            if (personalDataResult.getIs_qrcode() == 0) {
                oneSwitch.setChecked(true);
            } else {
                oneSwitch.setChecked(false);
            }
            if (personalDataResult.getIs_business() == 0) {
                twoSwitch.setChecked(true);
            } else {
                twoSwitch.setChecked(false);
            }
            if (personalDataResult.getIs_group() == 0) {
                threeSwitch.setChecked(true);
            } else {
                threeSwitch.setChecked(false);
            }
            if (personalDataResult.getIs_phone() == 0) {
                fourSwitch.setChecked(true);
            } else {
                fourSwitch.setChecked(false);
            }
            if (personalDataResult.getIs_uu() == 0) {
                fiveSwitch.setChecked(true);
            } else {
                fiveSwitch.setChecked(false);
            }
        } else {
            // No usable cached profile, so the switches are left untouched here until the
            // presenter's getData callback arrives.
            presenter.getData();
        }
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("隐私设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Switches one to three each send the three-argument edit: the changed switch's new value
        // plus the current state of the other two, each encoded as 0 when checked and 1 when not.
        // For example, turning twoSwitch off while oneSwitch is on and threeSwitch is off sends
        // editData(0, 1, 1).
        oneSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // This loading dialog is closed by editData on success or by onFail on error.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (isChecked) {
                    presenter.editData(0, (twoSwitch.isChecked() ? 0 : 1), (threeSwitch.isChecked() ? 0 : 1));
                } else {
                    presenter.editData(1, (twoSwitch.isChecked() ? 0 : 1), (threeSwitch.isChecked() ? 0 : 1));
                }
            }
        });
        twoSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (isChecked) {
                    presenter.editData((oneSwitch.isChecked() ? 0 : 1), 0, (threeSwitch.isChecked() ? 0 : 1));
                } else {
                    presenter.editData((oneSwitch.isChecked() ? 0 : 1), 1, (threeSwitch.isChecked() ? 0 : 1));
                }
            }
        });
        threeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                if (isChecked) {
                    presenter.editData((oneSwitch.isChecked() ? 0 : 1), (twoSwitch.isChecked() ? 0 : 1), 0);
                } else {
                    presenter.editData((oneSwitch.isChecked() ? 0 : 1), (twoSwitch.isChecked() ? 0 : 1), 1);
                }
            }
        });
        // Switches four and five use the four-argument edit, which passes is_validation and the
        // vibration setting from personalDataResult unchanged alongside the phone and uu flags.
        fourSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (personalDataResult == null) {
                    return;
                }
                if (isChecked) {

                    // No request is sent when the stored is_phone already matches the new state,
                    // such as checking the switch while is_phone is 0. This skips the request
                    // whenever the switch is moved to the state the profile already holds.
                    if (personalDataResult.getIs_phone() == 0) {

                    } else {
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        presenter.editData(personalDataResult.getIs_validation(), 0, (fiveSwitch.isChecked()?0:1),personalDataResult.getEnableMessageVibration());
                    }

                } else {
                    if (personalDataResult.getIs_phone() == 1) {

                    } else {
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        presenter.editData(personalDataResult.getIs_validation(), 1, (fiveSwitch.isChecked()?0:1),personalDataResult.getEnableMessageVibration());
                    }
                }
            }
        });
        fiveSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (personalDataResult == null) {
                    return;
                }
                if (isChecked) {

                    // Same guard as fourSwitch, checked against the stored is_uu flag; the phone
                    // flag sent here is read from fourSwitch, not from the profile.
                    if (personalDataResult.getIs_uu() == 0) {

                    } else {
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        presenter.editData(personalDataResult.getIs_validation(), (fourSwitch.isChecked()?0:1), 0,personalDataResult.getEnableMessageVibration());
                    }

                } else {
                    if (personalDataResult.getIs_uu() == 1) {

                    } else {
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        presenter.editData(personalDataResult.getIs_validation(),  (fourSwitch.isChecked()?0:1), 1,personalDataResult.getEnableMessageVibration());
                    }
                }
            }
        });
    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter();
    }

    @Override
    public void getVerificationCode(Object certificateEntity) {

    }

    @Override
    public void getAccountCancellation(Object certificateEntity) {

    }

    @Override
    public void getData(PersonalDataResult certificateEntity) {
        // A null result leaves the previous profile and switch states in place.
        if (certificateEntity == null) {
            return;
        }
        // Stored first, so the guards in the fourSwitch and fiveSwitch listeners compare against
        // these flags from here on.
        personalDataResult = certificateEntity;
        if (certificateEntity.getIs_qrcode() == 0) {
            oneSwitch.setChecked(true);
        } else {
            oneSwitch.setChecked(false);
        }
        if (certificateEntity.getIs_business() == 0) {
            twoSwitch.setChecked(true);
        } else {
            twoSwitch.setChecked(false);
        }
        if (certificateEntity.getIs_group() == 0) {
            threeSwitch.setChecked(true);
        } else {
            threeSwitch.setChecked(false);
        }
        if (certificateEntity.getIs_phone() == 0) {
            fourSwitch.setChecked(true);
        } else {
            fourSwitch.setChecked(false);
        }
        if (certificateEntity.getIs_uu() == 0) {
            fiveSwitch.setChecked(true);
        } else {
            fiveSwitch.setChecked(false);
        }
    }

    @Override
    public void editData(Object certificateEntity) {
        // A successful edit closes the loading dialog and reloads the profile, so
        // personalDataResult reflects the saved flags before the next switch-four or switch-five
        // change is compared.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getData();
    }

    @Override
    public void onFail() {
        // Errors only close the loading dialog; the switches keep whatever state the user moved
        // them to, and personalDataResult is not reloaded.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
