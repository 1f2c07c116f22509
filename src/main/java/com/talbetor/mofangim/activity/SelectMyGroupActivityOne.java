/*
 * Shows the user's group chats, lets the user pick one or several, and forwards content passed in
 * the launching intent to the picked groups as IM SDK messages. The intent's tag chooses what is
 * sent: text, image, video, location, file, note, album, community card, or a batch of collected
 * items or albums. Its mode chooses between a single tap that sends at once (1) and check boxes
 * confirmed with the button (0). The presenter's getData callback fills the list, and checkChild,
 * the select-all toggle and the search screen's reply keep mSelectList in step with the rows.
 * Media is downloaded to a local file before sending, and the send judged last, either by index or
 * by the pendingSends countdown in isLastSend, dismisses the loading dialog, shows a toast and
 * finishes the screen.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.commonhttp.utils.FileDownloadUtil;
import com.talbetor.commonhttp.utils.FileUtil;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyGroupAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.datamodel.CommunityInfo;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.contract.MyGroupContract;
import com.talbetor.mofangim.mvp.presenter.MyGroupPresenter;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.chad.library.adapter.base.util.GsonUtil;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.RecyclerSpacingItemDecoration;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomAlbumMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomCommunityInvitationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLocationMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotesMessage;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Pair;

/**
 * 选择我的群聊
 */

