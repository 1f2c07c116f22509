/*
 * Shows the about screen: the app version, plus rows that open a complaint screen, check for
 * updates, show a feature introduction and open two agreement pages. The layout comes from view
 * binding in initView, and initViewEvents reads that binding. Update and introduction requests go
 * through AboutPresenter, which answers through getVersion, getRuleSuccess or onFail. Both kinds
 * of page open WebViewActivity: the introduction passes the text itself as "content", and the
 * agreements pass a "url".
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.view.View;

import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.UrlConfig;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityAboutBinding;
import com.talbetor.mofangim.mvp.contract.AboutContract;
import com.talbetor.mofangim.mvp.model.VersionResult;
import com.talbetor.mofangim.mvp.presenter.AboutPresenter;
import com.talbetor.mofangim.utils.AppUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.UpdateDialog;

public class AboutActivity extends BaseMvpActivity<AboutPresenter> implements AboutContract.View {
    private ActivityAboutBinding binding;

    @Override
    protected int getLayoutResId() {
        // Returns 0 because the layout is inflated through ActivityAboutBinding in initView
        // instead.
        return 0;
    }

    @Override
    protected void initView() {
        // binding is assigned here and read in initViewEvents, so that method relies on this one
        // having run first.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.head.toolbarTitle.setText("关于魔方X");
        binding.head.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A version name of 1.2.0 is shown as v1.2.0.
        String versionName ="v"+ AppUtils.getVersionName(this);

        binding.tvVersionName.setText(versionName);
    }

    @Override
    protected void initData() {
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void initViewEvents() {
        binding.llTousu.setOnClickListener(view -> goToActivity(ComplainAcitivity.class));

        // The presenter's reply comes back through getVersion(VersionResult) below.
        binding.llNewVersion.setOnClickListener(view -> presenter.getVersion());

        // Answered through getRuleSuccess on success or onFail on error.
        binding.llIntrouce.setOnClickListener(view -> presenter.getRule());

        binding.llUserProtocol.setOnClickListener(view -> gotoAgreement(UrlConfig.getUserProtocol(),"用户协议"));

        binding.llUserPrivacyProtocol.setOnClickListener(view -> gotoAgreement(UrlConfig.getUserPrivacyProtocol(),"隐私政策"));
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getVersion(VersionResult data) {
        // A null result does nothing, with no toast.
        if (data != null) {
            // In audit mode the screen always reports the app as up to date, whatever the versions
            // are.
            if (!data.isAuditMode()) {
                // This is a plain string comparison, not a numeric one: a server version of
                // 3.18.26 or 3.18.24 against a local 3.18.25 both offer the update dialog.
                if (!data.getAndroid_version().equals(AppUtils.getVersionName(mContext))) {
                    // Skips the dialog while the activity is finishing, so no window is attached
                    // to a closing screen.
                    if (!isFinishing()) {

                        String info = "1、修复bug，提升流畅度，\n2、优化页面，提升用户体验。";
                        // The dialog shows the server version, the current time as the update time
                        // and the fixed log above; it forces the update only when android_switch
                        // is exactly "1".
                        new UpdateDialog.Builder(this)
                                .setVersionName(data.getAndroid_version())
                                .setUpDateTime(CommonUtils.getSystemTime2())
                                .setUpdateLog(info)
                                .setDownloadUrl(data.getAndroid_url())
                                .setForceUpdate(data.getAndroid_switch().equals("1"))
                                .show();
                    }

                } else {
                    ToastUtils.showToast(mContext, "已是最新版本");
                }
            } else {
                ToastUtils.showToast(mContext, "已是最新版本");
            }

        }
    }


    @Override
    public void getRuleSuccess(String data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // The introduction text is passed directly as "content", not as a url.
        startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("content", data)
                .putExtra("title", "功能介绍"));
    }


    /**
     * Agreement pages are opened by url, with the given title shown in WebViewActivity.
     */
    private void gotoAgreement(String url,String title) {
        startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
        );
    }
}
