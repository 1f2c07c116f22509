/*
 * Shows one post with its comments, loaded through the presenter's getDetails using the "id"
 * intent extra; the getDetails callback redraws the whole screen. User actions go to the
 * presenter: a new comment, replies to comments and nested replies, deleting one's own comment,
 * the like-style toggle and forwarding. Their success callbacks request the details again, so the
 * screen always reflects the server rather than local edits. Deleting the post itself hands the
 * "position" extra back to the caller with RESULT_OK and finishes. Ownership checks compare the
 * stored "uid" preference string with a user id turned into a string. The activity registers
 * itself on the ShareDialogUtils singleton in initView and clears that in onDestroy.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MomentsDetailsCommentListAdapterOne;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.interfaces.CommentReplyListener;
import com.talbetor.commonhttp.interfaces.WXCircleShareListener;
import com.talbetor.commonhttp.interfaces.WXShareListener;
import com.talbetor.mofangim.mvp.contract.MomentsContract;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.MomentsPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ShareDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.CommentReplyDialog;
import com.talbetor.mofangim.view.CopyAndDeleteDialog;
import com.talbetor.mofangim.view.ExpandableTextView;
import com.talbetor.mofangim.view.HoveringScrollview;
import com.talbetor.mofangim.view.NineGridTestLayout;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈详情
 */
