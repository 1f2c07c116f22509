/*
 * Shows one collected voice message from the intent extra "bean", with its length, sender and
 * time. Tapping the sound row plays it through the shared AudioPlayer singleton. Playback toggles:
 * tapping while the same clip plays stops it, and tapping while another clip plays switches to
 * this one. An animated icon runs during playback and is reset on the UI thread when the player
 * reports completion. The more menu here acts only on delete, which goes through the presenter and
 * ends with an "updateCollection" event and finish; onPause stops playback.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;
import com.talbetor.mofangim.mvp.presenter.MyCollectionListPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;

public class MyCollectionSoundDetailsActivity extends BaseMvpActivity<MyCollectionListPresenter> implements MyCollectionListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sound_length)
    TextView tvSoundLength;
    @BindView(R.id.iv_sound_icon)
    ImageView audioPlayImage;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_sound)
    LinearLayout llSound;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    private MyCollectionBean.DataDTO bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection_sound;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bean = (MyCollectionBean.DataDTO) intent.getSerializableExtra("bean");
        // The length is shown as the times value followed by a closing quote mark, e.g. 12 becomes
        // 12”.
        tvSoundLength.setText(bean.getTimes() + "”");
        tvSource.setText(bean.getNickname());
        tvTime.setText(bean.getCreateTime());
        tvResource.setText("来自 " + bean.getNickname() + " " + bean.getCreateTime());

        // Attached here rather than through @OnClick, so the binding's unbind never removes it.
        llSound.setOnClickListener(v -> {
            // Trace: with clip A playing, a tap on A stops it and returns, toggling it off. With
            // clip B playing, the tap stops B, falls through and starts A.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                if (TextUtils.equals(AudioPlayer.getInstance().getPath(), bean.getContent())) {
                    return;
                }
            }

            // Checked after stopping, so a tap on an item with no content still silences whatever
            // was playing.
            if (TextUtils.isEmpty(bean.getContent())) {
                ToastUtil.toastShortMessage(TUIChatService.getAppContext().getString(R.string.voice_play_tip));
                return;
            }

            audioPlayImage.setImageResource(R.drawable.play_collection_voice_message);
            // The local reference lets the completion callback stop the same animation instance
            // that was started here.
            AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayImage.getDrawable();
            animationDrawable.start();
            AudioPlayer.getInstance().startPlay(bean.getContent(), new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {
                    // The callback can arrive after unbind has nulled the field, so the view is
                    // checked both here and inside the runnable.
                    if(audioPlayImage == null) {
                        return;
                    }
                    // post moves the icon reset onto the UI thread whatever thread the callback
                    // runs on.
                    audioPlayImage.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stopped before the null check, because the local drawable reference
                            // stays valid even after unbind.
                            animationDrawable.stop();
                            if(audioPlayImage == null) {
                                return;
                            }
                            audioPlayImage.setImageResource(R.drawable.ic_collection_sound_icon);
                        }
                    });

                }
            });
        });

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

    @OnClick(R.id.iv_more)
    public void onClick() {
        // A new dialog is created per tap. Only position 3, delete, triggers an action, and every
        // choice dismisses the dialog.
        MyCollectionMoreDialog dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle,bean.getType());
        dialog.show();
        dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {

            @Override
            public void doConfirm(int position) {
                if (position == 3) {
                    presenter.getDelCollection(bean.getId());
                }
                dialog.dismiss();

            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is a singleton that outlives this activity, so it is stopped here to keep a
        // clip from playing after the screen is left.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(MyCollectionBean bean) {

    }

    @Override
    public void getDelCollection(Object bean) {
        // Posts the refresh event before finishing, so listeners of "updateCollection" hear of the
        // deletion.
        EventBusHelper.post("updateCollection");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
