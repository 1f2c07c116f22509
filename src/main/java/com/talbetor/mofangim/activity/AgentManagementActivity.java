/*
 * Manages a user's agents: it lists them, shows the agent profile's title and image, and lets the
 * user add an agent, end an agent's session, copy its number or link, or attach a note. Requests
 * go through AgentManagementPresenter, and results come back through the
 * AgentManagementContract.View callbacks, which refresh the list or the profile panel. The profile
 * is reloaded on every onResume and kept in personalDataResult, which gates the settings and add
 * actions. Each request that opens the loading dialog has a callback, plus onFail, that closes it.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.interfaces.ClearMessageEvent;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyAgentManageAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.AgentManagementContract;
import com.talbetor.mofangim.mvp.model.AddAgentBean;
import com.talbetor.mofangim.mvp.model.AgentListBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.AgentManagementPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.talbetor.mofangim.view.dialog.ChangeNikeDialog;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐席管理
 */
public class AgentManagementActivity extends BaseMvpActivity<AgentManagementPresenter> implements AgentManagementContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_agent)
    RecyclerView rlAgent;
    @BindView(R.id.iv_my_code)
    ImageView ivMyCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_agent_data)
    LinearLayout llAgentData;
    @BindView(R.id.ll_setting_agent)
    LinearLayout llSettingAgent;

    /**
     * Initial empty backing list handed to the adapter; later results replace it through
     * setNewData in getAgentList.
     */
    private List<AgentListBean> mList = new ArrayList<>();
    private MyAgentManageAdapter myAgentManageAdapter;
    /**
     * Profile from the latest getData callback. It is null until the first one arrives, and while
     * it is null the settings row and the add button ignore clicks.
     */
    private PersonalDataResult personalDataResult;
    /**
     * Both dialogs are built on first use and reused, and their click listeners are set again each
     * time they are shown.
     */
    private ConfirmDialog confirmDialog;
    private ChangeNikeDialog dialog;
    /**
     * URL of the agent image. It is set only in getData when the profile has an agent title, and
     * while it is empty the save button does nothing.
     */
    private String code_url = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agent_management;
    }


    @Override
    protected void initData() {
        // Uses myAgentManageAdapter, which is created only in initView, so initView must have run
        // before this method.
        presenter.getAgentList();
        myAgentManageAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_one:
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    // Ending a session sends the item's number and im_id as strings; getEndSession
                    // then closes the dialog and refreshes the list.
                    presenter.getEndSession(myAgentManageAdapter.getItem(position).getNumber() + "", myAgentManageAdapter.getItem(position).getIm_id() + "");
                    break;
                case R.id.tv_two:
                    CommonUtils.getCopyText(mContext, myAgentManageAdapter.getItem(position).getNumber() + "");
                    break;
                case R.id.tv_three:
                    CommonUtils.getCopyText(mContext, myAgentManageAdapter.getItem(position).getUrl());
                    break;
                case R.id.tv_four:
                    // The note dialog is reused, so its listener is replaced on each click to
                    // capture the position just tapped.
                    if (dialog == null) {
                        dialog = new ChangeNikeDialog(mContext, R.style.DialogStyle, "", "添加备注", "请输入备注");
                    }
                    dialog.show();
                    dialog.setClicklistener(new ChangeNikeDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String s) {
                            dialog.dismiss();
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            // Sends the item's id and the entered note text; getAddAgentBaizhu
                            // reloads the list afterwards.
                            presenter.getAddAgentBaizhu(myAgentManageAdapter.getItem(position).getId() + "", s);
                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
                    break;

            }
        }));
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.agent_management));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlAgent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Vertical list with a 10dp gap in gray3 between items; focus and nested scrolling are
        // turned off for the list.
        rlAgent.addItemDecoration(new RecyclerSpacingItemDecoration(mContext,
                LinearLayout.VERTICAL, DensityUtil.dp2px(mContext, 10), 0, 0, mContext.getResources().getColor(
                R.color.gray3)));
        myAgentManageAdapter = new MyAgentManageAdapter(R.layout.item_my_agent_list, mList);
        rlAgent.setAdapter(myAgentManageAdapter);
        rlAgent.setFocusable(false);
        rlAgent.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen returns, for example after editing in
        // SettingAgentDataActivity, so the title, image and is_zx check stay current.
        presenter.getData();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public AgentManagementPresenter createPresenter() {
        return new AgentManagementPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && requestCode == 1) {
            data.getExtras();
        }
    }

    @OnClick({R.id.ll_setting_agent, R.id.tv_save, R.id.tv_sure})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_setting_agent:
                if (personalDataResult == null) {
                    return;
                }
                // Passes the whole profile to the settings screen as the Serializable extra
                // "bean".
                bundle.putSerializable("bean", personalDataResult);
                startActivity(SettingAgentDataActivity.class, bundle);
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(code_url)) {
                    return;
                }
                // Downloads the agent image as a Bitmap through Glide and hands it to
                // ImageUtils.saveImage once it has loaded. Only onResourceReady acts, so a failed
                // load saves nothing.
                Glide.with(mContext)
                        .asBitmap()
                        .load(code_url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ImageUtils.saveImage(mContext, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                break;

            case R.id.tv_sure:
                if (personalDataResult == null) {
                    return;
                }
                // An is_zx of 0 means the agent profile has not been set, so adding is refused
                // with a toast until it has been.
                if (personalDataResult.getIs_zx() == 0) {
                    ToastUtils.showToast(mContext, "设置资料之后才能增加坐席");
                    return;
                }

                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定增加一个坐席吗？");
                }
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        // Adds an agent with an empty argument; getAddAgent then closes the
                        // dialog, reloads the list and greets the new agent.
                        presenter.getAddAgent("");
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });


                break;
        }

    }

    @Override
    public void getData(PersonalDataResult certificateEntity) {
        personalDataResult = certificateEntity;
        // A null agent title hides the panel; otherwise the panel shows the title, loads the image
        // and keeps its URL for saving.
        if (certificateEntity.getZuoxi_title() == null) {
            llAgentData.setVisibility(View.GONE);
        } else {
            llAgentData.setVisibility(View.VISIBLE);
            tvName.setText(certificateEntity.getZuoxi_title());
            GlideUtils.load(mContext, certificateEntity.getImg(), ivMyCode, new RequestOptions());
            code_url = certificateEntity.getImg();
        }

    }

    @Override
    public void getAgentList(List<AgentListBean> list) {
        // The list view is hidden when the result is empty and shown otherwise; the adapter
        // receives the new list in both cases.
        if (list.size() > 0) {
            rlAgent.setVisibility(View.VISIBLE);
        } else {
            rlAgent.setVisibility(View.GONE);
        }
        myAgentManageAdapter.setNewData(list);
    }

    @Override
    public void getAddAgent(AddAgentBean object) {
        // The dialog closes and the list reloads even when the result is null; only the greeting
        // needs the new agent's data.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getAgentList();
        if (object == null) return;
        // Sends a one-to-one text message to the new agent's im_id with no group, priority 0, no
        // limit to online users and no offline push info. The read-receipt flag follows the
        // TUIChat general config.
        V2TIMMessage join = V2TIMManager.getMessageManager().createTextMessage("创建坐席成功，开始聊天吧！");
        String userID = object.getIm_id() + "";

        join.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(join, userID, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String desc) {
                // A send failure shows the SDK's error text; the loading dialog was already closed
                // above.
                ToastUtils.showToast(mContext, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }
        });


    }

    @Override
    public void getEndSession(Object registerEntity, String im_id) {
        // Posts a ClearMessageEvent carrying the agent's im_id on the event bus, before the toast
        // and the list refresh.
        EventBusHelper.post(new ClearMessageEvent(im_id + ""));
        ToastUtils.showToast(mContext, "会话结束");
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getAgentList();
    }

    @Override
    public void getAddAgentBaizhu(Object object) {
        // Reloads the list so the new note shows, then closes the dialog opened in the note
        // dialog's confirm.
        presenter.getAgentList();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void uploadImage(UploadImage uploadImage) {

    }

    @Override
    public void getSettingAgentData(Object object) {

    }


}
