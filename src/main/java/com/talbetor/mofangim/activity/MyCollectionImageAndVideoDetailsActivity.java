/*
 * Shows one collected image or video passed in through the intent extra "bean" and lets the user
 * forward it to a friend, forward it to a group, or delete it from the collection. initData picks
 * the mode from the bean's type: type 2 is shown as an image whose content is loaded directly, and
 * any other type as a video whose cover image is loaded with a play badge. onClick handles the
 * more menu and the preview tap. Deletion goes through the presenter, and getDelCollection posts
 * "updateCollection" on the event bus and closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;
import com.talbetor.mofangim.mvp.presenter.MyCollectionListPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.ImageDialogOne;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;

public class MyCollectionImageAndVideoDetailsActivity extends BaseMvpActivity<MyCollectionListPresenter> implements MyCollectionListContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.tv_resource)
    TextView tvResource;

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Created on the first tap of the more icon and reused afterwards; its type argument is fixed
     * from bean at that moment.
     */
    private MyCollectionMoreDialog dialog;
    /**
     * Precondition: the launching screen must put a serializable DataDTO under "bean"; initData
     * dereferences it without a null check.
     */
    private MyCollectionBean.DataDTO bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection_image_video;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bean = (MyCollectionBean.DataDTO) intent.getSerializableExtra("bean");
        // Example: type 2 loads content as the picture and hides the play icon; type 3, or any
        // value other than 2, loads videoImage and shows the play icon.
        if (bean.getType() == 2) {
            GlideUtils.load(mContext, bean.getContent(), ivVideoBg, new RequestOptions());
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, bean.getVideoImage(), ivVideoBg, new RequestOptions());
        }
         // Source line: a fixed prefix, then the nickname and the creation time separated by a
         // space.
         tvResource.setText("来自 " + bean.getNickname() + " " + bean.getCreateTime());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    @Override
    public MyCollectionListPresenter createPresenter() {
        return new MyCollectionListPresenter();
    }

    @OnClick({R.id.iv_more, R.id.iv_video_bg})
    public void onClick(View view) {
        // A fresh bundle is made on each click and captured by the dialog listener below, so
        // extras from one menu choice never carry over into the next tap.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_more:
                if (dialog == null) {
                    dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle,bean.getType());
                }
                dialog.show();
                // The listener is replaced on every tap after show, so it always uses the current
                // bean and this tap's bundle.
                dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int position) {
                        // Positions: 1 opens the friend picker with request code 2, 2 opens the
                        // group picker with request code 3, and 3 deletes. Any other value only
                        // dismisses the dialog.
                        if (position == 1) {//转发给好友
                            bundle.putInt("type", 1);
                            bundle.putString("title", "选择好友");
                            if (bean.getType() == 2) {
                                bundle.putString("tag", "transferImage");
                                bundle.putString("content", bean.getContent());
                            } else {
                                bundle.putString("tag", "transferVideo");
                                bundle.putString("content", bean.getContent());
                                bundle.putString("video_image", bean.getVideoImage());
                                bundle.putInt("video_times", bean.getTimes());
                            }
                            startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
                        } else if (position == 2) {
                            bundle.putInt("type", 1);
                            bundle.putString("title", "选择群聊");
                            if (bean.getType() == 2) {
                                bundle.putString("tag", "transferImage");
                                bundle.putString("content", bean.getContent());
                            } else {
                                bundle.putString("tag", "transferVideo");
                                bundle.putString("content", bean.getContent());
                                bundle.putString("video_image", bean.getVideoImage());
                                bundle.putInt("video_times", bean.getTimes());
                            }
                            startActivityForResult(SelectMyGroupActivityOne.class, bundle, 3);
                        } else if (position== 3) {
                            // Deletion is keyed on the bean id. The dialog is dismissed as soon as
                            // the request is issued, not when it completes.
                            presenter.getDelCollection(bean.getId());
                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_video_bg:
                // Images open in an in-place dialog; videos go to VideoScanActivity with the
                // content path, the cover image and release set to false.
                if (bean.getType() == 2) {
                    // A new dialog is created on each tap, and both of its buttons only dismiss
                    // it.
                    ImageDialogOne imageDialog = new ImageDialogOne(mContext, R.style.DialogStyle, bean.getContent());
                    imageDialog.show();
                    imageDialog.setClicklistener(new ImageDialogOne.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            imageDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            imageDialog.dismiss();
                        }
                    });
                } else {
                    bundle.putString("path", bean.getContent());
                    bundle.putString("image", bean.getVideoImage());
                    bundle.putBoolean("release", false);
                    startActivity(VideoScanActivity.class, bundle);
                }
                break;
        }
    }


    @Override
    public void onFail() {
        super.onFail();
        // Hides any loading dialog still showing when a request fails, after the base class has
        // handled the failure.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(MyCollectionBean bean) {

    }

    @Override
    public void getDelCollection(Object bean) {
        // Listeners of "updateCollection" get the event before this screen finishes.
        EventBusHelper.post("updateCollection");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and the annotated fields stay null until
        // then.
        ButterKnife.bind(this);
    }
}
