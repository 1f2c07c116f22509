/*
 * Shows one album post: its text, a swipeable banner of pictures and videos and, when the post
 * belongs to another user, the author's avatar, nickname, level badges and a follow button. The
 * launch intent supplies a mode, read in initView, and an album id, read in initData, which asks
 * the presenter for either the own-album or the other-user detail. Results arrive through the
 * AlbumDetailContract.View callbacks. getDataSuccess stores the entity in data and builds the
 * banner items through RxHelper's doInBackground and onResult; the attention, collect and delete
 * callbacks update the button or close the screen. The more menu's entries depend on the mode, and
 * a video player found in the banner follows the activity's pause, resume and destroy.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.rx.RxHelper;
import com.chad.library.adapter.base.util.rx.RxTaskCall;
import com.hjq.shape.view.ShapeButton;
import com.talbetor.commonhttp.activity.ReportActivity;
import com.talbetor.commonhttp.utils.TUICore;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MultipleTypesAdapter;
import com.talbetor.mofangim.adapter.viewholder.BannerData;
import com.talbetor.mofangim.adapter.viewholder.VideoHolder;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.event.AddAlbumEvent;
import com.talbetor.mofangim.mvp.contract.AlbumDetailContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.presenter.AlbumDetailPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.utils.VipUtil;
import com.talbetor.mofangim.view.PlayerView;
import com.talbetor.mofangim.view.dialog.BottomSelectDialog;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumDetailActivity extends BaseMvpActivity<AlbumDetailPresenter>
    implements AlbumDetailContract.View {
  @BindView(R.id.attention)
  ShapeButton attention;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.avatar)
  CircleImageView avatar;
  @BindView(R.id.nickname)
  TextView nickname;
  @BindView(R.id.content)
  TextView content;

  /**
   * Album id from the intent's "id" extra, or from "album_id" when that is absent. It is used to
   * load the detail and for edit, report, collect and delete.
   */
  private String id;

  /**
   * Author's user id, filled only by getDataSuccess in MODE_OTHER. In every other mode it stays
   * empty, which the avatar and nickname clicks check before parsing it.
   */
  private String albumCreaterUserId = "";

  /**
   * Last loaded detail. It is null until getDataSuccess runs, so export and forward do nothing
   * while it is null.
   */
  AlbumDetailEntity data;

  @Override
  public AlbumDetailPresenter createPresenter() {
    return new AlbumDetailPresenter();
  }

  @Override
  public void onFail(String msg) {
    ToastUtils.showToast(this, msg);
  }

  @OnClick({
      R.id.more,
      R.id.avatar,
      R.id.iv_back,
      R.id.cl_export,
      R.id.nickname,
      R.id.attention,
  })
  public void onViewClicked(View view) {
    // One bundle serves every branch, including the more-menu listener below, which captures it;
    // the edit entry adds "id" to it only when chosen.
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.attention:
        // The presenter gets the author id. initView hides this button in MODE_SELF, MODE_CHAT and
        // MODE_GROUP_ALBUM.
        presenter.attention(albumCreaterUserId);
        break;
      case R.id.avatar:
      case R.id.nickname:
        // Empty until an other-user detail has loaded, so a tap before that, or in the other
        // modes, does nothing. A non-empty value is parsed as a long for the homepage screen.
        if (albumCreaterUserId.isEmpty()) {
          break;
        }
        bundle.putLong("id", Long.parseLong(albumCreaterUserId)); // 用户id
        bundle.putInt("mode", 1); // 查看别人
        startActivity(AlbumHomepageActivity.class, bundle);
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.cl_export:
        if (data != null) {
          bundle.putSerializable("detail", data);
          startActivity(AlbumLongPicActivity.class, bundle);
        }
        break;
      case R.id.more:
        // Menu labels double as action keys: the listener switches on the chosen label's text, so
        // each label added here must match a case below exactly. For example, in MODE_SELF
        // position 1 picks the second title, which opens AddAlbumActivity with the album id.
        List<String> titles = new ArrayList<>();
        if (mode == MODE_CHAT) {
          titles.add("收藏");
          titles.add("转发");
          titles.add("举报");
        } else if (mode == MODE_SELF) {
          titles.add("转发");
          titles.add("编辑");
          titles.add("删除");
        } else {
          titles.add("私信");
          titles.add("语音");
          titles.add("转发");
          titles.add("举报");
        }
        ((BottomSelectDialog.Builder) new BottomSelectDialog.Builder(this)
            .setCanceledOnTouchOutside(true))
            .setDatas(titles)
            .setListener((position, dialog) -> {
              dialog.dismiss();
              switch (titles.get(position)) {
                case "编辑":
                  bundle.putString("id", id);
                  startActivity(AddAlbumActivity.class, bundle);
                  break;
                case "语音":
                  // Starts an audio call to the author through the TUICallingService "call" entry.
                  // It passes a one-element user id array and the type "audio" in the parameter
                  // map.
                  String[] mUserIDs = new String[] { albumCreaterUserId };
                  String type = "audio";// 音频通话
                  Map<String, Object> mapParmas = new HashMap<>();
                  mapParmas.put("userIDs", mUserIDs);
                  mapParmas.put("type", type);
                  com.tencent.qcloud.tuicore.TUICore.callService("TUICallingService", "call", mapParmas);
                  break;
                case "私信":
                  // Opens a one-to-one chat with the author, titled with the nickname currently
                  // shown on screen.
                  Bundle bundle1 = new Bundle();
                  bundle1.putInt("chatType", 1);
                  bundle1.putString("chatId", albumCreaterUserId);
                  bundle1.putString("chatName", nickname.getText().toString());
                  TUICore.startActivity("TUIC2CChatActivity", bundle1);
                  break;
                case "转发":
                  forward();
                  break;
                case "举报":
                  startActivity(new Intent(this, ReportActivity.class)
                      .putExtra("type", ReportActivity.TYPE_ALBUM)
                      .putExtra("id", id));
                  break;
                case "收藏":
                  presenter.collectAlbum(id);
                  break;
                case "删除":
                  presenter.deleteAlbum(id);
                  break;
              }
            })
            .show();
        break;
    }

  }

  /**
   * Offers a forward to a friend. On the first entry it flattens the album's media into one list,
   * serialises it to JSON and opens the member picker with request code 2 and tag "transferAlbum".
   * It returns at once while no detail has loaded.
   */
  private void forward() {
    if (data == null)
      return;

    ((BottomSelectDialog.Builder) new BottomSelectDialog.Builder(this)
        .setCanceledOnTouchOutside(true))
        .setDatas(Arrays.asList("转发到好友", "取消"))
        .setListener((position, dialog) -> {
          dialog.dismiss();
          Bundle bundle = new Bundle();
          List<AlbumImagesBean> list = new ArrayList<>();
          // Order matters: getSp_fm entries come first as type 0, then getTu_images entries as
          // type 1. With two of the first and three of the second, the list holds five items typed
          // 0,0,1,1,1.
          if (data.getSp_fm() != null && data.getSp_fm().size() > 0) {
            for (String item : data.getSp_fm()) {
              AlbumImagesBean albumImagesBean = new AlbumImagesBean();
              albumImagesBean.type = 0;
              albumImagesBean.pic = item;
              list.add(albumImagesBean);
            }
          }
          if (data.getTu_images() != null && data.getTu_images().size() > 0) {
            for (String item : data.getTu_images()) {
              AlbumImagesBean albumImagesBean = new AlbumImagesBean();
              albumImagesBean.type = 1;
              albumImagesBean.pic = item;
              list.add(albumImagesBean);
            }
          }
          switch (position) {
            case 0:
              bundle.putInt("type", 1);
              bundle.putString("title", "选择好友");
              bundle.putString("tag", "transferAlbum");
              bundle.putString("album_id", data.getId());
              bundle.putString("content", data.getTitle());
              bundle.putString("images", GsonUtil.GsonString(list));
              startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
              break;
            case 1:
              dialog.dismiss();
              break;
          }
        })
        .show();
  }

  /**
   * Local follow state. It is set from getGuanzhu() == 1 on load and flipped on each
   * attentionSuccess, so the button reflects a toggle without reloading.
   */
  private boolean isAttention;

  /**
   * Screen modes passed as the "mode" intent extra. They decide which detail request is made,
   * which views are hidden and which more-menu entries appear.
   */
  public static final int MODE_SELF = 0;
  public static final int MODE_OTHER = 1;
  public static final int MODE_CHAT = 2;
  public static final int MODE_GROUP_ALBUM = 3;

  private int mode = MODE_SELF;

  @Override
  protected void initData() {
    // Depends on mode having been read from the intent already. Only MODE_SELF uses the own-album
    // request; every other mode uses the other-user request.
    id = getIntent().getStringExtra("id");
    if (id == null) {
      id = getIntent().getStringExtra("album_id");
    }
    if (mode == MODE_SELF) {
      presenter.getMyDetailData(id);
    } else {
      presenter.getOtherDetailData(id);
    }

  }

  @BindView(R.id.more)
  AppCompatImageView more;

  @BindView(R.id.level)
  AppCompatImageView level;

  @BindView(R.id.member_icon)
  AppCompatImageView member_icon;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_album_detail;
  }

  @Override
  protected void initView() {
    // A missing extra falls back to MODE_SELF.
    mode = getIntent().getIntExtra("mode", MODE_SELF);
    if (mode == MODE_SELF || mode == MODE_CHAT) {
      attention.setVisibility(View.GONE);
    } else if (mode == MODE_GROUP_ALBUM) {

      attention.setVisibility(android.view.View.GONE);
      findViewById(R.id.cl_export).setVisibility(android.view.View.GONE);
      more.setVisibility(android.view.View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // player is set lazily by stopVideo, so it stays null if no video holder was ever found.
    if (player != null) {
      player.onDestroy();
    }
  }

  /**
   * Any AddAlbumEvent delivered on the main thread closes this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AddAlbumEvent event) {
    finish();
  }

  @Override
  public void getDataSuccess(AlbumDetailEntity data) {
    // Stored before the null check, so a null result also clears earlier data, and export and
    // forward then do nothing.
    this.data = data;
    if (data == null) {
      return;
    }

    // The author header is filled only in MODE_OTHER; in the other modes the header is left unset
    // and the author id stays empty.
    if (mode == MODE_OTHER) {
      GlideEngine.loadUserIcon(this.avatar, CommonUtils.getAvatar(data.getAlbum_user().getAvatar()));
      // An empty image string is skipped, so that badge view keeps whatever it showed before.
      if (!data.getAlbum_user().getImage1().isEmpty()) {
        GlideEngine.loadUserIcon(this.level, CommonUtils.getAvatar(data.getAlbum_user().getImage1()));
      }
      if (!data.getAlbum_user().getImage2().isEmpty()) {
        GlideEngine.loadUserIcon(this.member_icon, CommonUtils.getAvatar(data.getAlbum_user().getImage2()));
      }
      this.nickname.setText(data.getAlbum_user().getNickname());

      albumCreaterUserId = data.getAlbum_user().getId();

      isAttention = data.getGuanzhu() == 1;
      setAttentionView(isAttention);

      // A level above 0 shows the level icon chosen by VipUtil. The member icon is made visible
      // only for level 7 with is_level == 1; level 7 with is_level 0 leaves it unchanged. A level
      // of 0 or below hides both icons.
      if (data.getAlbum_user().getLevel() > 0) {
        level.setVisibility(View.VISIBLE);
        if (data.getAlbum_user().getIs_level() == 1) {
          if (data.getAlbum_user().getLevel() == 7) {
            member_icon.setVisibility(View.VISIBLE);
          }
        }
        level.setImageResource(VipUtil.getVipIconRes(false,
            1, data.getAlbum_user().getLevel()));
      } else {
        level.setVisibility(View.GONE);
        member_icon.setVisibility(View.GONE);
      }
    }

    content.setText(data.getTitle());
    // Non-empty getTu_images entries become type 1 banner items, then non-empty getSp_images
    // entries become type 2 items, in that order. onResult hands the list to the banner.
    RxHelper.runOnBackground(new RxTaskCall<List<BannerData>>() {

      @Override
      public List<BannerData> doInBackground() {
        List<BannerData> datas = new ArrayList<>();
        if (data.getTu_images() != null && data.getTu_images().size() > 0) {
          data.getTu_images().forEach(item -> {
            if (!item.isEmpty())
              datas.add(new BannerData(item, 1));
          });
        }
        if (data.getSp_images() != null && data.getSp_images().size() > 0) {
          data.getSp_images().forEach(item -> {
            if (!item.isEmpty())
              datas.add(new BannerData(item, 2));
          });
        }
        return datas;
      }

      @Override
      public void onResult(List<BannerData> datas) {
        // The banner observes this activity's lifecycle and does not loop on its own. Scroll and
        // select events both go through stopVideo with the current position.
        banner.addBannerLifecycleObserver(AlbumDetailActivity.this)
            .isAutoLoop(false)
            .setAdapter(new MultipleTypesAdapter(AlbumDetailActivity.this, datas, data.getTu_images()))
            .setIndicator(new CircleIndicator(AlbumDetailActivity.this))
            .setIndicatorSelectedColor(0xFFFFFFFF)
            .setIndicatorGravity(1)
            .addOnPageChangeListener(new OnPageChangeListener() {
              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                stopVideo(position);
              }

              @Override
              public void onPageSelected(int position) {
                Log.e("--", "position:" + position);
                stopVideo(position);
              }

              @Override
              public void onPageScrollStateChanged(int state) {
              }
            });
      }
    });

  }

  /**
   * Switches the follow button between its followed and not-followed text, text colour and stroke
   * colour.
   */
  private void setAttentionView(boolean isAttention) {
    if (isAttention) {
      attention.setText("已关注");
      attention.getTextColorBuilder().setTextColor(0xffcccccc).intoTextColor();
      attention.getShapeDrawableBuilder().setStrokeColor(0xfff3f4fa).setStrokeColor(0xfff3f4fa).intoBackground();
    } else {
      attention.setText("关注");
      attention.getTextColorBuilder().setTextColor(0xff4396f6).intoTextColor();
      attention.getShapeDrawableBuilder().setStrokeColor(0xff4396f6).intoBackground();
    }
  }

  @Override
  public void attentionSuccess(String message) {
    // Flips the local state instead of reloading the detail.
    isAttention = !isAttention;
    setAttentionView(isAttention);
    ToastUtils.showToast(this, message);
  }

  @Override
  public void collectSuccess(Object o) {
    ToastUtils.show(this, "收藏成功");
  }

  @Override
  public void deleteSuccess(Object o) {
    ToastUtils.show(this, "删除成功");
    // Returns result code 1000 to the launching screen before closing.
    setResult(1000);
    finish();
  }

  PlayerView player;

  /**
   * Looks up the player only while none is cached: it takes the banner adapter's current view
   * holder and, if that is a VideoHolder, keeps its player. Any position other than 0 pauses the
   * cached player. Swiping to page 1 therefore pauses the video, and returning to page 0 does not
   * restart it.
   */
  private void stopVideo(int position) {
    if (player == null) {
      RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
      if (viewHolder instanceof VideoHolder) {
        player = ((VideoHolder) viewHolder).player;
        if (position != 0) {
          player.pause();
        }
      }
    } else {
      if (position != 0) {
        player.pause();
      }
    }
  }

  @Override
  protected void onPause() {
    // Pauses the video when the screen leaves the foreground, and onResume hands control back to
    // the player.
    super.onPause();
    if (player != null) {
      player.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (player != null) {
      player.onResume();
    }
  }

  @Override
  public void onBackPressed() {
    // Releases the player before the default back handling runs. onDestroy also calls
    // player.onDestroy whenever a player was found.
    if (player != null) {
      player.onDestroy();
    }
    super.onBackPressed();
  }
}
