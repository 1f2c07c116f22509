/*
 * Lets the user pick contacts and forwards content to them as one-to-one instant messages through
 * the V2TIM message manager, or passes the picked members on to a follow-up screen. Intent extras
 * steer it: "tag" chooses what is sent and where the content comes from, and "mode" chooses how
 * recipients are picked. In mode 0, checking contacts fills mMembers and the confirm button runs
 * toCreateGroupChat. In mode 1, tapping one contact sends a whole batch from the "datalist" extra
 * or returns an invitation result. Single-item senders share mRemainingCollect through isBatchDone
 * to decide which successful send shows the success toast, cancels the loading dialog and finishes
 * the screen. Members picked on the search screen come back through onActivityResult under request
 * code 1.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.model.BigBinder;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.utils.FileDownloadUtil;
import com.talbetor.commonhttp.utils.FileUtil;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.datamodel.CommunityInfo;
import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomAlbumMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomBusinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityInvitationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLocationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotesMessage;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

public class MyMassMessagingMemberActivity extends BaseLightActivity {
    private TitleBarLayout mTitleBar;
    private ContactListView mContactListView;
    private TextView mConfirmButton;
    private LinearLayout ll_search;

    private int mGroupType = -1;
    /**
     * Passed unchanged as "joinTypeIndex" to MassMessagingContentActivity in the default branch of
     * toCreateGroupChat, and nothing in this class assigns it again.
     */
    private int mJoinTypeIndex = 2;
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    /**
     * Recipients picked so far, in selection order. The select listener and onActivityResult
     * append to it and a deselect removes entries. It feeds the confirm-button count, the search
     * screen's preselection and every send loop in toCreateGroupChat.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();
    private ContactPresenter presenter;
    private boolean mCreating;
    private GroupMemberInfo selfInfo;
    private String tag;
    private V2TIMMessage v2TIMMessage;
    private ContactItemBean contactItemBean;
    /**
     * Read from the "limit" extra, and Integer.MAX_VALUE when the extra is absent.
     */
    private int limit;
    /**
     * Count of sends still awaited in a mode-1 batch. It is set only by the
     * "transferCollectAllList" and "transferAlbumList" item-click paths and decremented by
     * isBatchDone. While it is 0, the isLast flags passed by callers decide completion instead.
     */
    private int mRemainingCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up every view by id and would get
        // null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_my_contact_mass_messaging_member_activity);
        init();
    }

    private void init() {
        // The "tag" extra is required: init and setSelectNum call tag.equals without a null check,
        // so a missing tag throws NullPointerException.
        tag = getIntent().getStringExtra("tag");
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        // Copies the two string-array resources into mGroupTypeValue and mJoinTypes.
        String[] stringArray = getResources().getStringArray(R.array.group_type);
        mGroupTypeValue.addAll(Arrays.asList(stringArray));
        String[] stringArray1 = getResources().getStringArray(R.array.group_join_type);
        mJoinTypes.addAll(Arrays.asList(stringArray1));

        mTitleBar = findViewById(R.id.group_create_title_bar);
        // Hides both right-hand title-bar widgets, so only the back arrow and the title set by
        // setGroupType are visible.
        mTitleBar.getRightTitle().setVisibility(View.GONE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        // The back arrow only finishes the screen. Sends already started are not cancelled by
        // this.
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContactListView = findViewById(R.id.group_create_member_list);
        mConfirmButton = findViewById(R.id.confirm_button);
        ll_search = findViewById(R.id.ll_search);

        // The presenter and the list view are linked in both directions, and the friend-list
        // listener is registered before the list is given the presenter and asked to load.
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);

        // The logged-in user's id goes into the already-selected list before loading, so the list
        // treats the current user as preselected from the start.
        ArrayList<String> selectedList = new ArrayList<>();
        selectedList.add(TUILogin.getLoginUser());
        mContactListView.setAlreadySelectedList(selectedList);
        // Starts loading contacts through the presenter that was just attached, so the presenter
        // wiring above must come first.
        mContactListView.loadDataSource(1);

        // The "mode" extra defaults to 0. Only mode 0 installs the selection listener that fills
        // mMembers. Any other mode hides the confirm button, and item taps act only when the mode
        // is exactly 1.
        if (getIntent().getIntExtra("mode", 0) == 0) {
            mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
                @Override
                public void onSelectChanged(ContactItemBean contactItemBean, boolean selected) {
                    // A checked contact becomes a GroupMemberInfo holding its id as the account,
                    // plus its nickname and avatar URL. The entry is appended without looking for
                    // one that has the same account.
                    if (selected) {
                        GroupMemberInfo member = new GroupMemberInfo();
                        member.setAccount(contactItemBean.getId());
                        member.setNickName(contactItemBean.getNickName());
                        member.setIconUrl(contactItemBean.getAvatarUrl());
                        mMembers.add(member);
                    } else {
                        // Walks backwards so that removing index i does not shift entries still to
                        // be visited, and removes every entry whose account matches the unchecked
                        // contact.
                        for (int i = mMembers.size() - 1; i >= 0; i--) {
                            if (mMembers.get(i).getAccount().equals(contactItemBean.getId())) {
                                mMembers.remove(i);
                            }
                        }
                    }
                    // Updates the confirm button label with the new count after every add or
                    // remove.
                    setSelectNum(mMembers);
                }
            });
        } else {
            // With no confirm button there is no path to toCreateGroupChat, so in this mode
            // sending happens only through item taps.
            mConfirmButton.setVisibility(View.GONE);
        }

        // Only reachable in mode 0, since other modes hide the button. toCreateGroupChat rejects
        // an empty selection with a toast.
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateGroupChat();
            }
        });
        //条目点击
        mContactListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean bean) {
                // The mode is read from the intent again on every tap, and taps in mode 0 fall
                // through without doing anything.
                if (getIntent().getIntExtra("mode", 0) == 1) {

                    if (tag.equals("transferCollectAllList")) {
                        // Unchecked cast of the serialized "datalist" extra. A missing extra
                        // leaves datalist null and the stream call below throws.
                        List<MyCollectionBean.DataDTO> datalist = (List<MyCollectionBean.DataDTO>) getIntent().getSerializableExtra("datalist");

                        // The dialog stays up until a completing success callback or any error
                        // callback cancels it.
                        ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);

                        // Groups the collected items by type, and each case below handles one
                        // type: 1 text, 2 image, 3 video, 4 file, 5 location, 99 note. Types with
                        // no case are skipped. The screen closes only after every handled item
                        // has been sent successfully.
                        Map<Integer, List<MyCollectionBean.DataDTO>> map = datalist.stream().collect(Collectors.groupingBy(MyCollectionBean.DataDTO::getType));
                        // Example: with item types [1, 1, 2, 7], the map is {1:[2 items], 2:[1
                        // item], 7:[1 item]} and the counter is 3. The type-7 group has no case
                        // below, so three successful sends are needed before isBatchDone returns
                        // true.
                        mRemainingCollect = (int) datalist.stream().filter(d -> Arrays.asList(1, 2, 3, 4, 5, 99).contains(d.getType())).count();

                        // The recipient id is read from the adapter's data at the tapped position,
                        // and every item of the batch goes to that one contact.
                        String account = mContactListView.getAdapter().getmData().get(position).getId();

                        // Each case looks its list up in the map again by the literal key, so the
                        // entry value is not used. Because the counter is positive while the batch
                        // runs, the isLast flags computed per type are ignored by isBatchDone.
                        for (Map.Entry<Integer, List<MyCollectionBean.DataDTO>> dTOEntry : map.entrySet()) {
                            switch (dTOEntry.getKey()) {
                                case 1:
                                    // groupingBy creates only non-empty lists for keys that occur,
                                    // so this guard holds whenever the case is reached.
                                    if (map.get(1) != null && map.get(1).size() > 0) {
                                        for (int i = 0; i < map.get(1).size(); i++) {
                                            // Text items need no download: each one goes straight
                                            // to transferText, and the sends start in list order.
                                            transferText(account, i == map.get(1).size() - 1, map.get(1).get(i).getContent());
                                        }
                                    }
                                    break;
                                case 2:
                                    if (map.get(2) != null && map.get(2).size() > 0) {
                                        for (int i = 0; i < map.get(2).size(); i++) {
                                            // Copied into a local that the anonymous callback
                                            // captures, together with this item's isLast value.
                                            String finalAccount = account;
                                            boolean isLast = i == map.get(2).size() - 1;
                                            // Each image item starts its own download, and its
                                            // send happens only in that download's success
                                            // callback. Sends therefore follow the order in which
                                            // downloads finish, not the list order.
                                            FileDownloadUtil.downloadFile(MyMassMessagingMemberActivity.this, map.get(2).get(i).getContent(), FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                @Override
                                                public void onSuccess(String path) {
                                                    transferImage(finalAccount, isLast, path);
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                                                    ProgressDialogUtils.cancelLoadingDialog();
                                                }
                                            });
                                        }
                                    }
                                    break;
                                case 3:
                                    // Video items need two files: the video at getContent and its
                                    // cover at getVideoImage. The length from getTimes is passed
                                    // on as the message duration.
                                    List<MyCollectionBean.DataDTO> videoDTOList = map.get(3);
                                    if (videoDTOList != null && videoDTOList.size() > 0) {
                                        for (int i = 0; i < videoDTOList.size(); i++) {
                                            String url = videoDTOList.get(i).getContent();
                                            String imageUrl = videoDTOList.get(i).getVideoImage();
                                            int times = videoDTOList.get(i).getTimes();
                                            String finalAccount = account;
                                            boolean isLast = i == videoDTOList.size() - 1;
                                            FileDownloadUtil.downloadFile(MyMassMessagingMemberActivity.this, url, FileUtil.FileType.VIDEO, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                @Override
                                                public void onSuccess(String path) {
                                                    // The cover download starts only after the video
                                                    // download succeeds, so both local paths are known
                                                    // when transferVideo is called.
                                                    FileDownloadUtil.downloadFile(MyMassMessagingMemberActivity.this, imageUrl, FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String imagePath) {
                                                            transferVideo(finalAccount, isLast, path, times, imagePath);
                                                        }

                                                        @Override
                                                        public void onError(int code, String msg) {
                                                            // Applies to a failed cover download; the already
                                                            // downloaded video is not sent.
                                                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                                                            ProgressDialogUtils.cancelLoadingDialog();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                                                    ProgressDialogUtils.cancelLoadingDialog();
                                                }
                                            });
                                        }
                                    }
                                    break;
                                case 4:
                                    if (map.get(4) != null && map.get(4).size() > 0) {
                                        for (int i = 0; i < map.get(4).size(); i++) {
                                            String content = map.get(4).get(i).getContent();
                                            boolean isLast = i == map.get(4).size() - 1;
                                            String finalAccount = account;
                                            // The file is first downloaded from the URL in
                                            // getContent, and transferFile sends it from the
                                            // returned local path.
                                            FileDownloadUtil.downloadFile(MyMassMessagingMemberActivity.this, content, FileUtil.FileType.FILE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                @Override
                                                public void onSuccess(String path) {
                                                    transferFile(finalAccount, isLast, path);
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                                                    ProgressDialogUtils.cancelLoadingDialog();
                                                }
                                            });
                                        }
                                    }
                                    break;
                                case 5:
                                    if (map.get(5) != null && map.get(5).size() > 0) {
                                        for (int i = 0; i < map.get(5).size(); i++) {
                                            // Location items map getContent to the card title and
                                            // getAddressTitle to the subtitle. getLat and getLng
                                            // hold numbers as strings, and Double.parseDouble
                                            // throws NumberFormatException for non-numeric text
                                            // and NullPointerException for null.
                                            transferPosition(account, i == map.get(5).size() - 1,
                                                    map.get(5).get(i).getContent(),
                                                    map.get(5).get(i).getAddressTitle(),
                                                    Double.parseDouble(map.get(5).get(i).getLat()),
                                                    Double.parseDouble(map.get(5).get(i).getLng()));
                                        }
                                    }
                                    break;
                                case 99:
                                    if (map.get(99) != null && map.get(99).size() > 0) {
                                        for (int i = 0; i < map.get(99).size(); i++) {
                                            // Note items pass the whole DTO, because transferNote
                                            // reads several fields from it and formats its note
                                            // details.
                                            transferNote(map.get(99).get(i), account, i == map.get(99).size() - 1);
                                        }
                                    }
                                    break;
                            }
                        }
                    } else if (tag.equals("transferAlbumList")) {
                        // Album-list mode works on AlbumEntity.AlbumData items from the same
                        // "datalist" extra, with the same unchecked cast as the collected-items
                        // path.
                        List<AlbumEntity.AlbumData> datalist = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");

                        ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);

                        // As above, all albums go to the single tapped contact.
                        String account = mContactListView.getAdapter().getmData().get(position).getId();

                        // Album sends are started in list order, and only the success that
                        // completes every album's send closes the screen.
                        mRemainingCollect = datalist.size();
                        for (int i = 0; i < datalist.size(); i++) {
                            // Each album becomes one custom message. Since the counter equals the
                            // list size, the last flag matters only if the counter has already
                            // reached 0.
                            transferAlbum(datalist.get(i), account, i == datalist.size() - 1);
                        }
                    } else if ("communityInvite".equals(tag)) {
                        // 社区 邀请加入社区
                        CommunityInfo communityInfo = getIntent().getParcelableExtra("bean");
                        if (null == communityInfo) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("communityId", communityInfo.getId());
                        // Uses the tapped bean's id directly, unlike the batch paths, which read
                        // the id from the adapter's data at that position.
                        intent.putExtra("userId", bean.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // Open contact search with the current selection
        ll_search.setOnClickListener(v -> {
            // Collects the accounts of the current selection so the search screen can show them as
            // already chosen.
            List<String> alreadySelectedList = new ArrayList<>();
            for (int i = 0; i < mMembers.size(); i++) {
                alreadySelectedList.add(mMembers.get(i).getAccount());
            }
            Bundle selectBundle = new Bundle();
            // ArrayList is Serializable, which makes the cast valid for the list built just above.
            selectBundle.putSerializable("alreadySelected", (Serializable) alreadySelectedList);

            // The full contact list is serialized to JSON and its bytes are carried in a BigBinder
            // stored as a binder entry of the bundle, rather than as a serializable extra.
            selectBundle.putBinder("bytes", new BigBinder(GsonUtil.GsonString(mContactListView.getAdapter().getmData()).getBytes()));

            // Request code 1 is the one onActivityResult handles to merge the search screen's
            // picks back into this screen.
            TUICore.startActivity(MyMassMessagingMemberActivity.this, "SearchSelectContactActivityOne", selectBundle, 1);
        });
        // For "personalQF" the button reads as a next step, and for every other tag it confirms.
        // setSelectNum keeps the same split when it adds the count.
        if (tag.equals("personalQF")) {
            mConfirmButton.setText("下一步");
        } else {
            mConfirmButton.setText("确定");
        }
        // Sets the title text from the "title" extra through setGroupType.
        setGroupType(getIntent().getStringExtra("title"));
    }

    //获取位置卡片图片网址
    private String getMapUrl(double lat, double lng) {
        // Builds a static-map image request for the location card. The parameters put longitude
        // before latitude, so lat 30.5 and lng 114.3 become location=114.3,30.5, with the marker
        // labelled A at the same point, zoom 17, scale 2 and size 150*100.
        String url = "http://restapi.amap.com/v3/staticmap?" + "location=" +
                lng + "," + lat + "&zoom=17&scale=2&" + "size=150*100&markers=mid,,A:" + lng + "," + lat
                + "&key=YOUR_AMAP_KEY";
        return url;
    }

    // While a collected-items or album-list batch is in flight, counts down its successes and
    // reports the final one; otherwise falls back to the caller's isLast flag.
    private boolean isBatchDone(boolean isLast) {
        if (mRemainingCollect > 0) {
            // Example: with the counter at 3, the first two successes return false (counter 2,
            // then 1) and the third returns true (counter 0). After that, further calls see 0 and
            // fall back to isLast.
            return --mRemainingCollect == 0;
        }
        // Reached when no batch counter is active, as in every toCreateGroupChat path, since only
        // the mode-1 item taps set the counter.
        return isLast;
    }

    private void transferNote(MyCollectionBean.DataDTO data, String account, boolean isLast) {
        // A new Gson instance per call serializes the note message into the JSON payload.
        Gson gson = new Gson();
        CustomNotesMessage customNotesMessage = new CustomNotesMessage();
        customNotesMessage.businessID = "collect_note_message";
        customNotesMessage.nickname = data.getNickname();
        // The numeric id is turned into a string by concatenating it with an empty string.
        customNotesMessage.bj_id = data.getId() + "";
        // formatNotesContent returns a pair: the first value is text, used only when the item has
        // no content of its own, and the second is the images value, which is always used.
        Pair<String, String> noteInfo = NotesUtil.formatNotesContent(this, data.getNotesDetail());
        if (data.getContent() != null) {
            customNotesMessage.content = data.getContent();
        } else {
            customNotesMessage.content = noteInfo.getFirst();
        }
        customNotesMessage.images = noteInfo.getSecond();
        customNotesMessage.displayString = "[笔记]";
        customNotesMessage.version = TUIChatConstants.version;
        String data1 = gson.toJson(customNotesMessage);

        // The JSON bytes are the message data, and content is used both as the description and, as
        // bytes, as the extension. content must therefore be non-null, or getBytes throws.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data1.getBytes(), customNotesMessage.content, customNotesMessage.content.getBytes());
        // Whether the message asks for read receipts follows the chat library's general
        // configuration rather than anything set in this screen.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        // Sends to account as a one-to-one receiver: the group id is null, priority is 0, the
        // message is not online-only, and no offline push info is given.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Only the final success of the batch (or the item flagged as last) closes the
                // screen, and other successes are silent.
                // An error on any item shows its description and cancels the dialog without
                // closing the screen.
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    private void transferAlbum(AlbumEntity.AlbumData data, String account, boolean isLast) {
        Gson gson = new Gson();
        CustomAlbumMessage customAlbumMessage = new CustomAlbumMessage();
        customAlbumMessage.businessID = "album_message";
        // The album title fills both title and content, and content also becomes the message
        // description and extension bytes, so the title must be non-null.
        customAlbumMessage.album_id = data.getId();
        customAlbumMessage.title = data.getTitle();
        customAlbumMessage.content = data.getTitle();
        List<AlbumImagesBean> albumImagesBeans = new ArrayList<>();
        // Cover entries from getSpFm come first with type 0, then image entries from getTuImages
        // with type 1. A null or empty list adds nothing.
        if (data.getSpFm() != null && !data.getSpFm().isEmpty()) {
            for (String path : data.getSpFm()) {
                AlbumImagesBean imagesBean = new AlbumImagesBean();
                imagesBean.type = 0;
                imagesBean.pic = path;
                albumImagesBeans.add(imagesBean);
            }
        }
        if (data.getTuImages() != null && !data.getTuImages().isEmpty()) {
            for (String path : data.getTuImages()) {
                AlbumImagesBean imagesBean = new AlbumImagesBean();
                imagesBean.type = 1;
                imagesBean.pic = path;
                albumImagesBeans.add(imagesBean);
            }
        }
        // The image list is serialized on its own, so the outer JSON produced by gson holds it as
        // a nested JSON string, not as an array.
        customAlbumMessage.images = GsonUtil.GsonString(albumImagesBeans);
        customAlbumMessage.displayString = "[相册]";
        customAlbumMessage.version = TUIChatConstants.version;
        String data1 = gson.toJson(customAlbumMessage);

        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data1.getBytes(), customAlbumMessage.content, customAlbumMessage.content.getBytes());
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        // Completion follows the same isBatchDone rule as the note sender, so only one success per
        // batch finishes the screen.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    private void transferPosition(String account, boolean isLast, String title, String subTitle, double lat, double lng) {
        Gson gson = new Gson();
        CustomLocationMessage customLocationMessage = new CustomLocationMessage();
        customLocationMessage.businessID = "location_message";
        customLocationMessage.title = title;
        customLocationMessage.subTitle = subTitle;
        // The card picture is the static-map URL built from the same coordinates the message
        // carries.
        customLocationMessage.picUrl = getMapUrl(lat, lng);
        customLocationMessage.latitude = lat;
        customLocationMessage.longitude = lng;
        // The display text comes from the location_extra string resource, looked up through the
        // chat service's application context.
        customLocationMessage.displayString = TUIChatService.getAppContext().getString(R.string.location_extra);
        customLocationMessage.version = TUIChatConstants.version;
        String data = gson.toJson(customLocationMessage);

        // The title doubles as description and extension bytes, so a null title (item content)
        // throws here before anything is sent.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), customLocationMessage.title, customLocationMessage.title.getBytes());
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    private void transferFile(String account, boolean isLast, String path) {
        File file = new File(path);
        // A message is built and sent only when a file exists at path. Otherwise the method
        // returns without sending, without a callback, and without touching the dialog or the
        // counter.
        if (file.exists()) {
            // The message shows the file under its own name taken from the path, not under any
            // name from the source URL.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createFileMessage(path, file.getName());
            v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                @Override
                public void onSuccess(V2TIMMessage v2tlMessage) {
                    if (isBatchDone(isLast)) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                        finish();
                    }
                }
            });
        }
    }

    private void transferVideo(String account, boolean isLast, String videoPath, int duration, String imagePath) {
        // The video format is always given as "mp4", whatever the downloaded file is, and duration
        // and cover path come from the caller.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", duration, imagePath);
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    private void transferImage(String account, boolean isLast, String imagePath) {
        // Calls createLoadingDialog on each image send, in addition to the call made by whichever
        // path started the download.
        ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    void transferText(String account, boolean isLast, String content) {
        // Text messages carry content as plain text, with no custom payload.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content);
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isBatchDone(isLast)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                    finish();
                }
            }
        });
    }

    private void setSelectNum(ArrayList<GroupMemberInfo> mMembers) {
        // Example: with tag "personalQF" and 3 members the label becomes 下一步(3). Other tags give
        // 确定(3), and an empty selection shows the bare label with no count.
        if (tag.equals("personalQF")) {
            if (mMembers.size() == 0) {
                mConfirmButton.setText("下一步");
            } else {
                mConfirmButton.setText("下一步" + "(" + mMembers.size() + ")");
            }
        } else {
            if (mMembers.size() == 0) {
                mConfirmButton.setText("确定");
            } else {
                mConfirmButton.setText("确定" + "(" + mMembers.size() + ")");
            }
        }
    }

    // 设置标题
    public void setGroupType(String s) {
        // Puts the text in the middle slot of the title bar. A null s is passed through as is.
        mTitleBar.setTitle(s, ITitleBarLayout.Position.MIDDLE);
        // Colours the right title even though init hid it, so the colour shows only if something
        // makes it visible again.
        mTitleBar.getRightTitle().setTextColor(getResources().getColor(R.color.title_bar_font_color));
    }

    /**
     * Dispatches on tag. Each sending branch sends one message per recipient and finishes after
     * the last recipient's send succeeds; the album list branch finishes once every send succeeds.
     */
    private void toCreateGroupChat() {
        // Stops here with an empty selection. This also guarantees that the buffer below is
        // non-empty before its last character is cut.
        if (mMembers.size() == 0) {
            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "请选择成员");
            return;
        }
        List<String> toList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        // toList keeps accounts in the order mMembers holds them, and the buffer adds a 、 after
        // each display name.
        for (int i = 0; i < mMembers.size(); i++) {
            stringBuffer.append(mMembers.get(i).getDisplayName() + "、");
            toList.add(mMembers.get(i).getAccount());
        }
        // Drops the trailing separator: members A and B give "A、B". The name is used only by the
        // default branch.
        String name = stringBuffer.substring(0, stringBuffer.length() - 1);

        if (tag.equals("shareMP")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            Gson gson = new Gson();
            // The business card fields come from the "name", "avatar" and "uid" extras. Since
            // title is also the description and its bytes are the extension, a missing "name"
            // throws.
            CustomBusinessCardMessage customCardMessage = new CustomBusinessCardMessage();
            customCardMessage.businessID = "user_card_message";
            customCardMessage.title = getIntent().getStringExtra("name");
            customCardMessage.avatar = getIntent().getStringExtra("avatar");
            customCardMessage.user_id = getIntent().getStringExtra("uid");
            customCardMessage.displayString = "[个人名片]";
            customCardMessage.version = TUIChatConstants.version;
            String data = gson.toJson(customCardMessage);
            for (int i = 0; i < toList.size(); i++) {
                // A separate message object is created for each recipient from the same JSON
                // payload, so every send has its own V2TIMMessage.
                V2TIMMessage v2TIMMessage = V2TIMManager
                        .getMessageManager()
                        .createCustomMessage(data.getBytes(), customCardMessage.title, customCardMessage.title.getBytes());
                // 发单聊消息
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                // Copies the loop index into an effectively final local so the anonymous callback
                // can compare it with the last index.
                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                        // Completion depends on the send to the last recipient alone: successes of
                        // earlier sends are ignored, and their errors only toast and cancel the
                        // dialog.
                        if (num == toList.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                            finish();
                        }
                    }
                });
            }
        } else if (tag.equals("transferNotes")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            Gson gson = new Gson();
            // Unlike transferNote, every note field comes straight from the intent extras, and the
            // "images" extra is used as given, without formatting.
            CustomNotesMessage customNotesMessage = new CustomNotesMessage();
            customNotesMessage.businessID = "collect_note_message";
            customNotesMessage.nickname = getIntent().getStringExtra("nickname");
            customNotesMessage.bj_id = getIntent().getStringExtra("bj_id");
            customNotesMessage.content = getIntent().getStringExtra("content");
            customNotesMessage.images = getIntent().getStringExtra("images");
            customNotesMessage.displayString = "[笔记]";
            customNotesMessage.version = TUIChatConstants.version;
            String data = gson.toJson(customNotesMessage);
            for (int i = 0; i < toList.size(); i++) {
                V2TIMMessage v2TIMMessage = V2TIMManager
                        .getMessageManager()
                        .createCustomMessage(data.getBytes(), customNotesMessage.content, customNotesMessage.content.getBytes());
                // 发单聊消息
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                        if (num == toList.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                            finish();
                        }
                    }
                });
            }
        } else if (tag.equals("transferAlbum")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            Gson gson = new Gson();
            CustomAlbumMessage customAlbumMessage = new CustomAlbumMessage();
            customAlbumMessage.businessID = "album_message";
            // The "content" extra fills both title and content, and "images" is inserted as an
            // already serialized string.
            customAlbumMessage.album_id = getIntent().getStringExtra("album_id");
            customAlbumMessage.title = getIntent().getStringExtra("content");
            customAlbumMessage.content = getIntent().getStringExtra("content");
            customAlbumMessage.images = getIntent().getStringExtra("images");
            customAlbumMessage.displayString = "[相册]";
            customAlbumMessage.version = TUIChatConstants.version;
            String data = gson.toJson(customAlbumMessage);

            for (int i = 0; i < toList.size(); i++) {
                V2TIMMessage v2TIMMessage = V2TIMManager
                        .getMessageManager()
                        .createCustomMessage(data.getBytes(), customAlbumMessage.content, customAlbumMessage.content.getBytes());
                // 发单聊消息
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                        if (num == toList.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                            finish();
                        }
                    }
                });
            }
        } else if (tag.equals("transferAlbumList")) {
            List<AlbumEntity.AlbumData> datalist = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");

            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            Gson gson = new Gson();

            // Sends every album to every recipient, with albums in the outer loop and recipients
            // in the inner one. The screen closes once every album has reached every recipient.
            // getSpFm and getTuImages are read here without null
            // checks, so both must be non-null lists.
            int[] remaining = {datalist.size() * toList.size()};
            for (int j = 0; j < datalist.size(); j++) {
                AlbumEntity.AlbumData datalist1 = datalist.get(j);

                // Each album gets its own message object and JSON payload, built the same way
                // transferAlbum builds them.
                CustomAlbumMessage customAlbumMessage = new CustomAlbumMessage();
                customAlbumMessage.businessID = "album_message";
                customAlbumMessage.album_id = datalist1.getId();
                customAlbumMessage.title = datalist1.getTitle();
                customAlbumMessage.content = datalist1.getTitle();
                List<AlbumImagesBean> albumImagesBeans = new ArrayList<>();
                if (datalist1.getSpFm().size() > 0) {
                    for (String path : datalist1.getSpFm()) {
                        AlbumImagesBean imagesBean = new AlbumImagesBean();
                        imagesBean.type = 0;
                        imagesBean.pic = path;
                        albumImagesBeans.add(imagesBean);
                    }
                }
                if (datalist1.getTuImages().size() > 0) {
                    for (String path : datalist1.getTuImages()) {
                        AlbumImagesBean imagesBean = new AlbumImagesBean();
                        imagesBean.type = 1;
                        imagesBean.pic = path;
                        albumImagesBeans.add(imagesBean);
                    }
                }
                customAlbumMessage.images = GsonUtil.GsonString(albumImagesBeans);
                customAlbumMessage.displayString = "[相册]";
                customAlbumMessage.version = TUIChatConstants.version;
                String data = gson.toJson(customAlbumMessage);

                for (int i = 0; i < toList.size(); i++) {
                    V2TIMMessage v2TIMMessage = V2TIMManager
                            .getMessageManager()
                            .createCustomMessage(data.getBytes(), customAlbumMessage.content, customAlbumMessage.content.getBytes());
                    // 发单聊消息
                    v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                    int num = i;
                    V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int i) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                            ProgressDialogUtils.cancelLoadingDialog();
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage1) {
                            // Each success decrements the shared counter. An error does not, so
                            // after any failure the count cannot reach 0 and the screen stays
                            // open.
                            if (--remaining[0] == 0) {
                                ProgressDialogUtils.cancelLoadingDialog();
                                ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                                finish();
                            }
                        }
                    });
                }

            }
        } else if (tag.equals("transferLocation")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);

            for (int i = 0; i < toList.size(); i++) {
                // The location message is rebuilt from the extras on every pass, so each recipient
                // gets an identical, separately created message.
                Gson gson = new Gson();
                CustomLocationMessage customLocationMessage = new CustomLocationMessage();
                customLocationMessage.businessID = "location_message";
                customLocationMessage.title = getIntent().getStringExtra("titleOne");
                customLocationMessage.subTitle = getIntent().getStringExtra("subtitle");
                // The card picture comes from the "mapUrl" extra, not from getMapUrl. Missing
                // "lat" and "lng" extras default to 0.0.
                customLocationMessage.picUrl = getIntent().getStringExtra("mapUrl");
                customLocationMessage.latitude = getIntent().getDoubleExtra("lat", 0.0);
                customLocationMessage.longitude = getIntent().getDoubleExtra("lng", 0.0);
                customLocationMessage.displayString = TUIChatService.getAppContext().getString(R.string.location_extra);
                customLocationMessage.version = TUIChatConstants.version;
                String data = gson.toJson(customLocationMessage);

                // "titleOne" fills the title, description and extension bytes, so that extra must
                // be present.
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), customLocationMessage.title, customLocationMessage.title.getBytes());
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                        if (num == toList.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                            finish();
                        }
                    }
                });
            }
        } else if (tag.equals("transferFile")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            // The file is downloaded once, and every recipient is sent the same local copy.
            FileDownloadUtil.downloadFile(this, getIntent().getStringExtra("content"), FileUtil.FileType.FILE, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String path) {
                    for (int i = 0; i < toList.size(); i++) {
                        // isLast is true only for the last recipient. With the batch counter at 0
                        // in this mode, that send's success alone finishes the screen.
                        transferFile(toList.get(i), i == toList.size() - 1, path);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("transferText")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            for (int i = 0; i < toList.size(); i++) {
                // The "content" extra is read again for each recipient, and each send gets its own
                // text message.
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(getIntent().getStringExtra("content"));
                // 发单聊消息
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());

                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, toList.get(i), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                        if (num == toList.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, "发送成功");
                            finish();
                        }
                    }
                });
            }
        } else if (tag.equals("transferImage")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            // Downloads the image once, then calls transferImage once per recipient with the same
            // local path.
            FileDownloadUtil.downloadFile(this, getIntent().getStringExtra("content"), FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String path) {
                    for (int i = 0; i < toList.size(); i++) {
                        transferImage(toList.get(i), i == toList.size() - 1, path);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("transferVideo")) {
            ProgressDialogUtils.createLoadingDialog(MyMassMessagingMemberActivity.this);
            // The video from "content" is downloaded first and its cover from "video_image" only
            // after that succeeds, so the per-recipient loop runs only once both files are local.
            FileDownloadUtil.downloadFile(this, getIntent().getStringExtra("content"), FileUtil.FileType.VIDEO, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String path) {
                    FileDownloadUtil.downloadFile(MyMassMessagingMemberActivity.this, getIntent().getStringExtra("video_image"), FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                        @Override
                        public void onSuccess(String imagePath) {
                            for (int i = 0; i < toList.size(); i++) {
                                // The duration comes from "video_times", defaulting to 0, and is
                                // read again from the intent on each pass.
                                transferVideo(toList.get(i), i == toList.size() - 1, path, getIntent().getIntExtra("video_times", 0), imagePath);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                            ProgressDialogUtils.cancelLoadingDialog();
                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(MyMassMessagingMemberActivity.this, msg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("communityShare")) {
            if (getIntent() == null) {
                return;
            }
            // A missing community bean ends the method quietly, with no toast and no dialog.
            CommunityInfo communityInfo = getIntent().getParcelableExtra("bean");
            if (communityInfo == null) {
                return;
            }

            Gson gson = new Gson();
            // The invitation carries the community's id, name, avatar, creator name and display
            // number. The id and avatar are converted with String.valueOf.
            CustomCommunityInvitationMessage customInvitationMessage = new CustomCommunityInvitationMessage();
            customInvitationMessage.communityId = String.valueOf(communityInfo.getId());
            customInvitationMessage.communityName = communityInfo.getName();
            customInvitationMessage.communityImage = String.valueOf(communityInfo.getAvatar());
            customInvitationMessage.communityCreater = communityInfo.getCreatorName();
            customInvitationMessage.number = communityInfo.getDisplayId();
            String extra = TUIChatService.getAppContext().getString(R.string.community_invitation_extra);
            String data = gson.toJson(customInvitationMessage);
            // The description and extension come from the community_invitation_extra string
            // resource, not from community data.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), extra, extra.getBytes());
            // 发单聊消息
            v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
            if (null == v2TIMMessage) {
                com.talbetor.commonhttp.base.ToastUtils.showToast(getBaseContext(), getResources().getString(R.string.send_failed));
                return;
            }
            // Sends go to mMembers accounts directly, not to toList. The single message object
            // built above is passed to every sendMessage call, and this branch opens no loading
            // dialog.
            for (int i = 0; i < mMembers.size(); i++) {
                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, mMembers.get(i).getAccount(), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Errors only toast, because no dialog was opened in this branch.
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage1) {
                    // The send to the last member alone decides completion. The screen finishes
                    // first, and the success toast is shown with the activity context afterwards.
                    if (num == mMembers.size() -1) {
                        finish();
                        ToastUtils.showToast(MyMassMessagingMemberActivity.this, getString(R.string.community_share_success));
                    }
                    }
                });
            }


        } else {
            // Every tag not matched above, including "personalQF", goes to the content-composing
            // screen with the selection instead of sending here.
            Intent intent = new Intent(MyMassMessagingMemberActivity.this, MassMessagingContentActivity.class);
            Bundle selectBundle = new Bundle();
            // Hands over the fixed personal-send tag, the joined display names, the join type
            // index and the member list itself as a serializable extra.
            selectBundle.putString("tag", Constants.PERSONAL_SEND);
            selectBundle.putString("groupName", name);
            selectBundle.putInt("joinTypeIndex", mJoinTypeIndex);
            selectBundle.putSerializable("groupMemberIdList", mMembers);

            intent.putExtras(selectBundle);
            // Started for a result under request code 22222, and onActivityResult acts only on
            // request code 1.
            startActivityForResult(intent, 22222);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, such as returning with no data, is ignored for every request code.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            Bundle selectBundle = data.getExtras();
            List<String> alreadySelectedList = new ArrayList<>();
            // The list the search screen returns replaces the view's already-selected list,
            // including the login-user entry set in init, and the adapter is switched to search
            // mode and redrawn.
            alreadySelectedList = (ArrayList<String>) selectBundle.getSerializable("alreadySelected");
            mContactListView.setAlreadySelectedList(alreadySelectedList);
            mContactListView.getAdapter().setSearch(true);
            mContactListView.getAdapter().notifyDataSetChanged();

            // The contact picked on the search screen, if any, is appended to mMembers without
            // checking whether its account is already present, and the button count is updated.
            contactItemBean = (ContactItemBean) selectBundle.getSerializable("selectedBean");
            if (null == contactItemBean) {
                return;
            }
            GroupMemberInfo member = new GroupMemberInfo();
            member.setAccount(contactItemBean.getId());
            member.setNickName(contactItemBean.getNickName());
            member.setIconUrl(contactItemBean.getAvatarUrl());
            mMembers.add(member);
            setSelectNum(mMembers);
        }
    }

}