public class SelectMyGroupActivityOne extends BaseMvpActivity<MyGroupPresenter> implements MyGroupContract.View, CheckChildListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tapping this bar opens the search screen, which gets the ids of the rows already chosen.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initView with mList as its starting data; mode decides whether rows show check
     * boxes.
     */
    private MyGroupAdapter myGroupAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Every group loaded by getData, holding the same bean objects as the list handed in. checkAll
     * and setAllCheckStatus walk it to set or read each row's chosen flag.
     */
    private List<MyGroupBean> mList = new ArrayList<>();
    /**
     * Groups picked for sending. toCreateGroupChat reads their tx group ids, or passes the whole
     * list on to the mass-messaging screen. Nothing here prevents the same group from being added
     * twice, for example by a check box and then by a search result, and checkChild's removal
     * drops every copy with a matching id.
     */
    private List<MyGroupBean> mSelectList = new ArrayList<>();
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * True while the next tap on tv_all should check every row, false while it should clear them;
     * onClick and setAllCheckStatus flip it.
     */
    private boolean flag = true;
    /**
     * Route chosen by the launching intent's tag extra, read in initView. The code calls
     * tag.equals without a null check, so the extra has to be present.
     */
    private String tag = "";
    /**
     * Bean returned by the search screen under selectedBean; onActivityResult also appends it to
     * mSelectList.
     */
    private MyGroupBean myGroupBean;
    /**
     * Sends still awaited from a batch of collected items or albums; see isLastSend.
     */
    private int pendingSends;
    @BindView(R.id.ic_search)
    ImageView icSearch;
    /**
     * Bottom bar with the confirm controls; getData hides it when no groups come back.
     */
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Asks the presenter for the user's groups. The answer arrives later in getData(List), which
     * fills both the adapter and mList.
     */
    @Override
    protected void initData() {
        presenter.getData();
    }

    /**
     * Reads tag, title and mode from the intent, builds the list and wires up click handling. It
     * has to run before any click or setSelectNum call, because those read tag.
     */
    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // Runs after setSupportActionBar, so the up arrow and the hidden default title apply to
        // the toolbar. The custom toolbarTitle view shows the title instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The up arrow closes the picker without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Divider of 0.7 dp, converted to pixels, drawn in the gray3 color between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(mContext, 0.7f),
                0, 0, mContext.getResources().getColor(R.color.gray3)));
        // A mode of 1 means a single tap sends and no check boxes are shown. Any other value,
        // including the default 0 when the extra is missing, turns check boxes on.
        boolean isCheck = false;
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode != 1) {
            isCheck = true;
        }
        myGroupAdapter = new MyGroupAdapter(R.layout.item_my_group, mList, isCheck);
        //列表为空时显示空布局
        View view = View.inflate(mContext, R.layout.item_emptyview, null);
        myGroupAdapter.setEmptyView(view);
        recyclerView.setAdapter(myGroupAdapter);
        // Only mode 0 registers checkChild for check box changes. For any other mode the confirm
        // button is gone, so toCreateGroupChat cannot be reached from it.
        if (getIntent().getIntExtra("mode", 0) == 0) {
            myGroupAdapter.setCheckChildListener(this);
        } else {
            //单选模式下隐藏选择按钮
            confirmButton.setVisibility(View.GONE);
        }
        // The adapter's pos starts at -2; onActivityResult sets it to -1 when it hands over the
        // search selection.
        myGroupAdapter.setPos(-2);
        // With groupQF, confirming falls through to the mass-messaging screen rather than sending,
        // so the button reads as a next step. setSelectNum makes the same choice when it appends
        // the count.
        if (tag.equals("groupQF")) {
            confirmButton.setText("下一步");
        } else {
            confirmButton.setText("确定");
        }
        // The listener is always set, but it acts only in mode 1 and only for the two batch tags;
        // any other tag ignores the tap.
        myGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选模式，点击item时直接转发到该群
                if (getIntent().getIntExtra("mode", 0) == 1) {
                    if (tag.equals("transferCollectAllList")) {
                        // The datalist extra has to hold the serialized list of collected items
                        // that the stream below groups.
                        List<MyCollectionBean.DataDTO> list2 = (List<MyCollectionBean.DataDTO>) getIntent().getSerializableExtra("datalist");
                        // One dialog covers the whole batch. Image sends open further dialogs of
                        // their own in transferImage.
                        ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
                        //如果是选择的多条，按类型分组发送
                        Map<Integer, List<MyCollectionBean.DataDTO>> nGroups = list2.stream()
                                .collect(Collectors.groupingBy(item -> item.getType()));
                        // The target is the tapped row's tx group id, and every message in the
                        // batch goes to this one group.
                        String account = myGroupAdapter.getData().get(position).getTx_groupid();
                        // Messages go out one type at a time, in the map's iteration order rather
                        // than the order of the original list, and downloads finish
                        // asynchronously. So every handled item is counted, and only the send that
                        // finishes last dismisses the dialog and finishes the screen.
                        pendingSends = 0;
                        // Counts only the types the switch handles, so items of any other type
                        // never hold the countdown open. Example: items of types 1, 2, 1, 99 and 7
                        // group as {1:2, 2:1, 7:1, 99:1}, which gives pendingSends 2+1+1 = 4,
                        // while the type 7 item is skipped.
                        for (Integer key : nGroups.keySet()) {
                            if (key == 1 || key == 2 || key == 3 || key == 4 || key == 5 || key == 99) {
                                pendingSends += nGroups.get(key).size();
                            }
                        }
                        // Each case fetches its list again through nGroups.get(key), which is the
                        // same list as entry.getValue().
                        for (Map.Entry<Integer, List<MyCollectionBean.DataDTO>> entry : nGroups.entrySet()) {
                            //其他类型不处理
                            switch (entry.getKey()) {

                                case 1:
                                    //1.发送文字类型
                                    if (nGroups.get(1) != null && nGroups.get(1).size() > 0) {
                                        for (int i = 0; i < nGroups.get(1).size(); i++) {
                                            // While pendingSends is above zero, isLastSend ignores
                                            // this last flag, so the order in which the types are
                                            // handled does not change when the batch ends.
                                            transferText(account, i == nGroups.get(1).size() - 1, nGroups.get(1).get(i).getContent());
                                        }
                                    }
                                    break;
                                case 2:
                                    //2.发送图片类型
                                    if (nGroups.get(2) != null && nGroups.get(2).size() > 0) {
                                        for (int i = 0; i < nGroups.get(2).size(); i++) {
                                            String item = nGroups.get(2).get(i).getContent();
                                            boolean last = false;
                                            if (i == nGroups.get(2).size() - 1) {
                                                last = true;
                                            }
                                            // Downloads finish asynchronously; the batch ends
                                            // with whichever send finishes last (isLastSend).
                                            if (last) {
                                                // On download failure the error is shown as a toast
                                                // and the dialog is closed. That image is never
                                                // sent, so it takes nothing off pendingSends.
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, item, FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String file) {
                                                        transferImage(account, true, file);
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            } else {
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, item, FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String file) {
                                                        transferImage(account, false, file);
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            }

                                        }
                                    }
                                    break;
                                case 3:
                                    //3.发送视频类型
                                    List<MyCollectionBean.DataDTO> videoList = nGroups.get(3);
                                    if (videoList != null && videoList.size() > 0) {
                                        for (int i = 0; i < videoList.size(); i++) {
                                            MyCollectionBean.DataDTO item = videoList.get(i);
                                            String video = item.getContent();
                                            String image = item.getVideoImage();
                                            // Duration passed unchanged to createVideoMessage
                                            // together with the two local paths.
                                            int times = item.getTimes();
                                            boolean last = false;
                                            if (i == videoList.size() - 1) {
                                                last = true;
                                            }
                                            if (last) {
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, video, FileUtil.FileType.VIDEO, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String videoFile) {
                                                        // The cover download starts only inside the video's
                                                        // success callback, so a failed cover leaves the
                                                        // downloaded video unsent as well.
                                                        FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, image, FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String imageFile) {
                                                                transferVideo(account, true, videoFile, times, imageFile);
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errorMsg) {
                                                                ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                                ProgressDialogUtils.cancelLoadingDialog();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            } else {
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, video, FileUtil.FileType.VIDEO, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String videoFile) {
                                                        FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, image, FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String imageFile) {
                                                                transferVideo(account, false, videoFile, times, imageFile);
                                                            }

                                                            @Override
                                                            public void onError(int errorCode, String errorMsg) {
                                                                ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                                ProgressDialogUtils.cancelLoadingDialog();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    break;
                                case 4:
                                    //4.发送文件类型
                                    if (nGroups.get(4) != null && nGroups.get(4).size() > 0) {
                                        for (int i = 0; i < nGroups.get(4).size(); i++) {
                                            String item = nGroups.get(4).get(i).getContent();
                                            boolean last = false;
                                            if (i == nGroups.get(4).size() - 1) {
                                                last = true;
                                            }
                                            if (last) {
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, item, FileUtil.FileType.FILE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String file) {
                                                        transferFile(account, true, file);
                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            } else {
                                                FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, item, FileUtil.FileType.FILE, new FileDownloadUtil.DownLoadCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(String file) {
                                                        transferFile(account, false, file);

                                                    }

                                                    @Override
                                                    public void onError(int errorCode, String errorMsg) {
                                                        ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                                                        ProgressDialogUtils.cancelLoadingDialog();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    break;
                                case 5:
                                    //5.发送位置类型
                                    if (nGroups.get(5) != null && nGroups.get(5).size() > 0) {
                                        for (int i = 0; i < nGroups.get(5).size(); i++) {
                                            //mainText是主标题，secondaryText是副标题，lat是纬度，lon是经度
                                            boolean last = false;
                                            if (i == nGroups.get(5).size() - 1) {
                                                last = true;
                                            }
                                            // Lat and lng arrive as strings, and
                                            // Double.parseDouble throws NumberFormatException for
                                            // text that is not a number. transferPosition builds
                                            // the map picture from these values.
                                            transferPosition(account, last, nGroups.get(5).get(i).getContent(),
                                                    nGroups.get(5).get(i).getAddressTitle(),
                                                    Double.parseDouble(nGroups.get(5).get(i).getLat()),
                                                    Double.parseDouble(nGroups.get(5).get(i).getLng()));
                                        }
                                    }
                                    break;
                                case 99:
                                    //99.发送笔记类型
                                    if (nGroups.get(99) != null && nGroups.get(99).size() > 0) {
                                        for (int i = 0; i < nGroups.get(99).size(); i++) {
                                            // Notes need no download, so each collected item goes
                                            // straight to transferNote with its index-based last
                                            // flag.
                                            transferNote(nGroups.get(99).get(i), account, i == nGroups.get(99).size() - 1);
                                        }
                                    }
                                    break;
                            }
                        }


                    } else if (tag.equals("transferAlbumList")) {
                        /**
                         * 批量发送相册分享
                         */
                        List<AlbumEntity.AlbumData> list = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");
                        // Albums go one after another to the tapped group. transferAlbum decides
                        // when the batch ends from its last flag alone, and pendingSends plays no
                        // part on this path.
                        ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
                        for (int i = 0; i < list.size(); i++) {
                            // Last is true only for the final album in the list.
                            transferAlbum(list.get(i), myGroupAdapter.getData().get(position).getTx_groupid(), i == list.size() - 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a static map picture URL centered on and marked at the point, with zoom 17, scale 2
     * and size 150*100. Longitude comes before latitude in both the location and the marker
     * parameters: lat 31.2 and lng 121.5 give location=121.5,31.2.
     */
    private String getMapUrl(double lat, double lng) {
        String mapBeginUrl = "http://restapi.amap.com/v3/staticmap?";
        String mapScaleValueString = "&zoom=17&scale=2&size=150*100";
        String center = "location=" + lng + "," + lat;
        String marker = "&markers=mid,,A:" + lng + "," + lat;
        String key = "&key=YOUR_AMAP_KEY";
        String mapUrl = mapBeginUrl + center + mapScaleValueString + marker + key;
        // The logged string leaves out the key parameter that the returned URL carries.
        Log.e("getMapUrl", mapBeginUrl + center + mapScaleValueString + marker);
        return mapUrl;
    }


    /**
     * Whether a successful send ends its batch. In a batch of collected items or albums each send
     * counts down and the one reaching 0 ends it; otherwise the caller's last flag decides.
     */
    private boolean isLastSend(boolean last) {
        // Example: with pendingSends at 3, three successes return false, false and then true. With
        // pendingSends at 0 the caller's flag is returned and the counter stays at 0.
        return pendingSends > 0 ? --pendingSends == 0 : last;
    }

    /**
     * Wraps a collected note as a JSON custom message. Content comes from the item when it is set,
     * otherwise from the first part that NotesUtil derives from the note detail. Images always
     * come from the second part, which is computed even when content is set.
     */
    private void transferNote(MyCollectionBean.DataDTO bean, String account, boolean last) {
        Gson gson = new Gson();
        CustomNotesMessage data = new CustomNotesMessage();
        data.businessID = "collect_note_message";
        data.nickname = bean.getNickname();
        data.bj_id = bean.getId() + "";
        Pair<String, String> noteCotentSecond = NotesUtil.formatNotesContent(this, bean.getNotesDetail());
        if (bean.getContent() != null) {
            data.content = bean.getContent();
        } else {
            data.content = noteCotentSecond.getFirst();
        }
        data.images = noteCotentSecond.getSecond();
        data.displayString = "[笔记]";
        data.version = TUIChatConstants.version;
        String cardData = gson.toJson(data);
        // The JSON body is the message data, and content serves both as the description and, as
        // bytes, as the extension.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), data.content, data.content.getBytes());
        // Whether a read receipt is asked for follows the chat kit's general config, the same as
        // every other send on this screen.
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        // A null receiver, with the group id in the next slot, sends the message into that group
        // at priority 0, not limited to online users and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // A failed send shows the SDK's description as a toast and closes the dialog, but
                // the screen stays open.
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isLastSend(last)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Builds an album card whose images field is a JSON list: every getSpFm entry tagged type 0,
     * followed by every getTuImages entry tagged type 1. Example: one spFm cover and two tuImages
     * give three entries typed 0, 1 and 1.
     */
    private void transferAlbum(AlbumEntity.AlbumData data, String account, boolean last) {
        Gson gson = new Gson();
        CustomAlbumMessage bean = new CustomAlbumMessage();
        bean.businessID = "album_message";
        bean.album_id = data.getId();
        bean.title = data.getTitle();
        // The title fills both title and content, and content is used again as the description and
        // extension.
        bean.content = data.getTitle();
        List<AlbumImagesBean> imagesList = new ArrayList<>();
        if (data.getSpFm().size() > 0) {
            for (String image : data.getSpFm()) {
                AlbumImagesBean imagesBean = new AlbumImagesBean();
                imagesBean.type = 0;
                imagesBean.pic = image;
                imagesList.add(imagesBean);
            }
        }
        if (data.getTuImages().size() > 0) {
            for (String image : data.getTuImages()) {
                AlbumImagesBean imagesBean = new AlbumImagesBean();
                imagesBean.type = 1;
                imagesBean.pic = image;
                imagesList.add(imagesBean);
            }
        }
        bean.images = GsonUtil.GsonString(imagesList);
        bean.displayString = "[相册]";
        bean.version = TUIChatConstants.version;
        String cardData = gson.toJson(bean);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), bean.content, bean.content.getBytes());
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Completion here depends only on last; pendingSends is neither read nor changed.
                if (last) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Location card for a collected item: picUrl comes from getMapUrl, and the label comes from
     * the chat service's context.
     */
    private void transferPosition(String account, boolean last, String mainText, String secondaryText, double lat, double lon) {
        Gson gson = new Gson();
        CustomLocationMessage data = new CustomLocationMessage();
        data.businessID = "location_message";
        data.title = mainText;
        data.subTitle = secondaryText;
        data.picUrl = getMapUrl(lat, lon);
        data.latitude = lat;
        data.longitude = lon;
        data.displayString = TUIChatService.getAppContext().getString(R.string.location_extra);
        data.version = TUIChatConstants.version;
        String cardData = gson.toJson(data);
        // The title serves as description and extension, so it has to be non-null for getBytes.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), data.title, data.title.getBytes());
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isLastSend(last)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Sends the local file under its own file name. If the path does not exist, nothing is sent
     * and neither callback runs.
     */
    private void transferFile(String account, boolean last, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createFileMessage(filePath, file.getName());
            v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                    ProgressDialogUtils.cancelLoadingDialog();
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    if (isLastSend(last)) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                        finish();
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }


    }

    /**
     * Sends a video of type mp4 with the given duration and cover image path. Both paths have to
     * be local files already, which is why callers download them first.
     */
    private void transferVideo(String account, boolean last, String videoPath, int times, String coverPath) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", times, coverPath);
        v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isLastSend(last)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private void transferImage(String account, boolean last, String imgPath) {
        // Every call opens its own loading dialog, including each call made in a loop. Only the
        // call that ends its batch (isLastSend) dismisses it on success.
        ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
        // The image is sent from the downloaded local path, never from the remote URL.
        V2TIMMessage image = V2TIMManager.getMessageManager().createImageMessage(imgPath);
        image.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(image, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isLastSend(last)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Sends plain text with no download step, so in a collected batch its successes can count down
     * before earlier downloads have finished.
     */
    void transferText(String account, boolean last, String text) {
        V2TIMMessage textMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        textMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
        V2TIMManager.getMessageManager().sendMessage(textMessage, null, account, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(SelectMyGroupActivityOne.this, desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (isLastSend(last)) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, "发送成功");
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_my_group;
    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter();
    }

    @Override
    public void checkChild(int position, boolean isCheck) {
        if (isCheck) {
            // Checking adds the row's bean with no duplicate check.
            mSelectList.add(myGroupAdapter.getItem(position));
        } else {
            // Iterates backwards so that removing an entry does not shift the next candidate past
            // the index. Entries are matched by tx group id, so only entries for the unchecked
            // row's group are dropped.
            for (int i = mSelectList.size() - 1; i >= 0; i--) {
                if (Objects.equals(mSelectList.get(i).getTx_groupid(), myGroupAdapter.getItem(position).getTx_groupid())) {
                    mSelectList.remove(i);
                }
            }
        }
        // The shown count is the list size, so duplicate entries count twice.
        setSelectNum(mSelectList.size());
    }

    /**
     * Sets tv_all to the cancel label with flag false when every loaded row is chosen, and to the
     * select-all label with flag true otherwise. With an empty mList the loop never runs, so it
     * counts as all chosen.
     */
    private void setAllCheckStatus() {
        boolean isAllCheck = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isChoosed()) {
                isAllCheck = false;
                break;
            }
        }
        if (isAllCheck) {
            tvAll.setText("取消");
            flag = false;
        } else {
            tvAll.setText("全选");
            flag = true;
        }
        myGroupAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves the three bound views; the Bundle is only filled in the search case.
     */
    @OnClick({R.id.confirm_button, R.id.ll_search, R.id.tv_all})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.confirm_button:
                toCreateGroupChat();
                break;
            case R.id.ll_search:
                List<String> data = new ArrayList<>();
                // Collects the getId values, not the tx group ids, of rows already chosen so that
                // the search screen can mark them as selected.
                for (int i = 0; i < myGroupAdapter.getData().size(); i++) {
                    if (myGroupAdapter.getItem(i).isChoosed()) {
                        data.add(myGroupAdapter.getItem(i).getId() + "");
                    }
                }
                bundle.putSerializable("isChoice", true);
                bundle.putSerializable("alreadySelected", (Serializable) data);
                // Request code 1 is the one onActivityResult looks for.
                startActivityForResult(SearchSelectMyGroupActivityOne.class, bundle, 1);
                break;

            case R.id.tv_all:
                // When flag is true every row is checked and the next tap clears them; when it is
                // false the reverse happens. The field is flipped only after checkAll has read it.
                if (flag) {
                    checkAll(flag);
                    flag = false;
                } else {
                    checkAll(flag);
                    flag = true;
                }
                break;

        }
    }

    /**
     * Rebuilds mSelectList from scratch. It is cleared first; then true marks every loaded group
     * chosen and adds it, while false only clears the chosen marks and leaves the list empty.
     * Example: with 3 groups, true ends with a count of 3 on the button and false with 0. The
     * parameter hides the field of the same name.
     */
    private void checkAll(boolean flag) {
        mSelectList.clear();
        for (MyGroupBean group : mList) {
            if (flag) {
                group.setChoosed(true);
                // Label and count are set inside the loop, so with no groups loaded neither
                // changes.
                tvAll.setText("取消");
                mSelectList.add(group);
                setSelectNum(mSelectList.size());
            } else {
                group.setChoosed(false);
                tvAll.setText("全选");
                setSelectNum(mSelectList.size());
            }
        }
        myGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Example: tag groupQF with 2 selected shows 下一步(2); any other tag shows 确定(2).
     */
    private void setSelectNum(int size) {
        if (tag.equals("groupQF")) {
            confirmButton.setText("下一步" + "(" + size + ")");
        } else {
            confirmButton.setText("确定" + "(" + size + ")");
        }
    }

    /**
     * Confirm action. It needs at least one selected group, collects their tx group ids in
     * selection order, then branches on tag, and each branch sends the same content to every id.
     * Sends are asynchronous, so this returns before any of them is done.
     */
    private void toCreateGroupChat() {
        if (mSelectList.size() == 0) {
            ToastUtils.showToast(mContext, "请选择群组");
            return;
        }
        // Duplicate entries in mSelectList turn into duplicate targets here.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mSelectList.size(); i++) {
            data.add(mSelectList.get(i).getTx_groupid());
        }
        if (tag.equals("transferText")) {
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            for (int i = 0; i < data.size(); i++) {
                // num copies i because the anonymous callback can only capture an effectively
                // final value. The success for the last id in the list ends the batch.
                int num = i;
                // A new text message is created for each group from the content extra.
                V2TIMMessage textMessage = V2TIMManager.getMessageManager().createTextMessage(getIntent().getStringExtra("content"));
                textMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                V2TIMManager.getMessageManager().sendMessage(textMessage, null, data.get(i), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(mContext, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (num == data.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(mContext, "发送成功");
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }


        } else if (tag.equals("transferImage")) {
            // Downloads the image once and sends the same local file to every group. pendingSends
            // stays at 0 for this tag, so transferImage's last flag marks the final group.
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, getIntent().getStringExtra("content"), FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String file) {
                    for (int i = 0; i < data.size(); i++) {
                        // Each transferImage call opens its own dialog on top of the one opened
                        // above.
                        transferImage(data.get(i), i == data.size() - 1, file);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("transferVideo")) {
            // Downloads the video and then its cover once, then sends both to every group. The
            // duration comes from video_times, which defaults to 0.
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, getIntent().getStringExtra("content"), FileUtil.FileType.VIDEO, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String videoFile) {
                    FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, getIntent().getStringExtra("video_image"), FileUtil.FileType.IMAGE, new FileDownloadUtil.DownLoadCallBack<String>() {
                        @Override
                        public void onSuccess(String image) {
                            for (int i = 0; i < data.size(); i++) {
                                transferVideo(data.get(i), i == data.size() - 1, videoFile, getIntent().getIntExtra("video_times", 0), image);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                            ProgressDialogUtils.cancelLoadingDialog();
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.showToast(SelectMyGroupActivityOne.this, errorMsg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("transferLocation")) {
            // Location data comes ready-made from the intent, including the map picture URL; lat
            // and lng default to 0 when they are missing.
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            for (int i = 0; i < data.size(); i++) {

                int num = i;
                // The card is rebuilt for each group even though every field comes from the same
                // extras.
                Gson gson = new Gson();
                CustomLocationMessage messageBean = new CustomLocationMessage();
                messageBean.businessID = "location_message";
                messageBean.title = getIntent().getStringExtra("titleOne");
                messageBean.subTitle = getIntent().getStringExtra("subtitle");
                messageBean.picUrl = getIntent().getStringExtra("mapUrl");
                messageBean.latitude = getIntent().getDoubleExtra("lat", 0);
                messageBean.longitude = getIntent().getDoubleExtra("lng", 0);
                messageBean.displayString = TUIChatService.getAppContext().getString(R.string.location_extra);
                messageBean.version = TUIChatConstants.version;
                String cardData = gson.toJson(messageBean);
                // titleOne becomes the description and extension, so the extra has to be present
                // for getBytes.
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), messageBean.title, messageBean.title.getBytes());
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.get(i), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(mContext, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (num == data.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(mContext, "发送成功");
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });


            }
        } else if (tag.equals("transferFile")) {
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            FileDownloadUtil.downloadFile(SelectMyGroupActivityOne.this, getIntent().getStringExtra("content"), FileUtil.FileType.FILE, new FileDownloadUtil.DownLoadCallBack<String>() {
                @Override
                public void onSuccess(String file) {
                    for (int i = 0; i < data.size(); i++) {
                        transferFile(data.get(i), i == data.size() - 1, file);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.showToast(mContext, errorMsg);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        } else if (tag.equals("transferNotes")) {
            // The note card is built from intent extras. Here nickname serves as description and
            // extension, whereas transferNote uses content.
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            for (int i = 0; i < data.size(); i++) {
                int num = i;
                Gson gson = new Gson();
                CustomNotesMessage messageBean = new CustomNotesMessage();
                messageBean.businessID = "collect_note_message";
                messageBean.nickname = getIntent().getStringExtra("nickname");
                messageBean.bj_id = getIntent().getStringExtra("bj_id");
                messageBean.content = getIntent().getStringExtra("content");
                messageBean.images = getIntent().getStringExtra("images");
                messageBean.displayString = TUIChatService.getAppContext().getString(R.string.notes_extra);
                messageBean.version = TUIChatConstants.version;
                String cardData = gson.toJson(messageBean);
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), messageBean.nickname, messageBean.nickname.getBytes());
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.get(i), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(mContext, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (num == data.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(mContext, "发送成功");
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });


            }
        } else if (tag.equals("transferAlbum")) {
            /**
             * 单条相册分享
             */
            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            // The card JSON is built once before the loop, and a fresh message object is created
            // for each group from it.
            Gson gson = new Gson();
            CustomAlbumMessage bean = new CustomAlbumMessage();
            bean.businessID = "album_message";
            // album_id, content and images are read as ready-made strings; images is not rebuilt
            // from lists as in transferAlbum.
            bean.album_id = getIntent().getStringExtra("album_id");
            bean.title = getIntent().getStringExtra("content");
            bean.content = getIntent().getStringExtra("content");
            bean.images = getIntent().getStringExtra("images");
            bean.displayString = "[相册]";
            bean.version = TUIChatConstants.version;
            String cardData = gson.toJson(bean);
            for (int i = 0; i < data.size(); i++) {
                int num = i;
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), bean.title, bean.title.getBytes());
                v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.get(i), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(mContext, desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (num == data.size() - 1) {
                            ProgressDialogUtils.cancelLoadingDialog();
                            ToastUtils.showToast(mContext, "发送成功");
                            finish();
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }
        } else if (tag.equals("transferAlbumList")) {
            /**
             * 批量发送相册分享
             */
            List<AlbumEntity.AlbumData> list = (List<AlbumEntity.AlbumData>) getIntent().getSerializableExtra("datalist");

            ProgressDialogUtils.createLoadingDialog(SelectMyGroupActivityOne.this);
            Gson gson = new Gson();
            // Example: 2 albums sent to 3 groups give 6 sends, and the sixth success, whichever
            // send it is, ends the batch. An empty album list sends nothing.
            pendingSends = list.size() * data.size();
            for (int i = 0; i < list.size(); i++) {
                CustomAlbumMessage bean = new CustomAlbumMessage();
                bean.businessID = "album_message";
                bean.album_id = list.get(i).getId();
                bean.title = list.get(i).getTitle();
                bean.content = list.get(i).getTitle();
                List<AlbumImagesBean> imagesList = new ArrayList<>();
                // Same image layout as transferAlbum: cover entries of type 0 come first, then
                // picture entries of type 1.
                if (list.get(i).getSpFm().size() > 0) {
                    for (String image : list.get(i).getSpFm()) {
                        AlbumImagesBean imagesBean = new AlbumImagesBean();
                        imagesBean.type = 0;
                        imagesBean.pic = image;
                        imagesList.add(imagesBean);
                    }
                }
                if (list.get(i).getTuImages().size() > 0) {
                    for (String image : list.get(i).getTuImages()) {
                        AlbumImagesBean imagesBean = new AlbumImagesBean();
                        imagesBean.type = 1;
                        imagesBean.pic = image;
                        imagesList.add(imagesBean);
                    }
                }
                bean.images = GsonUtil.GsonString(imagesList);
                bean.displayString = "[相册]";
                bean.version = TUIChatConstants.version;
                String cardData = gson.toJson(bean);
                // Every album's send to every group is counted, and only the send that finishes
                // last (isLastSend) dismisses the dialog and finishes the screen.
                boolean lastAlbum = i == list.size() - 1;
                for (int j = 0; j < data.size(); j++) {
                    int num = j;
                    V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(cardData.getBytes(), bean.title, bean.title.getBytes());
                    v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                    V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.get(j), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showToast(mContext, desc);
                            ProgressDialogUtils.cancelLoadingDialog();
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            if (isLastSend(lastAlbum && num == data.size() - 1)) {
                                ProgressDialogUtils.cancelLoadingDialog();
                                ToastUtils.showToast(mContext, "发送成功");
                                finish();
                            }

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                }
            }
        } else if (tag.equals("communityShare")) {
            if (getIntent() == null) {
                return;
            }
            // Without the CommunityInfo parcel under bean, the confirm tap returns without sending
            // or showing anything.
            CommunityInfo bean = getIntent().getParcelableExtra("bean");
            if (bean == null) {
                return;
            }
            Gson gson = new Gson();
            CustomCommunityInvitationMessage board = new CustomCommunityInvitationMessage();
            board.communityId = String.valueOf(bean.getId());
            board.communityName = bean.getName();
            // String.valueOf turns a null avatar into the text "null" instead of throwing.
            board.communityImage = String.valueOf(bean.getAvatar());
            board.communityCreater = bean.getCreatorName();
            board.number = bean.getDisplayId();
            String showString = TUIChatService.getAppContext().getString(R.string.community_invitation_extra);
            String chatStr = gson.toJson(board);
            // The invitation string resource gives the shown text, used as both description and
            // extension.
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(chatStr.getBytes(), showString, showString.getBytes());
            v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
            if (v2TIMMessage == null) {
                com.talbetor.commonhttp.base.ToastUtils.showToast(getBaseContext(), getResources().getString(R.string.send_failed));
                return;
            }
            // One message object is reused for every group. No dialog is opened on this path, so
            // errors only show a toast.
            for (int i = 0; i < data.size(); i++) {
                int num = i;
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.get(i), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.showToast(mContext, desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The send to the last group in the list finishes the screen and shows the
                        // share-success toast.
                        if (num == data.size() - 1) {
                            finish();
                            ToastUtils.showToast(mContext, getString(R.string.community_share_success));
                        }
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }

        } else {
            //群发消息
            Bundle bundle = new Bundle();
            // Any other tag, groupQF included, passes the selected beans under groupMemberIdList
            // to the mass-messaging screen, which does the sending.
            bundle.putString("tag", Constants.GROUP_SEND);
            bundle.putSerializable("groupMemberIdList", (Serializable) mSelectList);
            startActivity(MassMessagingContentActivity.class, bundle);
        }
    }

    /**
     * Presenter callback. An empty result hides the bottom bar and returns, leaving the adapter
     * with its initial empty list and mList untouched. Otherwise the adapter gets the list and
     * mList is refilled with the same bean objects that checkAll later marks.
     */
    @Override
    public void getData(List<MyGroupBean> list) {
        if (list.size() == 0) {
            llNext.setVisibility(View.GONE);
            return;
        }
        llNext.setVisibility(View.VISIBLE);
        myGroupAdapter.setNewData(list);

        mList.clear();
        mList.addAll(list);
    }

    /**
     * Handles the search screen's reply under request code 1. The returned id list becomes the
     * adapter's preselection and sets the count on the button, and the chosen bean is appended to
     * mSelectList. A null Intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            Bundle bundle = data.getExtras();
            List<String> dataOne = new ArrayList<>();
            dataOne = (List<String>) bundle.getSerializable("alreadySelected");
            myGroupAdapter.setPos(-1);
            myGroupAdapter.setAlreadySelectedList(dataOne);
            // The count shown comes from the returned id list, not from mSelectList.
            setSelectNum(dataOne.size());
            myGroupBean = (MyGroupBean) bundle.getSerializable("selectedBean");
            mSelectList.add(myGroupBean);

        }
    }


    /**
     * Required by MyGroupContract.View; this screen does nothing with member search results.
     */
    @Override
    public void searchMemberSuccess(List<GroupMemberInfo> list) {

    }


}
