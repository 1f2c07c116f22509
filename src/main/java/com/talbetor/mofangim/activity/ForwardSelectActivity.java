/*
 * Lets the user pick one or more chat targets and sends each of them album cards as custom IM
 * messages. The intent's "tag" extra decides what is sent: "transferAlbum" reads one album from
 * string extras, and "transferAlbumList" reads a serialized list from "datalist". The left title
 * text doubles as the mode flag. In single mode a conversation click asks for confirmation and
 * sends at once. In multi-select mode, clicks collect targets into a horizontal chip row whose
 * confirm button sends to all of them. Targets are conversations ticked in the embedded list plus
 * contacts returned by ForwardSelectGroupActivity, and each send counts successes in a shared
 * counter that closes the screen when it reaches the expected total.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.talbetor.mofangim.R;
import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomAlbumMessage;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardConversationSelectorAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardSelectLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ForwardSelectActivity extends BaseLightActivity {
    private static final String TAG = ForwardSelectActivity.class.getSimpleName();
    
    private ForwardSelectLayout mForwardLayout;
    private ConversationPresenter presenter;
    private TitleBarLayout mTitleBarLayout;
    /**
     * Conversations ticked in the embedded list. refreshSelectConversations overwrites it with the
     * adapter's current selection, so an edit here lasts only until the next refresh unless it is
     * pushed back with setSelectConversations.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    /**
     * Contacts returned from ForwardSelectGroupActivity under request code 102 and built in
     * onActivityResult. checkRepeat drops any contact whose id is also in mDataSource.
     */
    private List<ConversationInfo> mContactDataSource = new ArrayList<>();
    /**
     * Concatenation of mDataSource and then mContactDataSource that backs the chip row. Chip click
     * indices rely on this order.
     */
    private List<ConversationInfo> mAllSelectedConversations = new ArrayList<>();
 
    /**
     * Adapter of the horizontal chip row; clicking a chip removes that target.
     */
    private ForwardConversationSelectorAdapter mAdapter;
    private RecyclerView mForwardSelectlistView;
    private RelativeLayout mForwardSelectlistViewLayout;
    private View mBaseView;
    /**
     * Confirm button, shown only while at least one target is selected and labelled with the
     * count.
     */
    private TextView mSureView;
    /** Ids of the group conversations picked: messages go to these as groups. */
    private final java.util.Set<String> mGroupIds = new java.util.HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_fragment);
        init();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        TUIConversationLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        TUIConversationLog.i(TAG, "onResume");
        super.onResume();
    }

    private void init() {
        mForwardLayout = findViewById(R.id.forward_conversation_layout);
        presenter = new ConversationPresenter();
        mForwardLayout.setPresenter(presenter);
        mForwardLayout.initDefault();
        // Sets the title bar into single mode. mTitleBarLayout is assigned only here, and every
        // later mode check reads it.
        customizeConversation();

        mForwardLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // The id of every clicked group is recorded before the position checks, so later
                // sends route to it as a group. This class never removes ids from the set.
                if (messageInfo.isGroup()) {
                    mGroupIds.add(messageInfo.getId());
                }
                // A click at position 4 does nothing more.
                if(position == 4){
                    return;
                }
                // Position 3 opens ForwardSelectGroupActivity. The mode sets both the new-chat
                // flag and the request code: 102 in multi-select and 103 in single mode, which
                // onActivityResult handles differently.
                if(position == 3){
                    if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_cancle))){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putBoolean("forward_create_new_chat", false);
                        TUICore.startActivity(ForwardSelectActivity.this, "ForwardSelectGroupActivity", bundle, 102);
                    }else if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_close))){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putBoolean("forward_create_new_chat", true);
                        TUICore.startActivity(ForwardSelectActivity.this, "ForwardSelectGroupActivity", bundle, 103);
                    }else{
                        TUIConversationLog.d(TAG, "Titlebar exception");
                    }
                }else{
                    // In multi-select mode a click only updates the chip row. The adapter's
                    // selection is reread, contacts already among the conversations are dropped,
                    // and the row and button are redrawn.
                    if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_cancle))){
                        mDataSource = mForwardLayout.getConversationList().getAdapter().getSelectedItem();
                        checkRepeat();
                        refreshSelectConversations();
                    }else if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_close))){
                        forwardMessages(messageInfo);
                    }else{
                        forwardMessages(messageInfo);
                    }
                }
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> conversationInfos) {
          
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo messageInfo) {

            }
        });

        mForwardSelectlistViewLayout = findViewById(R.id.forward_select_list_layout);
        mForwardSelectlistViewLayout.setVisibility(View.VISIBLE);
        mForwardSelectlistView = findViewById(R.id.forward_select_list);
        // Chips are laid out in one horizontal, non-reversed row.
        mForwardSelectlistView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new ForwardConversationSelectorAdapter(this);
        mForwardSelectlistView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ForwardConversationSelectorAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Chip positions index mAllSelectedConversations, conversations first and contacts
                // after. Example: with 2 conversations and 3 contacts, position 1 removes the
                // second conversation and unticks it. Position 3 gives newPosition 1 and removes
                // the second contact.
                boolean isRefresh = false;
                if(mDataSource != null && mDataSource.size() != 0){
                    if(position < mDataSource.size()){
                        mDataSource.remove(position);
                        // Pushing the shortened list back keeps the checkboxes in step, because
                        // refreshSelectConversations rereads the selection from the adapter.
                        mForwardLayout.getConversationList().getAdapter().setSelectConversations(mDataSource);
                        isRefresh = true;
                    }
                }
                if(!isRefresh && mContactDataSource != null && mContactDataSource.size() != 0){
                    int newPosition = position - (mDataSource != null? mDataSource.size(): 0);
                    if(newPosition < mContactDataSource.size()){
                        mContactDataSource.remove(newPosition);
                        isRefresh = true;
                    }
                }
                if(isRefresh){
                    refreshSelectConversations();
                }
            }
        });
        mSureView = findViewById(R.id.btn_msg_ok);
        mSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until a send fails or every send succeeds.
                ProgressDialogUtils.createLoadingDialog(ForwardSelectActivity.this);
                // Recipient ids are collected in chip order, conversations then contacts.
                // checkRepeat has already dropped contacts that match a conversation, so an id
                // common to both lists appears once.
                List<String> mListId = new ArrayList<>();
                if(mDataSource != null && mDataSource.size() != 0){
                    for(int i=0;i<mDataSource.size();i++){
                        mListId.add(mDataSource.get(i).getId());
                    }
                }
                if(mContactDataSource != null && mContactDataSource.size() != 0){
                    for(int i=0;i<mContactDataSource.size();i++){
                        mListId.add(mContactDataSource.get(i).getId());
                    }
                }
                // The tag extra picks the payload. Any other tag sends nothing.
                if(getIntent().getStringExtra("tag").equals("transferAlbum")){
                    transferAlbumSingle(mListId);
                }else if(getIntent().getStringExtra("tag").equals("transferAlbumList")){
                    List<AlbumEntity.AlbumData> list = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");
                    ProgressDialogUtils.createLoadingDialog(ForwardSelectActivity.this);
                    // Every album goes to every recipient, so success needs list.size() times
                    // mListId.size() callbacks. For example, 2 albums and 3 recipients give a
                    // total of 6, and only the sixth onSuccess closes the screen.
                    final int total = list.size() * mListId.size();
                    final int[] done = {0};
                    for(int i=0;i<list.size();i++){
                        Gson gson = new Gson();
                        // The card is built from the album's own fields, and the title fills both
                        // title and content.
                        CustomAlbumMessage msg = new CustomAlbumMessage();
                        msg.businessID = "album_message";
                        msg.album_id = list.get(i).getId();
                        msg.title = list.get(i).getTitle();
                        msg.content = list.get(i).getTitle();
                        List<AlbumImagesBean> imagesBeanList = new ArrayList<>();
                        // Urls from getSpFm are tagged type 0 and urls from getTuImages type 1, in
                        // that order. The combined list is then serialized as a JSON string into
                        // images.
                        if(list.get(i).getSpFm().size() > 0){
                            for(String url:list.get(i).getSpFm()){
                                AlbumImagesBean albumImagesBean = new AlbumImagesBean();
                                albumImagesBean.type = 0;
                                albumImagesBean.pic = url;
                                imagesBeanList.add(albumImagesBean);
                            }
                        }
                        if(list.get(i).getTuImages().size() > 0){
                            for(String url:list.get(i).getTuImages()){
                                AlbumImagesBean albumImagesBean = new AlbumImagesBean();
                                albumImagesBean.type = 1;
                                albumImagesBean.pic = url;
                                imagesBeanList.add(albumImagesBean);
                            }
                        }
                        msg.images = GsonUtil.GsonString(imagesBeanList);
                        msg.displayString = "[相册]";
                        msg.version = TUIChatConstants.version;
                        // The card is serialized once per album and the same JSON is reused for
                        // every recipient.
                        String mmm = gson.toJson(msg);
                        for(int j=0;j<mListId.size();j++){
                            // A new message object is created for each recipient. The JSON becomes
                            // the custom data, and content serves as both the description and the
                            // extension bytes.
                            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(mmm.getBytes(), msg.content, msg.content.getBytes());
                            int finalJ = j;
                            // Read receipts follow the chat's general config.
                            message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                            // An id found in mGroupIds is passed as the group id with a null
                            // receiver. Any other id is passed as the receiver with a null group
                            // id.
                            V2TIMManager.getMessageManager().sendMessage(message, mGroupIds.contains(mListId.get(j)) ? null : mListId.get(j), mGroupIds.contains(mListId.get(j)) ? mListId.get(j) : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onError(int code, String e) {
                                    // A failure shows the error text and hides the dialog. After a
                                    // failure done can no longer reach total, so the screen stays
                                    // open.
                                    ToastUtils.showToast(ForwardSelectActivity.this,e);
                                    ProgressDialogUtils.cancelLoadingDialog();
                                }

                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // Completion depends on how many sends have succeeded, so
                                    // the screen closes only after every send has succeeded.
                                    if(++done[0] == total){
                                        ProgressDialogUtils.cancelLoadingDialog();
                                        ToastUtils.showToast(ForwardSelectActivity.this,"发送成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onProgress(int i) {

                                }
                            });
                        }
                    }

                }
            }
        });
        refreshSelectConversations();
        initTitleAction();
    }

    private void refreshSelectConversations() {
        // Rebuilds the merged list from scratch. The conversation selection is reread from the
        // list adapter, which also overwrites mDataSource, and then contacts are appended.
        mAllSelectedConversations.clear();
        mDataSource = mForwardLayout.getConversationList().getAdapter().getSelectedItem();
        if(mDataSource != null && mDataSource.size() != 0){
            mAllSelectedConversations.addAll(mDataSource);
        }
        if(mContactDataSource != null && mContactDataSource.size() != 0){
            mAllSelectedConversations.addAll(mContactDataSource);
        }

        mAdapter.setDataSource(mAllSelectedConversations);
        // With 3 targets the button reads the sure text followed by "(3)". With none, the button
        // and the chip row are hidden.
        if(mAllSelectedConversations != null && mAllSelectedConversations.size() != 0){
            mForwardSelectlistViewLayout.setVisibility(View.VISIBLE);
            mSureView.setVisibility(View.VISIBLE);
            mSureView.setText(getString(R.string.sure) + "(" + mAllSelectedConversations.size() + ")");
        }else{
            mSureView.setText(getString(R.string.sure));
            mSureView.setVisibility(View.GONE);
            mForwardSelectlistViewLayout.setVisibility(View.GONE);
        }
    }

    private void forwardMessages(final ConversationInfo forwardInfo) {
        // A single-mode send always asks for confirmation first; cancel only closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(this, R.style.DialogStyle, getString(R.string.forward_alert_title));
        dialog.show();
        dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                ProgressDialogUtils.createLoadingDialog(ForwardSelectActivity.this);
                // Both branches send to the one clicked conversation only.
                if(getIntent().getStringExtra("tag").equals("transferAlbum")){
                    List<String> mListId = new ArrayList<>();
                    mListId.add(forwardInfo.getId());
                    transferAlbumSingle(mListId);
                }else if(getIntent().getStringExtra("tag").equals("transferAlbumList")){
                    List<AlbumEntity.AlbumData> list = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");
                    ProgressDialogUtils.createLoadingDialog(ForwardSelectActivity.this);
                    // All album sends share one counter, and the total equals the album count.
                    // With 4 albums, the fourth success closes the screen.
                    final int[] done = {0};
                    for(int i=0;i<list.size();i++){
                        // Only the success callback that completes every album's send closes the
                        // loading dialog and the screen.
                        transferAlbumMuti(list.get(i),forwardInfo.getId(),done,list.size());
                    }
                }
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the single album described by the intent's album_id, title, content and images extras
     * to every id in mListId. The images extra is passed through as already serialized text. The
     * screen closes when the success count equals the number of ids. With an empty list no message
     * is sent and nothing hides the loading dialog.
     */
    private void transferAlbumSingle(List<String> mListId){
        Gson gson = new Gson();
        CustomAlbumMessage msg = new CustomAlbumMessage();
        msg.businessID = "album_message";
        msg.album_id = getIntent().getStringExtra("album_id");
        msg.title = getIntent().getStringExtra("title");
        msg.content = getIntent().getStringExtra("content");
        msg.images = getIntent().getStringExtra("images");
        msg.displayString = "[相册]";
        msg.version = TUIChatConstants.version;
        String mmm = gson.toJson(msg);
        // The one-element array lets the anonymous callbacks increment a count they share.
        final int[] done = {0};
        for(int j=0;j<mListId.size();j++){
            // Each recipient gets its own message object built from the same JSON.
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(mmm.getBytes(), msg.content, msg.content.getBytes());
            message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
            // The id is routed as a group id when it is in mGroupIds and as a user id otherwise.
            V2TIMManager.getMessageManager().sendMessage(message, mGroupIds.contains(mListId.get(j)) ? null : mListId.get(j), mGroupIds.contains(mListId.get(j)) ? mListId.get(j) : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onError(int code, String e) {
                    ToastUtils.showToast(ForwardSelectActivity.this,e);
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // The screen closes only when every recipient's send has succeeded. Any
                    // failure shows the error text and leaves the screen open.
                    if(++done[0] == mListId.size()){
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(ForwardSelectActivity.this,"发送成功");
                        finish();
                    }
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    /**
     * Sends one album to one conversation. done counts the successful sends; the one that reaches
     * total closes the screen.
     */
    private void transferAlbumMuti(AlbumEntity.AlbumData forwardInfo,String convID,int[] done,int total){
        Gson gson = new Gson();
        CustomAlbumMessage msg = new CustomAlbumMessage();
        msg.businessID = "album_message";
        msg.album_id = forwardInfo.getId();
        msg.title = forwardInfo.getTitle();
        msg.content = forwardInfo.getTitle();
        List<AlbumImagesBean> imagesBeanList = new ArrayList<>();
        // The image list uses the same layout as the multi-select branch: getSpFm urls as type 0,
        // then getTuImages urls as type 1.
        if(forwardInfo.getSpFm().size() > 0){
            for(String url:forwardInfo.getSpFm()){
                AlbumImagesBean albumImagesBean = new AlbumImagesBean();
                albumImagesBean.type = 0;
                albumImagesBean.pic = url;
                imagesBeanList.add(albumImagesBean);
            }
        }
        if(forwardInfo.getTuImages().size() > 0){
            for(String url:forwardInfo.getTuImages()){
                AlbumImagesBean albumImagesBean = new AlbumImagesBean();
                albumImagesBean.type = 1;
                albumImagesBean.pic = url;
                imagesBeanList.add(albumImagesBean);
            }
        }
        msg.images = GsonUtil.GsonString(imagesBeanList);
        msg.displayString = "[相册]";
        msg.version = TUIChatConstants.version;
        String mmm = gson.toJson(msg);
        // The message carries the JSON as custom data, and the title as both description and
        // extension.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(mmm.getBytes(), msg.content, msg.content.getBytes());
        message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        // convID is sent as a group id if it was clicked as a group, otherwise as a user id.
        V2TIMManager.getMessageManager().sendMessage(message, mGroupIds.contains(convID) ? null : convID, mGroupIds.contains(convID) ? convID : null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String e) {
                // A failure keeps the counter below total, so only the error toast and the dialog
                // dismissal happen.
                ToastUtils.showToast(ForwardSelectActivity.this,e);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Until the count reaches total, a successful send has no visible effect.
                if(++done[0] == total){
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(ForwardSelectActivity.this,"发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * Puts the title bar into single mode: blank middle title, the close text on the left, the
     * multi-select text on the right, and both icons hidden. The click handlers compare the left
     * title against these strings to tell the modes apart.
     */
    private void customizeConversation(){
        mTitleBarLayout = mForwardLayout.getTitleBar();
        mTitleBarLayout.setTitle("", ITitleBarLayout.Position.MIDDLE);
        mTitleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        mTitleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
        mTitleBarLayout.setTitle(getString(R.string.titlebar_close), ITitleBarLayout.Position.LEFT);
        mTitleBarLayout.setTitle(getString(R.string.titlebar_mutiselect), ITitleBarLayout.Position.RIGHT);
        mTitleBarLayout.getLeftIcon().setVisibility(View.GONE);
        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);
    }

    private void initTitleAction() {

        // In multi-select mode the left action returns to single mode and clears every selection:
        // checkboxes are hidden, chips emptied, and the adapter selection and contacts reset. In
        // single mode it closes the screen.
        mForwardLayout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_cancle))){
                    mTitleBarLayout.getRightGroup().setVisibility(View.VISIBLE);
                    mTitleBarLayout.setTitle(getString(R.string.titlebar_close), ITitleBarLayout.Position.LEFT);
                    mTitleBarLayout.setTitle(getString(R.string.titlebar_mutiselect), ITitleBarLayout.Position.RIGHT);
                    ConversationListLayout mListLayout = mForwardLayout.getConversationList();
                    mListLayout.getAdapter().setShowMultiSelectCheckBox(false);
                    mListLayout.getAdapter().notifyDataSetChanged();
                    mForwardSelectlistViewLayout.setVisibility(View.GONE);
                    mAdapter.setDataSource(null);
                    mAllSelectedConversations.clear();
                    mListLayout.getAdapter().setSelectConversations(new ArrayList<>());
                    mContactDataSource.clear();
                    // Refreshing last rereads the now-empty selection, so the button and the chip
                    // row hide.
                    refreshSelectConversations();
                }else if(mTitleBarLayout.getLeftTitle().getText().equals(getString(R.string.titlebar_close))){
                    finish();
                }else{
                    TUIConversationLog.d(TAG, "Titlebar exception");
                }
            }
        });

        // The right action enters multi-select. It hides its own group and switches the left title
        // to the cancel text, which turns later conversation clicks into selection updates.
        mForwardLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleBarLayout.getRightGroup().setVisibility(View.GONE);
                mTitleBarLayout.setTitle(getString(R.string.titlebar_cancle), ITitleBarLayout.Position.LEFT);
                ConversationListLayout mListLayout = mForwardLayout.getConversationList();
                mListLayout.getAdapter().setShowMultiSelectCheckBox(true);
                mListLayout.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 comes from single mode. A matching result is passed back to this screen's
        // caller as result 101 with the same data, and the screen closes.
        if (requestCode == 103 && resultCode == 103) {
            setResult(101, data);
            finish();
        }else if (requestCode == 102 && resultCode == 102) {
            HashMap map = (HashMap) data.getSerializableExtra("forward_select_conversation_key");

            // A missing or empty map clears any contacts returned earlier instead of keeping them.
            if(map == null || map.isEmpty()){
                mContactDataSource.clear();
                refreshSelectConversations();
                return;
            }

            mContactDataSource.clear();
            for (Object o : map.entrySet()) {
                Map.Entry m = (Map.Entry) o;
                ConversationInfo conversationInfo = new ConversationInfo();
                List<Object> headIcon = new ArrayList<>();
                headIcon.add(m.getValue());
                conversationInfo.setIconUrlList(headIcon);
                conversationInfo.setId((String) m.getKey());
                // Contacts are marked non-group, so unless their id was also clicked as a group
                // they are sent to as users.
                conversationInfo.setGroup(false);
                mContactDataSource.add(conversationInfo);
            }
            // Contacts that duplicate ticked conversations are dropped before the chip row is
            // rebuilt.
            checkRepeat();
            refreshSelectConversations();
        }
    }

    /**
     * Removes from mContactDataSource every contact whose id matches a conversation in
     * mDataSource, using the iterator's remove so entries can be deleted during the loop. Example:
     * contacts a and b with conversations b and c leave only contact a. Nothing is removed when
     * mDataSource is null or empty.
     */
    private void checkRepeat(){
        Iterator<ConversationInfo> iterator = mContactDataSource.iterator();
        while (iterator.hasNext()) {
            ConversationInfo c = iterator.next();
            if(mDataSource != null && mDataSource.size() != 0){
                for(int i=0;i<mDataSource.size();i++){
                    if(c.getId().equals(mDataSource.get(i).getId())){
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }
}
