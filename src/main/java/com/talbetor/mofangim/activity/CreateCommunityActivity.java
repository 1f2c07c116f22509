/*
 * Collects a community name, a notice and a public/private switch, then asks the presenter to
 * create the community. The switch sets is_public, which the sure button reads together with the
 * trimmed text fields. If either field is blank, its hint is shown as a toast and nothing is sent.
 * On success, create posts "update" through EventBusHelper, closes the loader and finishes the
 * screen. onFail only closes the loader, so the form stays filled in for another try.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.CreateCommunityContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.presenter.CreateCommunityPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.SwitchButton;

public class CreateCommunityActivity extends BaseMvpActivity<CreateCommunityPresenter> implements CreateCommunityContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.one_switch)
    SwitchButton oneSwitch;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * 1 when the switch is on and 0 when it is off; it starts at 0, so a switch that never fires
     * its listener sends 0.
     */
    private int is_public=0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_community;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("创建社区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        oneSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked){
                    is_public=1;
                }else {
                    is_public=0;
                }
            }
        });
    }

    @Override
    public CreateCommunityPresenter createPresenter() {
        return new CreateCommunityPresenter();
    }

    @Override
    public void getCommunityData(CommunityDataBean bean) {

    }

    @Override
    public void communityApply(Object bean) {

    }

    @Override
    public void create(Object bean) {
        // Screens subscribed to the "update" event are told before this one closes.
        EventBusHelper.post("update");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @OnClick({R.id.sure_tv})
    public void onClick() {
        // The field's hint is used as the error message; for example, an empty name shows the name
        // field's hint as a toast.
        if (etName.getText().toString().trim().equals("")){
            ToastUtils.showToast(mContext,etName.getHint().toString().trim());
            return;
        }
        if (etNotice.getText().toString().trim().equals("")){
            ToastUtils.showToast(mContext,etNotice.getHint().toString().trim());
            return;
        }
        // The loading dialog stays open until create or onFail closes it.
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        // The values are trimmed again here, so leading and trailing spaces are never sent.
        presenter.create(etName.getText().toString().trim(),etNotice.getText().toString().trim(),is_public);
    }
}
