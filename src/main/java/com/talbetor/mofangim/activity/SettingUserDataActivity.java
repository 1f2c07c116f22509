/*
 * Per-contact settings screen: a blacklist switch, two "not see" switches, and rows to report the
 * contact, search the chat history or delete the friend. The contact arrives as the serializable
 * "bean" extra. initView copies its is_black, is_rtkan and is_kanta values into local flags and
 * sets the switches to match. The switch listeners in initData compare each toggle with those
 * flags and send add or remove requests through the presenter. The presenter's success callbacks
 * then write the new state back into the flags, while delete-friend calls the API directly and
 * closes the screen when the server replies.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.activity.ReportActivity;
import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.interfaces.ClearMessageEvent;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.SettingUserDataContract;
import com.talbetor.mofangim.mvp.presenter.SettingUserDataPresenter;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingUserDataActivity extends BaseMvpActivity<SettingUserDataPresenter> implements SettingUserDataContract.View{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_not_see)
    LineControllerView lineNotSee;
    @BindView(R.id.line_not_see_one)
    LineControllerView lineNotSeeOne;
    @BindView(R.id.blackList)
    LineControllerView blackList;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_chat_list)
    LinearLayout llChatList;
    @BindView(R.id.tv_delete_friend)
    TextView tvDeleteFriend;
    private String uid = "";
    private ConfirmDialog confirmDialog;
    private UserDataBean userDataBean;
    /**
     * 1 while the contact is blacklisted, 0 otherwise. It changes only in the presenter success
     * callbacks, so it holds the last state the server accepted, not the switch position.
     */
    private int isBlack;
    /**
     * Confirmed state behind lineNotSee, using the same 1/0 convention as isBlack, and sent with
     * type 1.
     */
    private int isRtkan;
    /**
     * Confirmed state behind lineNotSeeOne, using the same 1/0 convention, and sent with type 2.
     */
    private int isKanta;
    /**
     * Records which switch sent the pending not-see request (1 or 2), so that setAddNotSee and
     * setDelNotSee know which flag to update. A second toggle before the first reply overwrites
     * it.
     */
    private int notSeeType;


    @Override
    protected void initData() {
        // Each switch listener sends a request only when the new state differs from the last
        // confirmed flag, which starts from the bean. Setting a switch to match it sends nothing.
        blackList.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Blacklisting is not sent at once: the request goes out only if the user
                    // confirms the dialog.
                    if (isBlack == 0) {
                        com.talbetor.mofangim.view.dialog.ConfirmDialog confirmDialog = new com.talbetor.mofangim.view.dialog.ConfirmDialog(mContext, R.style.DialogStyle, "添加黑名单，会删除您与TA的好友关系，并且无法收到对方的好友申请，是否确定删除？");
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.show();
                        confirmDialog.setClicklistener(new com.talbetor.mofangim.view.dialog.ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                confirmDialog.dismiss();
                                addBlack();

                            }

                            @Override
                            public void doCancel() {
                                confirmDialog.dismiss();
                                // Unchecking fires this listener again with isChecked false.
                                // isBlack is still 0, so the else branch sends no delete request.
                                blackList.setChecked(false);
                            }
                        });
                    }
                }else {
                    if (isBlack == 1){
                        deleteBlack();
                    }
                }
            }
        });

        lineNotSee.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if ( isRtkan == 0){
                        // For example, turning lineNotSee on while isRtkan is 0 sets notSeeType to
                        // 1 and calls setAddNotSee(id, 1). If that succeeds, setAddNotSee sets
                        // isRtkan to 1, and turning the switch off later sends setDelNotSee(id,
                        // 1).
                        notSeeType = 1;
                        presenter.setAddNotSee(userDataBean.getId()+"",1);
                    }
                }else {
                    if (isRtkan == 1){
                        notSeeType = 1;
                        presenter.setDelNotSee(userDataBean.getId()+"",1);
                    }
                }
            }
        });
        lineNotSeeOne.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    if ( isKanta == 0){
                        notSeeType = 2;
                        presenter.setAddNotSee(userDataBean.getId()+"",2);
                    }
                }else {
                    if (isKanta == 1){
                        notSeeType = 2;
                        presenter.setDelNotSee(userDataBean.getId()+"",2);
                    }
                }
            }
        });
    }

    /**
     * The numeric id is sent as a string by appending it to "".
     */
    private void deleteBlack() {
        presenter.delBlackFriends(userDataBean.getId()+"");
    }

    private void addBlack() {
        presenter.addBlackFriends(userDataBean.getId()+"");
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("资料设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All later code reads userDataBean, so this extra must be present. A missing bean makes
        // the next line throw.
        userDataBean= (UserDataBean) getIntent().getSerializableExtra("bean");
        isBlack = userDataBean.getIs_black();
        isRtkan = userDataBean.getIs_rtkan();
        isKanta = userDataBean.getIs_kanta();
        blackList.setChecked(userDataBean.getIs_black() == 1);
        lineNotSee.setChecked(userDataBean.getIs_rtkan() ==1);
        lineNotSeeOne.setChecked(userDataBean.getIs_kanta() == 1);
    }

    /**
     * Only the loading dialog is closed. The flags keep their old values while the switch stays
     * where the user put it, so toggling it back sends no request because it then matches the
     * flag.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void addBlackFriends(Object bean) {
        // Runs only after a successful add, so isBlack follows the server rather than the switch.
        isBlack = 1;

    }

    @Override
    public void delBlackFriends(Object bean) {
        isBlack = 0;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_data_setting;
    }

    @Override
    public SettingUserDataPresenter createPresenter() {
        return new SettingUserDataPresenter();
    }

    @Override
    public void setAddNotSee(Object bean) {
        // Any notSeeType other than 1 is treated as the second switch and updates isKanta.
        if (notSeeType == 1) {
            isRtkan = 1;
        } else {
            isKanta = 1;
        }

    }

    @Override
    public void setDelNotSee(Object bean) {
        if (notSeeType == 1) {
            isRtkan = 0;
        } else {
            isKanta = 0;
        }

    }

    @OnClick({R.id.ll_report, R.id.ll_chat_list, R.id.tv_delete_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_report://举报
                // Each branch returns early if no contact was loaded, so no screen or request is
                // started without an id.
                if (userDataBean == null) {
                    return;
                }
                Intent reportIntent = new Intent(mContext, ReportActivity.class);
                reportIntent.putExtra("type", ReportActivity.TYPE_USER);
                reportIntent.putExtra("id", userDataBean.getId()+"");
                startActivity(reportIntent);
                break;
            case R.id.ll_chat_list://聊天记录
                if (userDataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("uid", userDataBean.getId()+"");
                bundle.putBoolean("isGroup", false);
                bundle.putString("search_key_words", "");
                // Opens the message search screen by name through TUICore. It targets this
                // contact's one-to-one chat (isGroup false) with empty keywords.
                TUICore.startActivity("SearchMoreMsgListActivity", bundle);
                break;
            case R.id.tv_delete_friend:
                if (userDataBean == null) {
                    return;
                }
                // The loading dialog stays up until one of the two callbacks below closes it.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                RetrofitClient.getInstance().getRetrofit().create(ApiService.class).deleteFriend(userDataBean.getId() + "").enqueue(new Callback<BaseJson<Object>>() {
                    @Override
                    public void onResponse(Call<BaseJson<Object>> call, Response<BaseJson<Object>> response) {
                        // Retrofit calls onResponse for every HTTP reply whatever its status. The
                        // body is null for an error status or an unknown code: nothing was deleted.
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (response.body() == null) {
                            ToastUtils.showToast(mContext, "服务器返回错误:" + response.message() + response.code());
                            return;
                        }
                        // Any non-null body counts as a successful delete. Subscribers get a
                        // ClearMessageEvent for this id, and the caller receives
                        // Constants.RESULT_CODE with the id under "uid".
                        EventBusHelper.post(new ClearMessageEvent(userDataBean.getId() + ""));
                        setResult(Constants.RESULT_CODE,new Intent().putExtra("uid",userDataBean.getId()));
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseJson<Object>> call, Throwable t) {
                        // Network or conversion failures are passed to the shared handler, and the
                        // screen stays open.
                        ExceptionHandler.handleException(t);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }
                });
                break;
            default:
                break;
        }
    }
}
