/*
 * Lets the user edit an agent profile made of a nickname and an avatar image, then submits it
 * through the presenter. Existing values arrive as a serialized intent extra and prefill the form.
 * Picking an image starts an upload, and the upload callback stores the returned URL in
 * header_image, which the submit step requires. Submitting shows a loading dialog. The success
 * callback dismisses it and closes the screen, and onFail dismisses it on error.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.AgentManagementContract;
import com.talbetor.mofangim.mvp.model.AddAgentBean;
import com.talbetor.mofangim.mvp.model.AgentListBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.AgentManagementPresenter;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class SettingAgentDataActivity extends BaseMvpActivity<AgentManagementPresenter> implements AgentManagementContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_del_one)
    ImageView ivDelOne;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_del_two)
    ImageView ivDelTwo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    /**
     * header_image holds the avatar URL that will be submitted; an empty value means no avatar and
     * blocks submission.
     */
    private String header_image = "", bg_image = "";
    /**
     * Passed to the picker as the current selection and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PersonalDataResult personalDataResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_agent_data;
    }

    @Override
    protected void initData() {
        // The form is prefilled only when the extra is present and its title is non-null.
        // Otherwise the form starts empty and header_image stays empty, so an avatar must be
        // uploaded before submitting.
        personalDataResult = (PersonalDataResult) getIntent().getSerializableExtra("bean");
        if (personalDataResult != null) {
            if (personalDataResult.getZuoxi_title() != null) {
                etNickName.setText(personalDataResult.getZuoxi_title());
                GlideUtils.load(this.mContext, personalDataResult.getZuoxi_logo(), ivHeader, new RequestOptions());
                ivDelOne.setVisibility(View.VISIBLE);
                // Keeping the existing logo as the value to submit lets the user save without
                // uploading again.
                header_image = personalDataResult.getZuoxi_logo();
            }
        }
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("设置资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onFail() {
        super.onFail();
        // Dismisses the loading dialog opened by the submit, so it does not stay on screen after a
        // failed request.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public AgentManagementPresenter createPresenter() {
        return new AgentManagementPresenter();
    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {

    }

    @OnClick({R.id.iv_header, R.id.iv_bg, R.id.iv_del_one, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header://头像
                // Opens the picker with the current selection. Each chosen image's local path is
                // uploaded as a separate request, and every response lands in uploadImage, so with
                // several images the last response to arrive sets the avatar.
                PictureSelectorUtils.getPic((FragmentActivity) this.mContext, selectList, Constants.selectMax, 1, 1, 1, true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        selectList = result;
                        // An empty result uploads nothing and leaves the current avatar as it is.
                        if (selectList.size() > 0) {
                            for (LocalMedia localMedia : selectList) {
                                String path = ImageUtils.getPathFromLocalMedia(localMedia);
                                presenter.uploadImage(UserCenterActivity.getBody(path));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case R.id.iv_del_one://头像删除
                // Clearing header_image makes the submit check fail until a new image is uploaded.
                header_image = "";
                ivHeader.setImageResource(R.mipmap.ic_add_image_one);
                ivDelOne.setVisibility(View.GONE);
                break;

            case R.id.tv_sure://确定
                String title = etNickName.getText().toString().trim();
                // An empty or whitespace-only nickname shows the field's hint text as the message
                // and stops the submit.
                if (title.equals("")) {
                    ToastUtils.showToast(this.mContext, etNickName.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(header_image)) {
                    ToastUtils.showToast(this.mContext, "请上传头像");
                    return;
                }
                // The dialog is closed in getSettingAgentData on success or in onFail on error;
                // the third argument is sent empty.
                ProgressDialogUtils.createLoadingDialog((Activity) this.mContext);
                presenter.settingAgentData(title, header_image, "");
                break;
        }
    }

    @Override
    public void getAgentList(List<AgentListBean> list) {

    }

    @Override
    public void getAddAgent(AddAgentBean addAgentBean) {

    }

    @Override
    public void getAddAgentBaizhu(Object o) {

    }

    @Override
    public void getSettingAgentData(Object o) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void getEndSession(Object data, String code) {

    }

    @Override
    public void uploadImage(UploadImage uploadImage) {
        header_image = uploadImage.getFullurl();
        GlideUtils.load(this.mContext, uploadImage.getFullurl(), ivHeader, new RequestOptions());
        ivDelOne.setVisibility(View.VISIBLE);
    }
}