public class WechatMomentsDetailsActivity extends BaseMvpActivity<MomentsPresenter> implements
        MomentsContract.View, HoveringScrollview.OnScrollListener,
        WXShareListener, WXCircleShareListener, CommentReplyListener{



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    ExpandableTextView expandableTextView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the top-level comments, backed by mList; getDetails replaces its contents
     * wholesale with setNewData.
     */
    private MomentsDetailsCommentListAdapterOne commentListAdapterOne;
    private List<MomentsListDetailsBean.CommentsDTO> mList = new ArrayList<>();
    private int page = 1;

    @BindView(R.id.hoveringScrollview)
    HoveringScrollview hoveringScrollview;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_transfer_num)
    TextView tvTransferNum;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.nine_grid)
    NineGridTestLayout nineGridTestLayout;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * OSS URL of the post's video, set in getDetails and reused both for the thumbnail frame and
     * for the player on tap.
     */
    private String url = "";
    /**
     * Null until the first getDetails callback; the forward and like clicks return early while it
     * is null.
     */
    private MomentsListDetailsBean detailsBean;
    private ConfirmDialog confirmDialog;
    private CopyAndDeleteDialog copyAndDeleteDialog;
    private CommentReplyDialog commentReplyDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moments_list_details;
    }

    @Override
    protected void initData() {
        getSeverData();
    }

    /**
     * Static, so it is shared by every instance of this activity; this class itself reads the post
     * id from the intent extra instead.
     */
    public static int id;

    public static int getId() {
        return id;
    }

    public static void setId(int id) {
        WechatMomentsDetailsActivity.id = id;
    }

    @Override
    protected void initView() {
        // With nested scrolling off the list scrolls together with the surrounding
        // HoveringScrollview instead of on its own, and not focusable keeps it from taking focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        commentListAdapterOne = new MomentsDetailsCommentListAdapterOne(R.layout.item_moments_comment_list_one, mList);
        // Shown by the adapter whenever the comment list is empty.
        commentListAdapterOne.setEmptyView(View.inflate(mContext, R.layout.item_emptyview_two, null));
        recyclerView.setAdapter(commentListAdapterOne);
        commentListAdapterOne.setCommentReplyListener(this);
        // Only pull-to-refresh is used, since every comment arrives with the details response.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh spinner is stopped in getDetails on success or in onFail on error.
            page = 1;
            getSeverData();
        });
        hoveringScrollview.setOnScrollListener(this);
        ShareDialogUtils.getInstance().setWxCircleShareListener(this);
        ShareDialogUtils.getInstance().setWxShareListener(this);
        etContent.setOnEditorActionListener((v, actionId, event) -> {

            // Handles only the keyboard's send action; other actions return false so the default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                SoftInputUtils.hideSoftInput(this);
                // Trimmed-empty input only shows a toast; nothing is sent. True is returned in
                // both branches, marking the send action as consumed.
                if (etContent.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "输入评论内容");
                } else {
                    ProgressDialogUtils.createLoadingDialog(this);

                    // Top-level comment: third argument 0 with an empty parent-id string, whereas
                    // replies pass 1 and the parent comment id. The text is trimmed and run
                    // through stringToUtf8 before sending.
                    presenter.getComment(getIntent().getIntExtra("id", 0), CommonUtils.stringToUtf8(etContent.getText().toString().trim()),
                            0, "", 1);
                    // The field is cleared as soon as the request is issued, not when the result
                    // arrives.
                    etContent.setText("");
                }
                return true;
            }
            return false;
        });
        // Delete button for the post appears only when the stored uid equals the "uid" extra; a
        // missing extra is compared as "0".
        if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(getIntent().getIntExtra("uid", 0)))) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Tapping a comment row opens copy/delete for the user's own comment and a reply dialog
        // for anyone else's.
        commentListAdapterOne.setOnItemChildClickListener((adapter, view, position) -> {
            MomentsListDetailsBean.CommentsDTO bean = commentListAdapterOne.getItem(position);
            if (view.getId() == R.id.rl_comment) {
                if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(bean.getUser_id()))) {
                    copyAndDeleteDialog = new CopyAndDeleteDialog(mContext, R.style.ActionSheetDialogStyle);
                    copyAndDeleteDialog.show();
                    copyAndDeleteDialog.setClicklistener(new CopyAndDeleteDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(int type) {
                            copyAndDeleteDialog.dismiss();
                            // Type 1 copies the text; any other type deletes the comment, and
                            // getDeleteComments then reloads the details.
                            if (type == 1) {
                                CommonUtils.getCopyText(mContext, bean.getContent());
                            } else {
                                presenter.getDeleteComments(bean.getId());
                            }
                        }

                        @Override
                        public void doCancel() {
                            copyAndDeleteDialog.dismiss();
                        }
                    });

                } else {

                    // Dialog title is the reply prefix followed by the commenter's nickname.
                    commentReplyDialog = new CommentReplyDialog(mContext, R.style.ActionSheetDialogStyle, "回复" + bean.getNickname());
                    commentReplyDialog.show();
                    commentReplyDialog.setClicklistener(new CommentReplyDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String content) {
                            SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                            commentReplyDialog.dismiss();

                            // Reply to a top-level comment: third argument 1 and that comment's id
                            // as a string become the parent reference.
                            presenter.getComment(getIntent().getIntExtra("id", 0), CommonUtils.stringToUtf8(content),
                                    1, bean.getId() + "", 1);
                        }

                        @Override
                        public void doCancel() {
                            SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                            commentReplyDialog.dismiss();
                        }
                    });

                }
            }
        });

    }

    /**
     * Single reload path, used on start, on pull-to-refresh and after each successful action
     * except deleting the post.
     */
    private void getSeverData() {
        presenter.getDetails(getIntent().getIntExtra("id", 0));
    }

    @Override
    public MomentsPresenter createPresenter() {
        return new MomentsPresenter();
    }


    @Override
    public void getList(MomentsList list) {

    }

    @Override
    public void setMomentsBg(Object data) {

    }



    @Override
    public void uploadImage(UploadImage data) {

    }

    /**
     * Clears the loading dialog and both refresh animations so a failed request never leaves the
     * screen stuck in a loading state.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void onScroll(int pos) {

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void WXShare(Bitmap bitmap, String url) {

    }

    @Override
    public void WXCircleShare(Bitmap bitmap, String url) {

    }

    /**
     * The new like count and state come from reloading the details, not from this callback's
     * arguments.
     */
    @Override
    public void getZan(Object bean, int pos, int type) {
        ProgressDialogUtils.cancelLoadingDialog();
        getSeverData();
    }

    /**
     * After a comment succeeds the details are reloaded and focus returns to the input for the
     * next comment.
     */
    @Override
    public void getComment(Object bean, int type) {
        ProgressDialogUtils.cancelLoadingDialog();
        getSeverData();
        etContent.requestFocus();
    }

    /**
     * The post is gone, so instead of reloading the activity returns pos to its caller and closes;
     * pos is the "position" extra that was passed to the presenter.
     */
    @Override
    public void getDelete(Object bean, int pos) {
        ProgressDialogUtils.cancelLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("position", pos);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Redraws every view from the response; it reads getFriendscircle(), getVideo() and
     * getComments() without null checks.
     */
    @Override
    public void getDetails(MomentsListDetailsBean scanDataBean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        this.detailsBean = scanDataBean;
        tvName.setText(scanDataBean.getFriendscircle().getNickname());
        tvTime.setText(scanDataBean.getFriendscircle().getCreatetime());

        url = ImageUtils.getOssUrl(scanDataBean.getFriendscircle().getVideo());

        // The location row is made visible only when an address is present; this method never
        // hides it again.
        if (!TextUtils.isEmpty(scanDataBean.getFriendscircle().getAddress())) {
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(scanDataBean.getFriendscircle().getAddress());

        }
        GlideUtils.load(mContext, CommonUtils.getAvatar(scanDataBean.getFriendscircle().getAvatar()), ivImage, new RequestOptions());
        // A zero count clears the text and deselects the icon. Text selection follows the count;
        // icon selection follows is_givelike.
        if (scanDataBean.getFriendscircle().getGivelike_num() == 0) {
            tvZan.setSelected(false);
            ivZan.setSelected(false);

            tvZan.setText("");
        } else {
            tvZan.setSelected(true);
            ivZan.setSelected(scanDataBean.getFriendscircle().getIs_givelike() != 0);
            tvZan.setText(scanDataBean.getFriendscircle().getGivelike_num() + "");
        }
        // Forward count follows the same rule as the like count: 0 gives blank, unselected text;
        // otherwise it shows the number selected.
        if (scanDataBean.getFriendscircle().getForwarding_num() == 0) {
            tvTransferNum.setSelected(false);
            tvTransferNum.setText("");
        } else {
            tvTransferNum.setSelected(true);

            tvTransferNum.setText(scanDataBean.getFriendscircle().getForwarding_num() + "");
        }

        // The text view is given its width, the screen width minus 40dp, so it can measure line
        // breaks; it collapses to six lines.
        expandableTextView.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext, 40));
        expandableTextView.setMaxLines(6);
        //设置文本 展开与收起的动画效果
        expandableTextView.setHasAnimation(false);
        //设置当文本展开时图标不换行
        expandableTextView.setCloseInNewLine(false);
        //设置 展开 文本颜色
        expandableTextView.setOpenSuffixColor(mContext.getResources().getColor(R.color.black1));
        //设置 收起 文本颜色
        expandableTextView.setCloseSuffixColor(mContext.getResources().getColor(R.color.black1));

        // Null or empty text hides the view entirely instead of showing an empty block.
        if (scanDataBean.getFriendscircle().getContent() == null || scanDataBean.getFriendscircle().getContent().equals("")) {
            expandableTextView.setVisibility(View.GONE);
        } else {
            expandableTextView.setOriginalText(scanDataBean.getFriendscircle().getContent());
            expandableTextView.setVisibility(View.VISIBLE);
        }

        // An empty video string means an image post. A non-null image list shows the grid with
        // every image; an empty list shows the grid without calling setUrlList.
        if (scanDataBean.getFriendscircle().getVideo().equals("")) {
            frameVideo.setVisibility(View.GONE);

            if (scanDataBean.getFriendscircle().getImages() != null) {
                nineGridTestLayout.setVisibility(View.VISIBLE);
                nineGridTestLayout.setIsShowAll(true);
                if (scanDataBean.getFriendscircle().getImages().size() > 0) {
                    List<String> list = new ArrayList<>();
                    // Each stored image path is converted into a full OSS URL before reaching the
                    // grid.
                    for (int i = 0; i < scanDataBean.getFriendscircle().getImages().size(); i++) {
                        list.add(ImageUtils.getOssUrl(scanDataBean.getFriendscircle().getImages().get(i)));
                    }
                    nineGridTestLayout.setUrlList(list);
                }
            } else {
                nineGridTestLayout.setVisibility(View.GONE);
            }

        } else {
            frameVideo.setVisibility(View.VISIBLE);
            nineGridTestLayout.setVisibility(View.GONE);
            // Without a "face" extra the thumbnail is the video's frame at time 0, decoded by
            // Glide from the video URL and center-cropped; otherwise the supplied image is loaded.
            if (TextUtils.isEmpty(getIntent().getStringExtra("face"))) {

                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(0)
                                        .centerCrop()
                        )
                        .load(url)
                        .into(ivVideoBg);

            } else {
                GlideUtils.load(mContext, CommonUtils.getAvatar(getIntent().getStringExtra("face")), ivVideoBg, new RequestOptions());
            }

        }
        // The reply header is hidden when there are no comments, leaving only the adapter's empty
        // view.
        if (scanDataBean.getComments().size() == 0) {
            tvReply.setVisibility(View.GONE);
        } else {
            tvReply.setVisibility(View.VISIBLE);
        }
        // The poster's user id is handed to the adapter as a string alongside the new comment
        // list.
        commentListAdapterOne.setNewData(scanDataBean.getComments());
        commentListAdapterOne.setUid(scanDataBean.getFriendscircle().getUser_id() + "");

    }

    @Override
    public void parseQrCodeSuccess(ScanDataBean data) {

    }

    /**
     * No loading dialog is opened for comment deletion, so this callback only reloads.
     */
    @Override
    public void getDeleteComments(Object bean) {
        getSeverData();
    }

    @Override
    public void getTransfer(Object bean, int pos) {
        ProgressDialogUtils.cancelLoadingDialog();
        getSeverData();
    }

    @OnClick({R.id.iv_back, R.id.ll_transfer, R.id.ll_zan, R.id.iv_video_bg, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the player on the video URL, with orientation 1 and the thumbnail view passed
            // to start.
            case R.id.iv_video_bg:
                new VideoPlayActivity
                        .Builder()
                        .setVideoSource(CommonUtils.getAvatar(url))
                        .setActivityOrientation(1)
                        .start(mContext, ivVideoBg);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_transfer:
                // Ignored until the details have loaded, since the post id comes from detailsBean.
                if (detailsBean == null) {
                    return;
                }
                // Only the confirmation text differs by whether the current user wrote the post;
                // confirming forwards in both cases.
                if (String.valueOf(detailsBean.getFriendscircle().getUser_id()).equals(SPUtils.get(mContext, "uid", ""))) {
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "此朋友圈内容为您自己发布，确定转发到自己朋友圈？");
                } else {
                    confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定将该朋友圈内容转发到自己朋友圈？");
                }
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        confirmDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        // Forwards the post by its id with second argument 0; getTransfer then
                        // reloads to show the new count.
                        presenter.getTransfer(detailsBean.getFriendscircle().getId(), 0);

                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_zan:
                if (detailsBean == null) {
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // Sends 0 when is_givelike is 0 and 1 otherwise, always with third argument 1; the
                // resulting state is read back by the reload in getZan.
                if (detailsBean.getFriendscircle().getIs_givelike() == 0) {
                    presenter.getZan(detailsBean.getFriendscircle().getId(), 0, 1);
                } else {
                    presenter.getZan(detailsBean.getFriendscircle().getId(), 1, 1);
                }
                break;
            case R.id.tv_delete:
                // Deletes by the "id" extra and passes the "position" extra through so that
                // getDelete can return it to the caller.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                presenter.getDelete(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("position", 0));
                break;
            default:
                break;
        }
    }


    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable lets ImmersionBar adjust the layout when the keyboard opens, keeping the
        // bottom comment field visible.
        return super.createStatusBarConfig().keyboardEnable(true);
    }

    /**
     * Called by the adapter for a nested reply; it mirrors the row-tap logic but uses the nested
     * reply's own id as the parent, and its cancel only dismisses the dialog.
     */
    @Override
    public void reply(MomentsListDetailsBean.CommentsDTO.SonDTO pos) {
        if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(pos.getUser_id()))) {
            copyAndDeleteDialog = new CopyAndDeleteDialog(mContext, R.style.ActionSheetDialogStyle);
            copyAndDeleteDialog.show();
            copyAndDeleteDialog.setClicklistener(new CopyAndDeleteDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(int type) {
                    copyAndDeleteDialog.dismiss();
                    if (type == 1) {
                        CommonUtils.getCopyText(mContext, pos.getContent());
                    } else {
                        presenter.getDeleteComments(pos.getId());
                    }
                }

                @Override
                public void doCancel() {
                    copyAndDeleteDialog.dismiss();
                }
            });

        } else {

            commentReplyDialog = new CommentReplyDialog(mContext, R.style.ActionSheetDialogStyle, "回复" + pos.getNickname());
            commentReplyDialog.show();
            commentReplyDialog.setClicklistener(new CommentReplyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                    commentReplyDialog.dismiss();

                    presenter.getComment(getIntent().getIntExtra("id", 0), CommonUtils.stringToUtf8(content),
                            1, pos.getId() + "", 1);

                }

                @Override
                public void doCancel() {
                    commentReplyDialog.dismiss();
                }
            });

        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the comment field's window token, then drops focus so it does
        // not reopen.
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        //清空焦点
        etContent.clearFocus();
        // Switching the window to SOFT_INPUT_ADJUST_NOTHING stops it resizing for the keyboard;
        // the mode stays until something else sets it.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    public void showSoftInput() {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so calling this while it is already showing hides
        // it.
        imm.toggleSoftInput(0, 0);

        // Focus is requested 200ms later on BackgroundTasks so it lands after the keyboard toggle.
        BackgroundTasks.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                etContent.requestFocus();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton would otherwise keep references to this activity after it is destroyed, so
        // both share listeners are cleared.
        ShareDialogUtils.getInstance().setWxCircleShareListener(null);
        ShareDialogUtils.getInstance().setWxShareListener(null);

    }
}
