/*
 * Shows one user's profile card: initView finds the views and sets up the toolbar and a horizontal
 * strip of moments images, initData works out whose profile it is by comparing the "id" extra with
 * the stored "uid" and wires the click handlers, and onResume asks the presenter for the data each
 * time the screen comes to the front. The presenter answers through getUserData and
 * getUserGroupInfoSuccess, which fill the views and keep userDataBean and userGroupInfo. Most
 * click handlers read userDataBean, so they do nothing until the first reply has arrived. Other
 * screens are opened either by class or by name through TUICore.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.commonhttp.adapter.UserDataFriendCircleImageListAdapter;
import com.talbetor.commonhttp.base.BaseMvpActivity;
import com.talbetor.commonhttp.contract.UserDataContract;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.commonhttp.model.UserGroupInfoBean;
import com.talbetor.commonhttp.portals.CallingService;
import com.talbetor.commonhttp.portals.PortalS;
import com.talbetor.commonhttp.presenter.UserDataPresenter;
import com.talbetor.commonhttp.utils.AppConfig;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.TUICore;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.dialog.ImageDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：用户资料
 */
public class UserDataActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.View {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private RecyclerView recyclerView1;
    private UserDataFriendCircleImageListAdapter mAdapter;
    private CircleImageView iv_head;
    private ImageView iv_more;
    private ImageView iv_lh;
    private TextView tv_nickName;
    private TextView tv_remarks;
    private TextView tv_id;
    private TextView tv_copy;
    private TextView tv_label;
    private TextView tv_label_text;
    private TextView tv_send;
    private TextView tv_video_call;
    private RelativeLayout ll_friend_circle;
    private LinearLayout ll_label;
    private LinearLayout ll_more_data;
    private LinearLayout ll_share;
    private LinearLayout llGroupInfo;
    private LinearLayout llAlbum;
    /**
     * Initial, empty backing list given to the adapter in initView; later data reaches the adapter
     * through setNewData instead.
     */
    private List<UserDataBean.FriCirclesDTO> mList = new ArrayList<>();
    /**
     * Reused on every getUserData reply: it is cleared and then refilled with the user's moments
     * before part or all of it is passed to the adapter.
     */
    List<UserDataBean.FriCirclesDTO> mList1 = new ArrayList<>();
    /**
     * Profile owner's id; stays "0" when the intent carries no "id" extra.
     */
    private String userId = "0";
    /**
     * Logged-in user's id as a string, compared with userId to choose between own-profile and
     * other-profile behaviour.
     */
    private String selfId;
    /**
     * Mf_id of the loaded user, copied by tv_copy; it is empty until getUserData has run.
     */
    private String mid = "";
    private UserDataBean userDataBean;
    private UserGroupInfoBean.Group userGroupInfo;
    /**
     * 1 for one's own profile and 2 for someone else's, set in initData; the same 1/2 convention
     * is sent as the "tag" extra to WechatMomentsActivity.
     */
    private int tag = 0;

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rl_image);
        //标题
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        //朋友圈列表
        recyclerView1 = (RecyclerView) findViewById(R.id.rl_friend_circle);
        //头像
        iv_head = (CircleImageView) findViewById(R.id.iv_head_image);
        //更多顶部
        iv_more = (ImageView) findViewById(R.id.iv_more);
        //拉黑显示
        iv_lh = (ImageView) findViewById(R.id.iv_lh);
        //昵称
        tv_nickName = (TextView) findViewById(R.id.tv_nickName);
        //备注名
        tv_remarks = (TextView) findViewById(R.id.tv_remarks);
        //魔方ID
        tv_id = (TextView) findViewById(R.id.tv_id);
        //复制
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        //标签
        tv_label = (TextView) findViewById(R.id.tv_label);
        ////标签固定类容
        tv_label_text = (TextView) findViewById(R.id.tv_label_text);
        //发送消息
        tv_send = (TextView) findViewById(R.id.tv_send);
        //视频通话
        tv_video_call = (TextView) findViewById(R.id.tv_video_call);
        //朋友圈
        ll_friend_circle = (RelativeLayout) findViewById(R.id.ll_friend_circle);
        //标签+
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        //详细资料
        ll_more_data = (LinearLayout) findViewById(R.id.ll_more_data);
        //分享名片
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        llGroupInfo = findViewById(R.id.ll_group_info);
        llAlbum = findViewById(R.id.ll_album);

        // The toolbar becomes the action bar with an up arrow but no built-in title, and the up
        // arrow only finishes the activity.
        setSupportActionBar(toolbar);
        toolbar_title.setText("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Moments images scroll horizontally in a single row.
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UserDataFriendCircleImageListAdapter(R.layout.item_user_data_friend_circle_image, mList);
        recyclerView1.setAdapter(mAdapter);
        //青少年模式
        if (AppConfig.isTeenageMode()) {
            // In teenage mode the album entry is hidden, and the method returns before the next
            // line can make it visible again.
            llAlbum.setVisibility(View.GONE);
            return;
        }
        llAlbum.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Appending "" turns whatever type SPUtils stored under "uid" into a String; the default
        // "" is used when nothing is stored.
        selfId = SPUtils.get(mContext, "uid", "") + "";
        if (getIntent() != null){
            String id = getIntent().getStringExtra("id");
            if (id != null){
                userId = id;
            }
        }
        // On one's own profile the message and call buttons are hidden, and tag records which case
        // applies.
        if (userId.equals(selfId)){
            tv_send.setVisibility(View.GONE);
            tv_video_call.setVisibility(View.GONE);
            tag = 1;
        }else {
            tv_send.setVisibility(View.VISIBLE);
            tv_video_call.setVisibility(View.VISIBLE);
            tag = 2;
        }
        //获取用户在线状态
        getTimUserStatus();
        // Listeners are attached only here, after userId and selfId are known, because several
        // handlers branch on them.
        inListener();
    }

    private void inListener() {
        //复制
        tv_copy.setOnClickListener(v -> {
            CommonUtils.getCopyText(mContext, mid);
        });
        //朋友圈
        ll_friend_circle.setOnClickListener(v -> {
            // Own profile opens moments with tag 1 and anyone else's with tag 2; both pass userId
            // as "uid". The image strip's item click below follows the same rule.
            if (userId.equals(selfId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                bundle.putString("uid", userId);
                TUICore.startActivity("WechatMomentsActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 2);
                bundle.putString("uid", userId);
                TUICore.startActivity("WechatMomentsActivity", bundle);
            }
        });
        //相册
        llAlbum.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The album screen takes the id as a long, parsed here from the string userId.
            bundle.putLong("id", Long.parseLong(userId));
            TUICore.startActivity("AlbumHomepageActivity", bundle);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (userId.equals(selfId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                bundle.putString("uid", userId);
                TUICore.startActivity("WechatMomentsActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 2);
                bundle.putString("uid", userId);
                TUICore.startActivity("WechatMomentsActivity", bundle);
            }
        });
        //标签+
        ll_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label editor receives the remark name, falling back to the nickname when
                // nowname is empty, together with the current tags, and opens in add-label mode.
                if (userDataBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("remarks", TextUtils.isEmpty(userDataBean.getNowname())? userDataBean.getNickname():userDataBean.getNowname());
                bundle.putString("uid", userDataBean.getId() + "");
                bundle.putSerializable("label", userDataBean.getTags());
                bundle.putBoolean("isAddLabel", true);
                startActivity(SettingBeizhuAndLableActivity.class,bundle);
            }
        });
        //点击所在群
        llGroupInfo.setOnClickListener(v -> {
            // The row is only made visible once group info has arrived, but this guard still
            // covers a null group.
            if (userGroupInfo==null) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable("userGroupInfo", userGroupInfo);
            startActivity(UserGroupInfoActivity.class, bundle);
        });
        //更多 跳设置
        iv_more.setOnClickListener(v -> {
            if (userDataBean == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", userDataBean);
            // Request code 1: onActivityResult closes this profile when the settings screen
            // returns any result intent.
            startActivityForResult(SettingUserDataActivity.class, bundle, 1);
        });
        //详细资料
        ll_more_data.setOnClickListener(v -> {
            if (userDataBean == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", userDataBean);
            startActivity(MoreUserDataActivity.class, bundle);
        });
        //发消息
        tv_send.setOnClickListener(v -> {
            // chatType 1, with the user's id and nickname as chatId and chatName, opens a
            // one-to-one chat; exceptions from the launch are printed and otherwise ignored.
            if (userDataBean == null) return;
            try {
                Bundle bundle=new Bundle();
                bundle.putInt("chatType",1);
                bundle.putString("chatId", userDataBean.getId()+"");
                bundle.putString("chatName", userDataBean.getNickname());
                TUICore.startActivity("TUIC2CChatActivity",bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //视频通话
        tv_video_call.setOnClickListener(v -> {
            //弹出窗口

            PortalS.from(CallingService.class)
                    .showAudioVideoCallDialog(this, isVideoCall -> {
                        // The dialog callback receives whether video was chosen; both branches
                        // send a one-element userIDs array to the calling service and differ only
                        // in "type". The callback returns null, and the second callback passed to
                        // the dialog only returns null.
                        if (userDataBean == null) return null;
                        if (isVideoCall) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("userIDs", new String[]{userDataBean.getId() + ""});
                            param.put("type", "video");
                            com.tencent.qcloud.tuicore.TUICore.callService("TUICallingService", "call", param);
                            return null;
                        }
                        Map<String, Object> param = new HashMap<>();
                        param.put("userIDs", new String[]{userDataBean.getId() + ""});
                        param.put("type", "audio");
                        com.tencent.qcloud.tuicore.TUICore.callService("TUICallingService", "call", param);
                        return null;
                    }, () -> null);
        });
        //分享名片
        ll_share.setOnClickListener(v -> {
            // Request code 2 opens the friend picker in "shareMP" mode with this card's nickname,
            // avatar and id, and onActivityResult takes no action for this code. Without loaded
            // data a retry prompt is shown instead.
            if (userDataBean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("title", "选择好友");
                bundle.putString("tag", "shareMP");
                bundle.putString("name", userDataBean.getNickname());
                bundle.putString("avatar", userDataBean.getAvatar());
                bundle.putString("uid", userDataBean.getId()+"");
                startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
            } else {
                ToastUtil.toastShortMessage("请退出后重试");
            }
        });
        //放大点击头像
        iv_head.setOnClickListener(v -> {
            if (userDataBean == null) return;
            // The dialog shows the avatar enlarged; both of its buttons only dismiss it.
            ImageDialog imageDialog = new ImageDialog(mContext, R.style.DialogStyle, userDataBean.getAvatar());
            imageDialog.show();
            imageDialog.setClicklistener(new ImageDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    imageDialog.dismiss();
                }
                @Override
                public void doCancel() {
                    imageDialog.dismiss();
                }
            });
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_data;
    }

    @Override
    public UserDataPresenter createPresenter() {
        return new UserDataPresenter();
    }

    @Override
    public void getUserData(UserDataBean userDataBean) {
        // A null reply leaves every view and field as it was.
        if (userDataBean == null) return;
        mList1.clear();
        mList1.addAll(userDataBean.getFri_circles());
        // At five or more posts only the first four reach the adapter, because subList's end index
        // is exclusive: 7 posts show indices 0 to 3, while 3 posts are shown in full.
        if (mList1.size() >= 5) {
            List<UserDataBean.FriCirclesDTO> stringList = mList1.subList(0, 4);
            mAdapter.setNewData(stringList);
        } else {
            mAdapter.setNewData(mList1);
        }

        // Stored before the views are filled, so the click handlers can use it from this point on.
        this.userDataBean = userDataBean;

        //备注名
        tv_remarks.setText(TextUtils.isEmpty(userDataBean.getNowname())? userDataBean.getNickname():userDataBean.getNowname());
        //昵称
        tv_nickName.setVisibility(TextUtils.isEmpty(userDataBean.getNowname())?View.GONE:View.VISIBLE);
        // The nickname line is hidden when there is no remark, because the main name field then
        // already shows the nickname.
        tv_nickName.setText("昵称: " + userDataBean.getNickname());
        //魔方ID
        tv_id.setText("魔方ID: " + userDataBean.getMf_id());
        //拉黑
        if (userDataBean.getStatuslh() != null) {
            // Statuslh "0" hides the blocked icon and any other value shows it; a null value
            // leaves the icon's visibility unchanged.
            iv_lh.setVisibility(userDataBean.getStatuslh().equals("0") ? View.GONE : View.VISIBLE);
        }
        GlideUtils.load(mContext, CommonUtils.getAvatar(userDataBean.getAvatar()), iv_head, new RequestOptions());
        tv_label.setText(userDataBean.getTags().getName());
        // An empty tag name switches the fixed caption to the "设置备注和标签" prompt; otherwise the
        // caption reads "标签".
        tv_label_text.setText(TextUtils.isEmpty(userDataBean.getTags().getName())? "设置备注和标签":"标签");
        // Fills mid for the copy button.
        mid = userDataBean.getMf_id() + "";
    }

    @Override
    public void getUserGroupInfoSuccess(UserGroupInfoBean userGroupInfo) {
        // The group row is shown only when the reply carries a group; otherwise it is hidden and
        // any earlier userGroupInfo is kept.
        if (userGroupInfo != null && userGroupInfo.getGroup() != null) {
            this.userGroupInfo = userGroupInfo.getGroup();
            llGroupInfo.setVisibility(View.VISIBLE);
        }else {
            llGroupInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void getAddFriend(Object obj) {

    }

    @Override
    public void getUserBeizhu(Object obj) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in the settings, label or other
        // screens appear afterwards; the optional "groupId" extra is passed along and may be null.
        presenter.getUserData(userId,getIntent().getStringExtra("groupId"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request code; only code 1, from the settings
        // screen, then closes this profile.
        if (data == null) return;
        if (requestCode == 1) {
            finish();
        }


    }

    /**
     * 获取好友状态
     */
    private void getTimUserStatus(){
        // Asks the IM SDK for the profile user's online status with a one-element list, passing no
        // callback.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        V2TIMManager.getInstance().getUserStatus(userIds,null);
    }
}
