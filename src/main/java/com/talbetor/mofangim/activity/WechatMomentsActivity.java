/*
 * Shows a paged feed of moments posts in a RecyclerView inside a HoveringScrollview, loaded
 * through MomentsPresenter, with like, comment, repost and video download actions. initView
 * creates the adapter and reads the intent extras, then either renders a preloaded MomentsList or
 * asks the presenter for page 1. initData attaches listeners to that adapter, so initView has to
 * run before it. Presenter callbacks update the rows and the page counter that both methods share.
 * Scroll events fade in the header bar, and EventBus events reload the feed or set the unread
 * badge.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;
import com.hjq.http.model.HttpMethod;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.event.EventUpdateFriendCircleUnread;
import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MomentsListAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MomentsContract;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.MomentsPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.CommentDialog;
import com.talbetor.mofangim.view.HoveringScrollview;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.talbetor.mofangim.view.dialog.FriendsBackgroundDialog;
import com.talbetor.mofangim.view.dialog.FriendsBackgroundDialogOne;
import com.talbetor.mofangim.view.dialog.ImageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the MVP view that receives presenter results and the scroll listener that
 * initView registers on hoveringScrollview.
 */
public class WechatMomentsActivity extends BaseMvpActivity<MomentsPresenter> implements MomentsContract.View, HoveringScrollview.OnScrollListener {
    @BindView(R.id.hoveringScrollview)
    HoveringScrollview hoveringScrollview;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.icon_find)
    AppCompatImageView icon_find;
    @BindView(R.id.find_total_unread)
    UnreadCountTextView findTotalUnread;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;


    /**
     * This is the same list object the adapter is built with, so getList clears and refills it in
     * place to update what the adapter shows.
     */
    private List<MomentsList.DataDTO> mList = new ArrayList<>();
    private MomentsListAdapter momentsListAdapter;
    /**
     * A 1-based page index. Refresh resets it to 1, load-more increments it before the request,
     * and onFail takes it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Passed to the picker as the current selection and replaced by the picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private CommentDialog commentDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Read from the "tag" extra with a default of 0 and sent as a string as the first argument of
     * every list request.
     */
    private int tag;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private FriendsBackgroundDialog friendsBackgroundDialog;
    /**
     * Full URL of the most recently uploaded background, which setMomentsBg loads into the header.
     */
    private String image = "";

    /**
     * Defaults to "0" when the extra is missing. It is sent with each list request and also passed
     * to the background dialog.
     */
    private String uid = "";
    private FriendsBackgroundDialogOne friendsBackgroundDialogOne;
    /**
     * Resolved URL of the current background image, used by the view and save options of the
     * background dialog.
     */
    private String friends_bg = "";

    /**
     * Static, so every instance of this activity shares a single value through the accessors
     * below.
     */
    public static int id;
    /**
     * Starts the details screen. Its callback removes the row whose position comes back in the
     * result.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moments_list;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {
        // AndroidX requires a result launcher to be registered before the activity reaches
        // STARTED, so it is created here during setup rather than inside the click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    // The details screen is sent the row position as the "position" extra, and a
                    // missing value reads as 0. Only a RESULT_OK result that carries data removes
                    // a row.
                    final int position = data.getIntExtra("position", 0);

                    // Skips positions beyond the current list, for example when a refresh left 3
                    // rows and the result returns position 5.
                    if (position < momentsListAdapter.getData().size()) {
                        momentsListAdapter.getData().remove(position);
                        momentsListAdapter.notifyItemRemoved(position);
                    }
                }
            }
        });

        // Passes the post id, author id, face and row position so that the details screen can
        // report back which row to remove.
        momentsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, WechatMomentsDetailsActivity.class);
            intent.putExtra("id", momentsListAdapter.getItem(position).getId());
            intent.putExtra("uid", momentsListAdapter.getItem(position).getUser_id());
            intent.putExtra("face", momentsListAdapter.getItem(position).getFace());
            intent.putExtra("position", position);
            launcher.launch(intent);
        });

        // Long-pressing a child view opens an action sheet. Option 1 downloads the video of the
        // pressed item.
        momentsListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                friendsBackgroundDialogOne = new FriendsBackgroundDialogOne(mContext, R.style.ActionSheetDialogStyle, "uid");
                friendsBackgroundDialogOne.show();
                friendsBackgroundDialogOne.setClicklistener(new FriendsBackgroundDialogOne.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int tag) {
                        if (tag == 1) {
                            MomentsList.DataDTO item = momentsListAdapter.getItem(position);
                            if (item != null) {
                                String videoUrl = item.getVideo();
                                // A path that does not start with "https" is treated as relative
                                // and gets Constants.OSS_URL in front of it. A null video stays
                                // null, and downloadVideo then returns at its empty check.
                                if (videoUrl != null && !videoUrl.startsWith("https")) {
                                    videoUrl = Constants.OSS_URL + videoUrl;
                                }

                                downloadVideo(videoUrl);
                                // The sheet is closed only when the item exists. For a null item
                                // it stays open.
                                friendsBackgroundDialogOne.dismiss();
                            }
                        }
                    }

                    @Override
                    public void doCancel() {
                        friendsBackgroundDialogOne.dismiss();
                    }
                });

                // Returns true to consume the long press.
                return true;
            }
        });

        momentsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Dispatches by the id of the child view that was tapped inside the row.
            switch (view.getId()) {
                case R.id.iv_image:
                    // The author id is joined with "" to make a string extra, whatever type the
                    // getter returns.
                    bundle.putString("id", momentsListAdapter.getItem(position).getUser_id() + "");
                    startActivity(UserDataActivity.class, bundle);
                    break;
                case R.id.ll_transfer:
                    // Compares the post's author with the "uid" stored in SPUtils to choose
                    // between two confirmation texts, one for the user's own post and one for
                    // another user's post.
                    if ((momentsListAdapter.getItem(position).getUser_id() + "").equals(SPUtils.get(mContext, "uid", ""))) {
                        confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "此朋友圈内容为您自己发布，确定转发到自己朋友圈？");
                    } else {
                        confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定将该朋友圈内容转发到自己朋友圈？");
                    }

                    confirmDialog.show();
                    confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            confirmDialog.dismiss();
                            //创建loading
                            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                            // Sends the row position along so the getTransfer callback can update
                            // that row and close the loading dialog opened just above.
                            presenter.getTransfer(momentsListAdapter.getItem(position).getId(), position);
                        }

                        @Override
                        public void doCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    break;
                case R.id.ll_pinglun:
                    commentDialog = new CommentDialog(mContext, R.style.ActionSheetDialogStyle);
                    commentDialog.show();
                    commentDialog.setClicklistener(new CommentDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String content) {
                            commentDialog.dismiss();
                            // Posts the comment entered in the dialog. The row position is passed
                            // so getComment can raise the counter on that row.
                            presenter.getComment(momentsListAdapter.getItem(position).getId(), content, 0, "", position);
                        }

                        @Override
                        public void doCancel() {
                            commentDialog.dismiss();
                        }
                    });
                    break;
                case R.id.ll_zan:
                    //创建loading
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    // An is_givelike of 0 sends type 0, which likes the post; any other value
                    // sends type 1, which removes the like. getZan receives the same type back and
                    // flips the row to match.
                    if (momentsListAdapter.getItem(position).getIs_givelike() == 0) {
                        presenter.getZan(momentsListAdapter.getItem(position).getId(), 0, position);
                    } else {
                        presenter.getZan(momentsListAdapter.getItem(position).getId(), 1, position);
                    }
                    break;
            }
        });
        // Tapping the avatar opens a new instance of this screen with tag 1 and uid "0".
        ivHeadImage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", 1);
            bundle.putString("uid", "0");
            startActivity(WechatMomentsActivity.class, bundle);
        });
    }

    /**
     * Downloads a video into the app's external Downloads folder and then copies it into the
     * album. Null or empty links return before any request.
     */
    private void downloadVideo(String link) {
        if (TextUtils.isEmpty(link)) return;

        String ossUrl = ImageUtils.getOssUrl(link);
        // The name includes the current time in milliseconds, for example mf_1700000000000.mp4, so
        // separate downloads do not overwrite one another.
        File mApkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mf_" + System.currentTimeMillis() + ".mp4");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(mApkFile)
                .url(ossUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onProgress(DownloadInfo downloadInfo) {

                    }

                    @Override
                    public void onComplete(DownloadInfo downloadInfo) {
                        ToastUtils.showToast(mContext, "视频保存成功");
                        // The downloaded file is copied into the album only after the toast has
                        // been shown.
                        com.talbetor.commonhttp.utils.ImageUtils.saveVideoToAlbum(mContext, mApkFile.getPath());
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo, Exception e) {
                        ToastUtils.showToast(mContext, "视频保存失败，稍后重试");
                        // Deletes the partly written file after a failed download.
                        downloadInfo.getFile().delete();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                })
                .start();
    }

    /**
     * Reads the static id shared by all instances.
     */
    public static int getId() {
        return id;
    }

    /**
     * Writes the static id, so the new value is seen by every instance.
     */
    public static void setId(int id) {
        WechatMomentsActivity.id = id;
    }

    /**
     * Sets up the status bar, the list, the pull listeners and the intent state, then loads or
     * renders the first page.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        ivBg.getLayoutParams().height = DensityUtil.getWith() * 1;
        // With nested scrolling off, the list moves with the outer HoveringScrollview instead of
        // scrolling by itself. Making it unfocusable stops it from taking focus inside the scroll
        // view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter wraps mList directly, so later changes to that list show up after a notify
        // call.
        momentsListAdapter = new MomentsListAdapter(R.layout.item_moments_list, mList);
        // The empty view appears whenever the adapter has no data, for example when page 1 comes
        // back empty.
        momentsListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(momentsListAdapter);
        // Load-more increments the page before requesting it. If the request fails, onFail returns
        // the counter to its earlier value.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSeverData();
        });
        // Refresh goes back to page 1 so that getList replaces the list instead of appending to
        // it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSeverData();
        });
        hoveringScrollview.setOnScrollListener(this);
        tag = getIntent().getIntExtra("tag", 0);
        uid = getIntent().hasExtra("uid") ? getIntent().getStringExtra("uid") : "0";
        // A MomentsList passed in the "bean" extra is shown directly at page 1, and no first
        // request is made.
        MomentsList bean = (MomentsList) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            getSeverData();
        } else {
            getList(bean);
        }

        // The find and mine tabs pass no "uid" extra, which reads as "0". "0" selects the
        // viewer's own feed, and only that view shows the release and message icons.
        if (uid.equals("0")) {
            tvRelease.setVisibility(View.VISIBLE);
            icon_find.setVisibility(View.VISIBLE);
        } else {
            tvRelease.setVisibility(View.GONE);
            icon_find.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the current page for the current tag and uid. The presenter answers through getList
     * or onFail.
     */
    private void getSeverData() {
        presenter.getList(tag + "", uid, page);
    }

    @Override
    public MomentsPresenter createPresenter() {
        return new MomentsPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Rolls back only a failed load-more. For example, page 2 moves to 3 on load-more, a
        // failure sets it back to 2, and the next load-more asks for 3 again.
        if (smartRefreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Both indicators are finished because the failure could come from either kind of request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the circle count again each time the screen comes back to the foreground.
        presenter.getCircleNum();
    }

    @Override
    public void getList(MomentsList bean) {
        // A null response leaves the list and both indicators as they are.
        if (bean == null) return;

        // Refresh is finished for every non-null response, including load-more responses where no
        // refresh is running.
        smartRefreshLayout.finishRefresh();
        tvNickName.setText(bean.getNickname());
        GlideUtils.load(mContext, CommonUtils.getAvatar(bean.getAvatar()), ivHeadImage, new RequestOptions());
        // Stores the resolved background URL so that the view and save options use the same image
        // the header shows.
        friends_bg = CommonUtils.getAvatar(bean.getFriends_backimage());
        GlideUtils.load(mContext, CommonUtils.getAvatar(bean.getFriends_backimage()), ivBg, new RequestOptions());
        if (bean.getData().size() > 0) {
            // A response on page 1 replaces the rows. A later page is appended, and only that path
            // finishes the load-more indicator.
            if (page == 1) {
                mList.clear();
                mList.addAll(bean.getData());
                momentsListAdapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore();
                momentsListAdapter.addData(bean.getData());
            }
        } else {
            if (page > 1) {
                // An empty later page means the feed has ended, so load-more moves to its
                // no-more-data state.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Cleared in place: the adapter keeps showing mList, which page 1 refills.
                mList.clear();
                momentsListAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void getDetails(MomentsListDetailsBean bean) {

    }

    /**
     * Updates the like state only after the server has confirmed it. For example, a count of 4
     * with type 0 becomes liked with 5, and a count of 5 with type 1 becomes unliked with 4.
     */
    @Override
    public void getZan(Object bean, int type, int position) {
        ProgressDialogUtils.cancelLoadingDialog();
        int num = momentsListAdapter.getItem(position).getGivelike_num();
        if (type == 0) {
            momentsListAdapter.getItem(position).setIs_givelike(1);
            num++;
        } else {
            momentsListAdapter.getItem(position).setIs_givelike(0);
            num--;
        }
        momentsListAdapter.getItem(position).setGivelike_num(num);
        // Passing the adapter its own list again rebinds every row so the new count is displayed.
        momentsListAdapter.setNewData(momentsListAdapter.getData());
    }

    @Override
    public void getComment(Object bean, int position) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Raises the row's comment count by one after the server confirms the comment, without
        // reloading the feed.
        int num = momentsListAdapter.getItem(position).getComments_num();
        num++;
        momentsListAdapter.getItem(position).setComments_num(num);
        momentsListAdapter.setNewData(momentsListAdapter.getData());
    }

    @Override
    public void getTransfer(Object bean, int position) {
        // Closes the loading dialog that was opened before the repost request.
        ProgressDialogUtils.cancelLoadingDialog();
        int num = momentsListAdapter.getItem(position).getForwarding_num();
        num++;
        // Raises the forward count on the source row, then reloads from page 1 so the reposted
        // entry appears in the feed.
        momentsListAdapter.getItem(position).setForwarding_num(num);
        momentsListAdapter.setNewData(momentsListAdapter.getData());
        page = 1;
        getSeverData();
    }

    @Override
    public void getDeleteComments(Object bean) {

    }

    @Override
    public void getDelete(Object bean, int position) {
        // After a delete, the list reloads from page 1 rather than removing the row by position.
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        getSeverData();
    }

    @Override
    public void setMomentsBg(Object bean) {
        // Loads the URL that uploadImage stored, which only has a value after an upload has
        // finished. The order is uploadImage, then presenter.setMomentsBg, then this callback.
        Glide.with(mContext).load(image).into(ivBg);
    }

    @Override
    public void uploadImage(UploadImage bean) {
        ProgressDialogUtils.cancelLoadingDialog();
        if (bean != null) {
            // Stores the uploaded URL before asking the server to use it as the background,
            // because setMomentsBg reads it back later.
            image = bean.getFullurl();
            presenter.setMomentsBg(image);
        }

    }

    @Override
    public void parseQrCodeSuccess(ScanDataBean scanDataBean) {

    }

    /**
     * Handles the header and background taps that are bound through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.tv_release, R.id.icon_find, R.id.iv_bg, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release:
                goToActivity(ReleaseMomentsActivity.class);
                break;
            case R.id.icon_find:
                goToActivity(WeChatMsgActivity.class);
                break;
            case R.id.iv_bg:
                // The dialog is given the viewed uid, so the options it offers can depend on whose
                // feed is open.
                friendsBackgroundDialog = new FriendsBackgroundDialog(mContext, R.style.ActionSheetDialogStyle, uid);
                friendsBackgroundDialog.show();
                friendsBackgroundDialog.setClicklistener(new FriendsBackgroundDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int tag) {
                        // Option 1 shows the background, option 2 picks a new one from the album,
                        // and option 3 saves the current one.
                        if (tag == 1) {
                            //查看
                            ImageDialog imageDialog = new ImageDialog(mContext, R.style.DialogStyle, friends_bg);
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
                        } else if (tag == 2) {
                            //相册选择
                            selectImage();

                        } else if (tag == 3) {
                            // Loads friends_bg as a bitmap and hands it to ImageUtils.saveImage as
                            // soon as it is ready.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(friends_bg)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            com.talbetor.commonhttp.utils.ImageUtils.saveImage(mContext, resource);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens the picker with the current selection. Each picked item is uploaded, and that leads on
     * to uploadImage and then setMomentsBg.
     */
    private void selectImage() {
        PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectList = result;
                for (LocalMedia media : selectList) {
                    ProgressDialogUtils.createLoadingDialog(WechatMomentsActivity.this);
                    // The local path of each picked item is wrapped by UserCenterActivity.getBody,
                    // and that request body is what gets uploaded.
                    presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(media)));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Fades the header bar in over the first 50 pixels of scroll. It is transparent at 0 or less
     * and solid white above 50. For example, scrollY 25 gives scale 0.5 and an alpha of 127.5,
     * which is cast to 127.
     */
    @Override
    public void onScroll(int scrollY) {
        try {
            if (scrollY <= 0) {
                // With alpha at 0 the RGB part has no visible effect, so the bar is fully
                // transparent at the top.
                rl.setBackgroundColor(Color.argb(0, 64, 69, 82));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false, 0.9f)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true, 0.7f)
                        .init();
                tvRelease.setTextColor(mContext.getResources().getColor(R.color.black1));
            } else if (scrollY > 0 && scrollY <= 50) {
                float scale = (float) scrollY / 50;
                // The float alpha also goes to ImmersionBar, so the status bar fades at the same
                // rate as the header.
                float alpha = (255 * scale);
                rl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white, alpha)
                        .statusBarDarkFont(true, 0.9f)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true, 0.7f)
                        .init();
                tvRelease.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            } else {
                rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.9f)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true, 0.7f)
                        .init();
                tvRelease.setTextColor(Color.argb(255, 51, 51, 51));
            }
        } catch (Exception e) {
            // Exceptions are caught and printed so that a failure while styling the bars does not
            // end the scroll callback with a crash.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string event is ignored. "update_moments" reloads the feed from page 1.
        if (event.equals("update_moments")) {
            page = 1;
            getSeverData();
        }
    }

    /**
     * Because the subscription is sticky, the last sticky count is delivered when this subscriber
     * registers, even if it was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventUpdateFriendCircleUnread event) {
        int count = event.num;
        if (count > 0) {
            findTotalUnread.setVisibility(View.VISIBLE);
        } else {
            findTotalUnread.setVisibility(View.GONE);
        }
        String tmp = count + "";
        // Counts of 100 or more are shown as "99+". For example, 150 shows "99+" and 7 shows "7".
        // A count of 0 hides the badge, but its text is still set.
        if (count >= 100) {
            tmp = "99+";
        }
        findTotalUnread.setText(tmp);
    }
}
