/*
 * Lists the user's saved collection items of one category, page by page, and either opens a detail
 * screen for a tapped item or, in chat mode, hands the chosen items back to the host activity as
 * its result. The refresh, load-more, search and event paths all call presenter.getData with the
 * category, the trimmed search text and the shared page counter, and the presenter answers through
 * getData or onFail. EventBus events reload the list or switch multi-select on and off and send
 * the selection. In chat mode, images and videos are first downloaded to local files through
 * downloadFile, and the result is set only when every download has succeeded.
 */
package com.talbetor.mofangim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;
import com.hjq.http.model.HttpMethod;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.MyCollectionFileDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionImageAndVideoDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionSoundDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionTextDetailsActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.MyNotesDetailsActivity;
import com.talbetor.mofangim.activity.SelectMyGroupActivityOne;
import com.talbetor.mofangim.adapter.MyCollectionAdapter;
import com.talbetor.mofangim.base.BaseLazyFragment;
import com.talbetor.mofangim.event.ManageCollectEvent;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;
import com.talbetor.mofangim.mvp.presenter.MyCollectionListPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.BottomSelectDialog;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of the collection-list contract, so the presenter reports results back through
 * getData, onFail and getDelCollection.
 */
public class MineCollectionListFragment1 extends BaseLazyFragment<MyCollectionListPresenter> implements MyCollectionListContract.View {
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Collection category from the arguments; it is sent with each request, and the value 99 also
     * shows the search bar.
     */
    private int type;
    private List<MyCollectionBean.DataDTO> list = new ArrayList<>();
    private MyCollectionAdapter adapter;
    /**
     * One-based page index: reset to 1 on refresh, search and reload events, raised by load-more,
     * and lowered again when a load-more request fails.
     */
    private int page = 1;
    /**
     * When true, a tapped or sent item becomes the host activity's result instead of opening a
     * detail screen.
     */
    private boolean isChat;
    private ConfirmDialog confirmDialog;
    private int currentMode;
    /**
     * Number of checked items, kept up to date by the check listener in initView's sibling
     * initData.
     */
    private int selectNum = 0;
    /**
     * Running counter appended to downloaded file names; it is raised on each downloadFile call.
     */
    private int downloadCount = 0;

