/* Stand-in for TUIKit (not served here): the group info screen the group chat opens ("group_id").
 * A plain list of rows, each handing on to what the app provides: its own name, nickname, remark
 * and QR-code pages, the member-limit upgrade (RouterService), owner transfer and remind words
 * (GroupService), member protection (the backend); and to the IM SDK for roles, pin, mute, leave
 * and dismiss. Rows carry tags ("group_name", "admin_<userID>", ...) instead of ids. */
package com.tencent.qcloud.tuikit.tuigroup.classicui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.model.RequestSetGroupMemberProtect;
import com.talbetor.commonhttp.portals.GroupService;
import com.talbetor.commonhttp.portals.PortalS;
import com.talbetor.commonhttp.portals.RouterService;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupCodeActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupNameActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupNickNameActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupRemarkActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupInfoActivity extends BaseLightActivity {

    private String groupId;
    private String me;
    private final GroupInfo groupInfo = new GroupInfo();
    private LinearLayout rows;
    private String nameCard = "";
    private String remark = "";
    private boolean owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("group_id");
        me = V2TIMManager.getInstance().getLoginUser();
        groupInfo.setId(groupId);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
        GroupNameActivity.setOnChangedListener(name -> load());
        GroupNickNameActivity.setOnChangedListener(name -> load());
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private TextView row(String tag, String text, View.OnClickListener click) {
        TextView view = new TextView(this);
        view.setTag(tag);
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        view.setOnClickListener(click);
        rows.addView(view);
        return view;
    }

    private CheckBox toggle(String tag, String text, boolean checked, View.OnClickListener click) {
        CheckBox box = new CheckBox(this);
        box.setTag(tag);
        box.setText(text);
        box.setChecked(checked);
        box.setOnClickListener(click);
        rows.addView(box);
        return box;
    }

    /** Reads the group, the user's own member data and the members, then draws the rows. */
    private void load() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfoResult result = results.isEmpty() ? null : results.get(0);
                if (result == null || result.getResultCode() != 0) {
                    finish();
                    return;
                }
                groupInfo.setGroupName(result.getGroupInfo().getGroupName());
                owner = me.equals(result.getGroupInfo().getOwner());
                loadMembers(result.getGroupInfo().getRecvOpt());
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(GroupInfoActivity.this, ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    private void loadMembers(int recvOpt) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                            if (me.equals(m.getUserID())) {
                                nameCard = m.getNameCard() == null ? "" : m.getNameCard();
                                Map<String, byte[]> custom = m.getCustomInfo();
                                byte[] r = custom == null ? null : custom.get("beizhu");
                                remark = r == null ? "" : new String(r);
                            }
                        }
                        V2TIMManager.getConversationManager().getConversation("group_" + groupId, new V2TIMValueCallback<V2TIMConversation>() {
                            @Override
                            public void onSuccess(V2TIMConversation conversation) {
                                draw(result.getMemberInfoList(), recvOpt, conversation.isPinned());
                            }

                            @Override
                            public void onError(int code, String desc) {
                                draw(result.getMemberInfoList(), recvOpt, false);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(GroupInfoActivity.this, ErrorMessageConverter.convertIMError(code, desc));
                    }
                });
    }

    private void draw(List<V2TIMGroupMemberFullInfo> members, int recvOpt, boolean pinned) {
        rows.removeAllViews();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        row("group_name", "群聊名称：" + groupInfo.getGroupName(), v -> start(GroupNameActivity.class, bundle));
        row("nickname", "我在本群的昵称：" + nameCard, v -> {
            Bundle b = new Bundle(bundle);
            b.putString("name", nameCard);
            start(GroupNickNameActivity.class, b);
        });
        row("remark", "备注：" + remark, v -> {
            Bundle b = new Bundle(bundle);
            b.putString("remark", remark);
            b.putString("groupName", groupInfo.getGroupName());
            start(GroupRemarkActivity.class, b);
        });
        row("group_code", "群二维码", v -> start(GroupCodeActivity.class, bundle));
        row("member_count", "群成员：" + members.size() + "人", null);
        row("upgrade", "群人数升级", v -> PortalS.from(RouterService.class).startGroupMemberCountUpgradeActivity(this, groupId));
        TextView remind = row("remind_words", "群消息提醒", v -> {
            Bundle b = new Bundle();
            b.putString("groupId", groupId);
            TUICore.startActivity(this, "GroupMessageRemindSettingActivity", b);
        });
        PortalS.from(GroupService.class).getGroupMessageRemind(groupId, this,
                result -> remind.setText("群消息提醒：" + result.getInt("remindWordsCount") + "个提醒词"));
        for (V2TIMGroupMemberFullInfo m : members) {
            String name = m.getNameCard() != null && !m.getNameCard().isEmpty() ? m.getNameCard()
                    : m.getNickName() != null && !m.getNickName().isEmpty() ? m.getNickName() : m.getUserID();
            String role = m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER ? "群主"
                    : m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN ? "管理员" : "成员";
            row("member_" + m.getUserID(), name + "（" + role + "）", v -> TimContactUtil.clickUser(m.getUserID(), name, groupId));
            if (me.equals(m.getUserID()) || m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                continue;
            }
            boolean admin = m.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            row("admin_" + m.getUserID(), admin ? "取消管理员" : "设为管理员", v -> V2TIMManager.getGroupManager().setGroupMemberRole(groupId,
                    m.getUserID(), admin ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER
                            : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN, reload()));
            row("owner_" + m.getUserID(), "转让群主", v -> PortalS.from(GroupService.class).transferGroupOwner(this, groupId, m.getUserID(), ok -> {
                if (ok) {
                    load();
                }
            }));
        }
        toggle("pin", "置顶聊天", pinned, v -> V2TIMManager.getConversationManager()
                .pinConversation("group_" + groupId, ((CheckBox) v).isChecked(), reload()));
        toggle("mute", "消息免打扰", recvOpt == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, v -> V2TIMManager.getMessageManager()
                .setGroupReceiveMessageOpt(groupId, ((CheckBox) v).isChecked() ? V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
                        : V2TIMMessage.V2TIM_RECEIVE_MESSAGE, reload()));
        toggle("protect", "群成员保护", false, v -> protect(((CheckBox) v).isChecked()));
        if (owner) {
            row("dismiss", "解散群聊", v -> V2TIMManager.getInstance().dismissGroup(groupId, leave()));
        } else {
            row("quit", "退出群聊", v -> V2TIMManager.getInstance().quitGroup(groupId, leave()));
        }
    }

    private void start(Class<?> page, Bundle extras) {
        startActivity(new android.content.Intent(this, page).putExtras(extras));
    }

    /** After a change the rows are drawn again; a refusal shows its reason. */
    private V2TIMCallback reload() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                load();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(GroupInfoActivity.this, ErrorMessageConverter.convertIMError(code, desc));
                load();
            }
        };
    }

    private V2TIMCallback leave() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(GroupInfoActivity.this, ErrorMessageConverter.convertIMError(code, desc));
            }
        };
    }

    private void protect(boolean on) {
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .setGroupMemberProtect(new RequestSetGroupMemberProtect(groupId, on ? 1 : 0))
                .enqueue(new Callback<BaseJson<Object>>() {
                    @Override
                    public void onResponse(Call<BaseJson<Object>> call, Response<BaseJson<Object>> response) {
                        BaseJson<Object> body = response.body();
                        if (body == null || body.getCode() != 1) {
                            ToastUtils.showToast(GroupInfoActivity.this, body == null ? response.message() : body.getMsg());
                            load();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJson<Object>> call, Throwable t) {
                        ToastUtils.showToast(GroupInfoActivity.this, t.getMessage());
                        load();
                    }
                });
    }
}
