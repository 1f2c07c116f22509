/*
 * Runs a bulk send of one text or a set of images through the Tencent IM SDK to a recipient list.
 * initView reads the "tag" extra to pick personal, group or label recipients, then fills ids and
 * the summary labels. The radio group sets tag and swaps the text box for the image grid. look()
 * and uploadImage() fill imageList, which the grid adapter shares. A click on tv_sure runs
 * judge(), which opens a loading dialog and sends one message per recipient (or per recipient and
 * image); the send callbacks close the dialog.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.GridImageAdapterOne;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.FeedBackContract;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.FeedBackPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 群发
 */
public class MassMessagingContentActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View, LookMoreListener, GridImageAdapterOne.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Media returned by the picker; it is passed back into the picker on the next look() call,
     * while imageList holds the derived paths that are shown and sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private GridImageAdapterOne gridImageAdapter;
    private FullyGridLayoutManager manager;
    private String ablumImage = "";
    /**
     * 1 selects text mode and 2 selects image mode; onCheckedChanged sets it and judge branches on
     * it, so the screen starts in text mode.
     */
    private int tag = 1;//表示文字
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Copied from the "tag" intent extra; it picks how initView reads the recipient list and
     * whether judge passes each id as a user id or as a group id.
     */
    private String send_tag="";
    /**
     * Recipient ids for judge: user accounts in personal mode, group ids in group mode, and
     * deduplicated friend ids in label mode.
     */
    private List<String> ids= new ArrayList<>();
    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("群发");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Vertical grid of four columns for the image thumbnails.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapterOne(this);
        gridImageAdapter.setImage(R.mipmap.ic_add_image);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        // The adapter is handed the imageList object itself; look() refills it, uploadImage()
        // appends to it, and both then only notify the adapter.
        gridImageAdapter.setList(imageList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
        radioGroup1.setOnCheckedChangeListener(this);
        // The extra must be present, because equals is called on it; a value matching none of the
        // three constants leaves ids empty, so judge sends nothing.
        send_tag = getIntent().getStringExtra("tag");
        //群成员
        if(send_tag.equals(Constants.PERSONAL_SEND)){
            // If the member list extra is missing, ids stays empty and the labels keep their
            // layout text.
            if(getIntent().getSerializableExtra("groupMemberIdList")!=null){
                mMembers = (ArrayList<GroupMemberInfo>) getIntent().getSerializableExtra("groupMemberIdList");
                tvFriend.setText(getIntent().getStringExtra("groupName"));
                tvNum.setText("您将发消息给这"+mMembers.size()+"位朋友");
                for (int i = 0; i < mMembers.size(); i++) {
                    ids.add(mMembers.get(i).getAccount());
                }
            }
        //群组
        }else if(send_tag.equals(Constants.GROUP_SEND)){

            // Each group bean supplies its group id for sending and its name for the label.
            List<MyGroupBean> idList = new ArrayList<>();
            idList = (List<MyGroupBean>) getIntent().getSerializableExtra("groupMemberIdList");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < idList.size(); i++) {
                ids.add(idList.get(i).getTx_groupid());//groupid
                sb.append(idList.get(i).getGroup_name()+"、");//groupName
            }
            // Drops the trailing "、" separator, so "A、B、" becomes "A、B".
            String  groupName=sb.substring(0,sb.length()-1);
            tvFriend.setText(groupName);
            tvNum.setText("您将发消息给这"+idList.size()+"个群组");
        }else if(send_tag.equals(Constants.LABEL_SEND)){
            List<ContactLabelBean> idList = new ArrayList<>();
            idList = (List<ContactLabelBean>) getIntent().getSerializableExtra("groupMemberIdList");
            StringBuffer sb = new StringBuffer();
            StringBuffer sb2 = new StringBuffer();
            for (int i = 0; i < idList.size(); i++) {
                // Every label's friend ids are joined with ",", so labels holding "u1,u2" and "u2"
                // give "u1,u2,u2" here, and this becomes "u1,u2" once the last comma is cut.
                sb.append(idList.get(i).getFriends_id()+",");
                sb2.append(idList.get(i).getName()+"、");
            }
            String  friendsId=sb.substring(0,sb.length()-1);
            String  friendsName=sb2.substring(0,sb2.length()-1);
            // Splits the joined ids, removes repeats and splits again, so friends who share
            // several labels get one message; Arrays.asList returns a fixed-size list.
            ids= Arrays.asList(ifRepeat(friendsId.split(",")).split(","));
            tvFriend.setText(friendsName);
            // The count is the number of labels, not the number of distinct friends in ids.
            tvNum.setText("您将发消息给这"+idList.size()+"个标签的朋友");
        }

    }


    // 传入一个字符串数组去重
    public String ifRepeat(String[] str) {
        // LinkedHashSet keeps only the first copy of each string, in first-seen order, so
        // ["a","b","a"] gives "a,b"; an empty array gives "".
        Set<String> set = new LinkedHashSet<>(Arrays.asList(str));
        String value = String.join(",",set);
        return value;
    }
    @OnClick({R.id.tv_sure})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The text is trimmed first, so input made only of spaces counts as empty.
                judge(etContent.getText().toString().trim(),ablumImage);
                break;
        }
    }

    /**
     * Sends to every entry of ids in the mode given by tag; sendMessage is asynchronous, so the
     * loops only queue the sends and each callback reports on its own.
     */
    private void judge(String context,String imgs){
        if(tag==1){
            if(TextUtils.isEmpty(context)){
                // An empty text gets no send; the toast shows the input's hint text instead.
                ToastUtils.showToast(mContext,etContent.getHint().toString().trim());
            }else{
                // Opened once for the whole batch; only the callbacks below close it.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                for (int i = 0; i < ids.size(); i++) {
                    V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(context);
                    //设置是否需要已读回执信息
                    v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                    //聊天
                    if(send_tag.equals(Constants.GROUP_SEND)){
                        int finalI = i;
                        // In group mode the id goes in the groupID argument and the receiver is
                        // null.
                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, ids.get(i), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false,
                                null,new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int i) {
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtils.showToast(mContext,s);
                                        ProgressDialogUtils.cancelLoadingDialog();
                                    }
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        // Only a success for the last index closes the dialog and
                                        // shows the success toast; the first error closes it at
                                        // once and shows the SDK's error text.
                                        if(finalI ==ids.size()-1){
                                            ProgressDialogUtils.cancelLoadingDialog();
                                            ToastUtils.showToast(mContext,"发送成功");
                                        }
                                    }
                                });
                    }else{
                        int finalI = i;

                        // In personal and label modes the id is the receiving user and the group
                        // argument is null.
                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, ids.get(i), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false,
                                null,new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int i) {
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtils.showToast(mContext,s);
                                        ProgressDialogUtils.cancelLoadingDialog();
                                    }
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        if(finalI ==ids.size()-1){
                                            ProgressDialogUtils.cancelLoadingDialog();
                                            ToastUtils.showToast(mContext,"发送成功");

                                        }
                                    }
                                });
                    }
                }
            }
        }else{
            // The adapter's list is the same object as imageList, so this counts the images chosen
            // or uploaded so far.
            if(gridImageAdapter.getList().size()>0){
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                for (int i = 0; i < ids.size(); i++) {
                    // Recipients form the outer loop and images the inner one, so 3 recipients and
                    // 2 images give 6 image messages.
                    for (int j = 0; j < gridImageAdapter.getList().size(); j++) {
                    String path = gridImageAdapter.getList().get(j);
                    V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path);
                    //设置是否需要已读回执信息
                    v2TIMMessage.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isMsgNeedReadReceipt());
                    if(send_tag.equals(Constants.GROUP_SEND)){
                        // Holds the recipient index i, so the check in onSuccess tests whether the
                        // message went to the last recipient.
                        int finalJ = i;
                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, ids.get(i), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false,
                                null,new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int i) {
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                        ProgressDialogUtils.cancelLoadingDialog();
                                        ToastUtils.showToast(mContext,s);

                                    }
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        if(finalJ ==ids.size()-1){
                                            ProgressDialogUtils.cancelLoadingDialog();
                                            ToastUtils.showToast(mContext,"发送成功");
                                        }
                                    }
                                });
                    }else{
                        int finalJ = i;

                        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, ids.get(i), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false,
                                null,new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int i) {
                                    }
                                    @Override
                                    public void onError(int i, String s) {
                                        ProgressDialogUtils.cancelLoadingDialog();
                                        ToastUtils.showToast(mContext,s);

                                    }
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        if(finalJ ==ids.size()-1){
                                            ProgressDialogUtils.cancelLoadingDialog();
                                            ToastUtils.showToast(mContext,"发送成功");

                                        }
                                    }
                                });
                    }
                    }
                }
            }else{
                ToastUtils.showToast(mContext,"请上传图片");
            }
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog after the base class has handled the failure.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mass_messaging_content;
    }

    @Override
    protected void initData() {

    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }


    @Override
    public void look(int position) {
        // The picker opens only after the camera permission group is granted; if it is denied, a
        // dialog is shown instead.
        PermissionManager.with(this).
                permissionGroup(PermissionGroup.CAMERA).setListener(new PermissionListener() {
            @Override
            public void onAllPermissionsGranted(List<String> permissions) {
                // Passes the current selection and the same Constants.selectMax cap that the
                // adapter uses.
                PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        selectList = result;
                        // An empty result leaves the grid and imageList as they were.
                        if (selectList.size() > 0) {
                            // The result holds the whole selection, so imageList is refilled.
                            imageList.clear();
                            for (LocalMedia media : selectList) {
                                imageList.add(ImageUtils.getPathFromLocalMedia(media));
                            }
                            gridImageAdapter.setList(imageList);
                            gridImageAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onPermissionsDenied(List<String> permissions) {
                PermissionManager.showPermissionRequestDialog(MassMessagingContentActivity.this, MassMessagingContentActivity.this.getResources().getString(R.string.camera_power));
            }
        }).request();
    }

    @Override
    public void onItemClick(int position, View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each mode shows its own input: text mode hides the image block, and image mode hides the
        // text box.
        switch (checkedId) {
            case R.id.rb_one:
                tag = 1;
                etContent.setVisibility(View.VISIBLE);
                llImage.setVisibility(View.GONE);
                break;
            case R.id.rb_two:
                tag = 2;
                etContent.setVisibility(View.GONE);
                llImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 图片
     *
     * @param image
     */
    @Override
    public void uploadImage(UploadImage image) {
        // A presenter callback; a non-empty URL is added to the end of the shared list, and an
        // empty one is ignored.
        if (!image.getUrl().equals("")) {
            imageList.add(image.getUrl());
            gridImageAdapter.setList(imageList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void feedBack(Object object) {

    }
}
