/*
 * Shows the account cancellation agreement and carries out account cancellation. initData sets the
 * title and back button and asks the presenter for the agreement HTML, which
 * getCancellationHtmlSuccess displays. The cancel button opens a confirmation dialog, and
 * confirming calls presenter.cancellation. On success the user is logged out of the IM session,
 * local state is wiped, and the app returns to the login screen.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.jpush.LibJPush;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.mvp.contract.CancellationContract;
import com.talbetor.mofangim.mvp.presenter.CancellationPresenter;
import com.talbetor.mofangim.utils.LoginUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class CancellationActivity extends BaseMvpActivity<CancellationPresenter> implements CancellationContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    TextView content;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("注销协议");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.getCancellationHtml();
    }

    @Override
    protected void initView() {
        // Clicking only opens the dialog; nothing is sent until doConfirm runs.
        findViewById(R.id.cancelation).setOnClickListener(v -> {

            final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定要注销此账号吗？");
            confirmDialog.show();
            confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // The dialog is dismissed before the cancellation request starts.
                    confirmDialog.dismiss();
                    presenter.cancellation();
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();

                }
            });

        });
    }

    @Override
    public CancellationPresenter createPresenter() {
        return new CancellationPresenter();
    }

    @Override
    public void getCancellationHtmlSuccess(String data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Html.fromHtml converts the returned markup into styled text for the TextView.
        content.setText(Html.fromHtml(data));
    }

    @Override
    public void onFail() {
        // The loading dialog is closed before the base class handles the failure.
        ProgressDialogUtils.cancelLoadingDialog();
        super.onFail();
    }

    @Override
    public void cancellationSuccess(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Both outcomes of the IM logout run the same cleanup, so a failed logout still ends the
        // session locally. That cleanup clears the push alias, wipes stored preferences, posts a
        // "logout" event, starts the login screen and finishes every activity AppManager tracks.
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
}