    /**
     * The mode is only kept in the arguments and is compared with ManageCollectEvent.getMode, so
     * that only the fragment created with the matching mode reacts to a manage event.
     */
    public static MineCollectionListFragment1 newInstance(int type, boolean isChat, int mode) {
        MineCollectionListFragment1 fragment = new MineCollectionListFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("mode", mode);
        args.putBoolean("isChat", isChat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_collection_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View root) {
        // Arguments are set by newInstance; a fragment built any other way has none, and this line
        // would then throw.
        type = getArguments().getInt("type", 0);
        isChat = getArguments().getBoolean("isChat", false);
        refreshLayout.setOnRefreshListener(
                refreshLayout -> {
                    // Resetting to page 1 makes getData replace the list instead of appending to
                    // it.
                    page = 1;
                    presenter.getData(type, edtSearch.getText().toString().trim(), page);

                });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; onFail lowers it again, so a failed page is
            // asked for again on the next load-more.
            page++;
            presenter.getData(type, edtSearch.getText().toString().trim(), page);

        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled and consumed (true); other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftInputUtils.hideSoftInput(mContext);
                    // An empty query sends no request and shows the field's hint text as a toast.
                    if (edtSearch.getText().toString().trim().equals("")) {
                        com.talbetor.commonhttp.base.ToastUtils.showToast(mContext, edtSearch.getHint().toString().trim());
                    } else {
                        page = 1;
                        presenter.getData(type, edtSearch.getText().toString().trim(), page);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        SoftInputUtils.hideSoftInput(mContext);
        // Only category 99 shows the search bar, and the text is cleared in both branches, so the
        // first request always carries an empty keyword.
        if (type == 99) {
            llSearch.setVisibility(View.VISIBLE);
            edtSearch.setText("");
        } else {
            llSearch.setVisibility(View.GONE);
            edtSearch.setText("");
        }
        // The loading state stays until getData switches to content or onFail switches to error.
        MultiStateUtils.toLoading(multiStateView);
        page = 1;
        presenter.getData(type, edtSearch.getText().toString().trim(), page);
    }

    @Override
    protected MyCollectionListPresenter createPresenter() {
        return new MyCollectionListPresenter();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCollectionAdapter(R.layout.item_my_collection, list, false, false);
        // The empty view appears whenever the adapter's data is empty, including after an empty
        // first page.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.item_emptyview, null));
        recyclerView.setAdapter(adapter);
        // Dispatches on the item's own type: in chat mode the item is packed into RESULT_CODE and
        // the host finishes, otherwise a detail screen for that type opens.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Uses this.adapter because the lambda parameter named adapter hides the field.
            MyCollectionBean.DataDTO result = this.adapter.getItem(i);
            if (result == null) {
                return;
            }
            Bundle bundle = new Bundle();
            if (result.getType() == 1) {
                if (isChat) {
                    bundle.putInt("type", result.getType());
                    bundle.putSerializable("bean", result);
                    mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                    mContext.finish();
                } else {
                    bundle.putSerializable("bean", result);
                    mContext.startActivity(MyCollectionTextDetailsActivity.class, bundle);
                }
            } else if (result.getType() == 2) {
                if (isChat) {
                    // Images are downloaded to a local file first; the host only finishes once
                    // that download succeeds.
                    transferSingleImage(result, bundle);
                } else {
                    bundle.putSerializable("bean", result);
                    mContext.startActivity(MyCollectionImageAndVideoDetailsActivity.class, bundle);
                }
            } else if (result.getType() == 3) {
                if (isChat) {
                    transferSingleVideo(result, bundle);
                } else {
                    bundle.putSerializable("bean", result);
                    mContext.startActivity(MyCollectionImageAndVideoDetailsActivity.class, bundle);
                }
            } else if (result.getType() == 4) {
                if (isChat) {
                    bundle.putInt("type", result.getType());
                    bundle.putSerializable("bean", result);
                    mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                    mContext.finish();
                } else {
                    bundle.putSerializable("bean", result);
                    mContext.startActivity(MyCollectionFileDetailsActivity.class, bundle);
                }
            } else if (result.getType() == 5) {
                if (isChat) {
                    Intent intent = new Intent();
                    intent.putExtra("type", result.getType());
                    // Latitude and longitude are stored as strings and parsed here; a null or
                    // non-numeric value throws and the click does nothing further.
                    intent.putExtra("lat", Double.parseDouble(result.getLat()));
                    intent.putExtra("lng", Double.parseDouble(result.getLng()));
                    intent.putExtra("title", result.getContent());
                    intent.putExtra("subtitle", result.getAddressTitle());
                    // Adds a static map preview URL built from the same coordinates.
                    intent.putExtra("mapUrl", getMapUrl(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
                    intent.putExtra("bean", result);
                    mContext.setResult(Constants.RESULT_CODE, intent);
                    mContext.finish();
                } else {
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // added: Android requires it for activity starts outside an Activity.
                    Intent intent = new Intent(BaseApplication.getContext(), MapActivity.class);
                    intent.putExtra("lat", Double.parseDouble(result.getLat()));
                    intent.putExtra("lng", Double.parseDouble(result.getLng()));
                    intent.putExtra("title", result.getContent());
                    intent.putExtra("subtitle", result.getAddressTitle());
                    intent.putExtra("tag", "collectionMap");
                    intent.putExtra("id", result.getId() + "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TUIChatService.getAppContext().startActivity(intent);
                }
            } else if (result.getType() == 6) {
                if (isChat) {
                    // Type 6 cannot be sent from chat mode; only a toast is shown and no result is
                    // set.
                    ToastUtils.showToast(mContext, "语音消息不能转发");
                } else {
                    bundle.putSerializable("bean", result);
                    mContext.startActivity(MyCollectionSoundDetailsActivity.class, bundle);
                }
            } else if (result.getType() == 7) {

            } else if (result.getType() == 99) {
                // A note without detail text is ignored in both modes.
                if (result.getNotesDetail() == null) {
                    return;
                }
                if (isChat) {
                    // Splits the note body on div tags and keeps each piece that had a closing
                    // tag, minus the tag; for "<div>hi</div><div>mf_image a</div>" the split gives
                    // "", "hi</div>", "mf_image a</div>", and the list becomes "hi", "mf_image a".
                    // This local list hides the field of the same name.
                    List<String> list = new ArrayList<>();
                    String[] s = result.getNotesDetail().split("<div>");
                    for (int i1 = 0; i1 < s.length; i1++) {
                        if (s[i1].contains("</div>")) {
                            list.add(s[i1].replace("</div>", ""));
                        }
                    }
                    StringBuffer imageUrl = new StringBuffer();
                    StringBuffer Content = new StringBuffer();
                    // Every piece that mentions mf_image or mf_video is appended to imageUrl
                    // followed by ",,"; in the example imageUrl becomes "mf_image a,,".
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (list.get(i2).contains("mf_image")) {
                            imageUrl.append(list.get(i2) + ",,");
                        }
                        if (list.get(i2).contains("mf_video")) {
                            imageUrl.append(list.get(i2) + ",,");
                        }
                    }
                    // With no media pieces, every piece is concatenated as the content; otherwise
                    // only the first non-empty, non-media piece is kept, so the example yields the
                    // content "hi".
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        if (imageUrl.length() == 0) {
                            Content.append(list.get(i2));
                        } else {
                            if (!list.get(i2).contains("mf_image") && !list.get(i2).contains("mf_video") && !list.get(i2).equals("")) {
                                Content.append(list.get(i2));
                                break;
                            }
                        }
                    }
                    bundle.putInt("type", result.getType());
                    bundle.putString("nickname", result.getNickname());
                    bundle.putString("bj_id", result.getId() + "");
                    bundle.putString("content", Content.toString());
                    bundle.putString("images", imageUrl.toString());
                    bundle.putSerializable("bean", result);
                    mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                    mContext.finish();
                } else {
                    bundle.putBoolean("details", true);
                    bundle.putSerializable("bean", result);
                    bundle.putLong("notesId", result.getId());
                    mContext.startActivity(MyNotesDetailsActivity.class, bundle);
                }
            }
        });
        // When an item is checked, the checked items are counted again; if that count is above 9,
        // the item at group is unchecked and redrawn with a toast, so selectNum never goes past 9.
        // Unchecking just recounts.
        adapter.setCheckChildListener(new CheckChildListener() {
            @Override
            public void checkChild(int group, boolean isChild) {
                if (isChild) {
                    if (countChosen() <= 9) {
                        selectNum = countChosen();
                    } else {
                        adapter.getData().get(group).setChoosed(false);
                        adapter.notifyItemChanged(group);
                        ToastUtils.showToast(mContext, "最多转发9条");
                        return;
                    }
                } else {
                    selectNum = countChosen();
                }
            }
        });
    }

    /**
     * Scans all adapter items and counts the checked ones; an empty list gives 0.
     */
    private int countChosen() {
        int count = 0;
        for (MyCollectionBean.DataDTO item : adapter.getData()) {
            if (item.isChoosed()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a static map image request: longitude comes before latitude, both in the location and
     * in the marker, with zoom 17, scale 2, a 150*100 size and one marker labelled A. The URL is
     * written to the log at error level.
     */
    private String getMapUrl(double lat, double lon) {
        StringBuffer result = new StringBuffer();
        result.append("http://restapi.amap.com/v3/staticmap?location=");
        result.append(lon).append(",").append(lat);
        result.append("&zoom=").append(17);
        result.append("&scale=").append(2);
        result.append("&size=").append(150).append("*").append(100);
        result.append("&markers=");
        result.append("mid");
        result.append(",");
        result.append("");
        result.append(",");
        result.append("A").append(":").append(lon).append(",").append(lat);
        result.append("&key=YOUR_AMAP_KEY");
        String url = result.toString();
        Log.e("getMapUrl", url);
        return url;
    }

    @Override
    public void onFail() {
        super.onFail();
        // Also closes any loading dialog left open before the error state is shown.
        ProgressDialogUtils.cancelLoadingDialog();
        MultiStateUtils.toError(multiStateView);
        // Only a failed load-more rolls the page back; for example, a failed request for page 3
        // leaves page 2, so the next load-more asks for page 3 again.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Both indicators are ended because the shared listener cannot tell whether a refresh or a
        // load-more failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getData(MyCollectionBean result) {
        refreshLayout.finishRefresh();
        MultiStateUtils.toContent(multiStateView);
        if (result.getCollectionList().size() > 0) {
            if (page == 1) {
                adapter.setNewData(result.getCollectionList());
                if (result.getCollectionList().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(result.getCollectionList());
            }
        } else {
            if (page > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.setNewData(result.getCollectionList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        switch (message) {
            case "updateCollection":
                page = 1;
                presenter.getData(type, edtSearch.getText().toString().trim(), page);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ManageCollectEvent message) {
        // Events for another mode are ignored. isManage false ends selection, isManage true with
        // any type other than "send" starts it, and "send" acts on the checked items.
        if (message.getMode() == getArguments().getInt("mode", 0)) {
            if (message.isManage()) {
                if (message.getType().equals("send")) {
                    List<MyCollectionBean.DataDTO> datalist = new ArrayList<>();
                    for (MyCollectionBean.DataDTO item : adapter.getData()) {
                        if (item.isChoosed()) {
                            datalist.add(item);
                        }
                    }
                    if (datalist.size() > 0) {
                        if (!isChat) {
                            forward(datalist);
                        } else {
                            Bundle bundle = new Bundle();
                            // The branch uses the fragment's category, not each item's type:
                            // category 2 downloads images, 3 downloads videos, and every other
                            // category returns the items unchanged under "ismuti".
                            if (type == 2) {
                                transferMultiImage(datalist, bundle);
                            } else if (type == 3) {
                                transferMultiVideo(datalist, bundle);
                            } else {
                                bundle.putBoolean("ismuti", true);
                                bundle.putSerializable("datalist", (Serializable) datalist);
                                mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                                mContext.finish();
                            }
                        }
                    } else {
                        // Sending with nothing checked only shows a toast.
                        Toast.makeText(mContext, "暂未选择任何内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    adapter.setSelectModel(true);
                }
            } else {
                adapter.setSelectModel(false);
            }
        }
    }

    /**
     * Offers three choices: friends, groups or cancel. The first two open a picker for request
     * code 2, tagged "transferCollectAllList", with the selected items as a Serializable extra;
     * datalist is built as an ArrayList, so the cast holds.
     */
    private void forward(List<MyCollectionBean.DataDTO> datalist) {
        new BottomSelectDialog.Builder(mContext)
                .setCanceledOnTouchOutside(true)
                .setDatas(Arrays.asList("转发到好友", "转发到群聊", "取消"))
                .setListener((position, dialog) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            Intent intent1 = new Intent(mContext, MyMassMessagingMemberActivity.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("title", "选择好友");
                            intent1.putExtra("tag", "transferCollectAllList");
                            intent1.putExtra("mode", 1);
                            intent1.putExtra("datalist", (Serializable) datalist);
                            startActivityForResult(intent1, 2);
                            break;
                        case 1:
                            Intent intent2 = new Intent(mContext, SelectMyGroupActivityOne.class);
                            intent2.putExtra("type", 1);
                            intent2.putExtra("title", "选择群聊");
                            intent2.putExtra("tag", "transferCollectAllList");
                            intent2.putExtra("mode", 1);
                            intent2.putExtra("datalist", (Serializable) datalist);
                            startActivityForResult(intent2, 2);
                            break;
                        case 2:
                            // The dialog is already dismissed above; this case adds nothing more.
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    /**
     * Delete results from the presenter cause no change here.
     */
    @Override
    public void getDelCollection(Object data) {

    }

    /**
     * The item comes straight from the adapter, so on success its content is replaced in place by
     * the local file path before it is returned.
     */
    private void transferSingleImage(MyCollectionBean.DataDTO result, Bundle bundle) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        downloadFile(result.getContent(), "jpeg", new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ProgressDialogUtils.cancelLoadingDialog();
                result.setContent(s);
                bundle.putInt("type", result.getType());
                bundle.putSerializable("bean", result);
                mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                mContext.finish();
            }

            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                // On failure the dialog closes and the host stays open, so the user can try again.
                ToastUtils.showToast(mContext, "转发失败 " + desc);
            }
        });
    }

    /**
     * 转发多图片
     *
     * @param datalist
     * @param bundle
     */
    private void transferMultiImage(List<MyCollectionBean.DataDTO> datalist, Bundle bundle) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        // Held in a one-element array so the anonymous callbacks can set it. All downloads start
        // in this loop and run at once.
        final boolean[] isError = {false};
        List<MyCollectionBean.DataDTO> resultList = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            MyCollectionBean.DataDTO item = datalist.get(i);
            if (isError[0]) {
                return;
            }
            downloadFile(item.getContent(), "jpeg", new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    item.setContent(s);
                    // Items are added in the order their downloads finish, so the returned order
                    // can differ from the selection order; with three images, whichever finishes
                    // last sets the result.
                    resultList.add(item);
                    if (!isError[0] && resultList.size() == datalist.size()) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        bundle.putBoolean("ismuti", true);
                        bundle.putSerializable("datalist", (Serializable) resultList);
                        mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                        mContext.finish();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    // Once set, later successes no longer finish the host, even if the count still
                    // reaches the total.
                    isError[0] = true;
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(mContext, "转发失败 " + desc);
                }
            });
        }
    }

    /**
     * Two downloads run one after the other, the video as mp4 and then its cover as jpeg; the
     * item's content and cover are replaced only after both succeed.
     */
    private void transferSingleVideo(MyCollectionBean.DataDTO result, Bundle bundle) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        downloadFile(result.getContent(), "mp4", new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String videoPath) {
                // 下载视频封面
                downloadFile(result.getVideoImage(), "jpeg", new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        result.setContent(videoPath);
                        result.setVideoImage(s);
                        bundle.putInt("type", result.getType());
                        bundle.putSerializable("bean", result);
                        mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                        mContext.finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed cover download drops the video that was already downloaded; no
                        // result is set.
                        ToastUtils.showToast(mContext, "转发失败 " + desc);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToast(mContext, "转发失败 " + desc);
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
    }

    /**
     * 转发多视频
     *
     * @param datalist
     * @param bundle
     */
    private void transferMultiVideo(List<MyCollectionBean.DataDTO> datalist, Bundle bundle) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        // Same scheme as the multi-image send, except that each item needs its video and then its
        // cover before it counts towards the total.
        final boolean[] isError = {false};
        List<MyCollectionBean.DataDTO> resultList = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            MyCollectionBean.DataDTO item = datalist.get(i);
            if (isError[0]) {
                return;
            }
            downloadFile(item.getContent(), "mp4", new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String videoPath) {
                    // 下载视频封面
                    downloadFile(item.getVideoImage(), "jpeg", new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            item.setContent(videoPath);
                            item.setVideoImage(s);
                            // An item counts as done only after its cover arrives, so the total is
                            // reached when every video and every cover is in.
                            resultList.add(item);
                            if (!isError[0] && resultList.size() == datalist.size()) {
                                ProgressDialogUtils.cancelLoadingDialog();
                                bundle.putBoolean("ismuti", true);
                                bundle.putSerializable("datalist", (Serializable) resultList);
                                mContext.setResult(Constants.RESULT_CODE, new Intent().putExtras(bundle));
                                mContext.finish();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            isError[0] = true;
                            ToastUtils.showToast(mContext, "转发失败 " + desc);
                            ProgressDialogUtils.cancelLoadingDialog();
                        }
                    });
                }

                @Override
                public void onError(int code, String desc) {
                    // A failed video download also blocks the final result, because the count can
                    // no longer reach the total.
                    isError[0] = true;
                    ToastUtils.showToast(mContext, "转发失败 " + desc);
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            });
        }
    }

    /**
     * Downloads url, mapped through ImageUtils.getOssUrl, into the app's external Downloads
     * directory with a GET request and reports the local path or the error to callback.
     */
    private void downloadFile(String url, String format, V2TIMValueCallback<String> callback) {
        // With no context or an empty url it reports onError with code -1 to the callback and
        // returns.
        if (getContext() == null || TextUtils.isEmpty(url)) {
            callback.onError(-1, "");
            return;
        }
        String ossUrl = ImageUtils.getOssUrl(url);
        // Names the file with the current time in milliseconds, a running count and the given
        // extension, for example "mf_1700000000000_0.jpeg", so downloads started in the same
        // millisecond get different names.
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mf_" + System.currentTimeMillis() + "_" + (downloadCount++) + "." + format);
        EasyHttp.download(this).method(HttpMethod.GET).file(file).url(ossUrl).listener(new OnDownloadListener() {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
            }

            @Override
            public void onError(DownloadInfo downloadInfo, Exception e) {
                // The partly written file is deleted so a failed download leaves nothing behind,
                // and the exception message is passed on with code -1.
                downloadInfo.getFile().delete();
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onComplete(DownloadInfo downloadInfo) {
                // Reports the path of the same File given to the request, so callers receive a
                // local path in place of the remote URL.
                callback.onSuccess(file.getPath());
            }

            @Override
            public void onEnd(Call call) {
            }
        }).start();
    }
}
