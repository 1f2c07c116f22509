/*
 * Shows a user's albums in a two-column staggered grid, either the viewer's own (intent extra
 * "mode" 0) or another user's (any other mode, identified by extra "id"). Each reload path sets
 * page and calls getData, which asks AlbumPresenter for the list: first load, pull-to-refresh,
 * load-more, retry, typing in search, an AddAlbumEvent, and returning from the detail screen. The
 * presenter answers through getAlbumListSuccess, attentionSuccess or onFail. A page-1 answer fills
 * the profile header and replaces the list, and later pages append. A selection mode lets the
 * viewer tick albums and forward them through a bottom dialog.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.commonhttp.activity.ReportActivity;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.commonhttp.utils.TUICore;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.AlbumAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.event.AddAlbumEvent;
import com.talbetor.mofangim.im.Menu;
import com.talbetor.mofangim.manager.SimpleListener;
import com.talbetor.mofangim.mvp.contract.AlbumContract;
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.utils.MultiStateUtils;
import com.talbetor.mofangim.utils.RecyclerViewAnimUtil;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.utils.VipUtil;
import com.talbetor.mofangim.view.GridSpacingItemDecoration;
import com.talbetor.mofangim.view.dialog.AlbumDialog;
import com.talbetor.mofangim.view.dialog.BottomSelectDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends BaseMvpActivity<AlbumPresenter>  implements AlbumContract.View {
    @BindView(R.id.stateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.selected)
    AppCompatTextView selected;
    @BindView(R.id.cancel)
    AppCompatTextView cancel;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.member_icon)
    AppCompatImageView member_icon;
    @BindView(R.id.member_level)
    AppCompatImageView member_level;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.sign1)
    TextView sign1;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.search)
    ShapeEditText search;
    @BindView(R.id.album_upload)
    ShapeButton album_upload;
    @BindView(R.id.album_ewm)
    AppCompatImageView album_ewm;
    @BindView(R.id.album_title)
    AppCompatTextView album_title;
    @BindView(R.id.send_msg)
    ShapeButton send_msg;
    @BindView(R.id.start_vioce)
    ShapeButton start_vioce;
    @BindView(R.id.report)
    AppCompatTextView report;
    @BindView(R.id.attention_btn)
    ShapeButton attention_btn;
    /**
     * The page counter is 1-based. Every reset sets it to 1, and only load-more increments it, so
     * getAlbumListSuccess can tell a replace from an append by the page echoed back.
     */
    private int page = 1;
    /**
     * Read once in initView. It picks both the header layout and which presenter call getData
     * makes.
     */
    private int mode = 0;//0自己 1他人
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Counts the ticked items while in selection mode. It is changed one step per tap in the
     * adapter callback and reset to 0 by cancel.
     */
    private int selectNum = 0;
    private boolean isManager = false;
    private AlbumAdapter mAdapter;
    private Menu menu;
    /**
     * Filled from the page-1 response and handed to AlbumDialog when the QR icon is tapped.
     */
    private String qrCodeImg = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initData() {
        // Shows the loading state before the first request, so the grid is not shown empty while
        // waiting.
        MultiStateUtils.toLoading(multiStateView);
        getData();
    }


    /**
     * Any AddAlbumEvent reloads the list on the main thread from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAlbumEvent addEvent) {
        // Resetting to page 1 makes the response replace the list instead of being appended to it.
        page = 1;
        getData();
    }

    @Override
    protected void initView() {
        // Mode 0 shows the upload, QR, bio and follower-count views and hides the follow, report,
        // message and call buttons. Every other mode does the reverse and shows the alternate bio
        // view sign1.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            album_upload.setVisibility(View.VISIBLE);
            album_ewm.setVisibility(View.VISIBLE);
            attention_btn.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            sign.setVisibility(View.VISIBLE);
            sign1.setVisibility(View.GONE);
            attention.setVisibility(View.VISIBLE);
            fans.setVisibility(View.VISIBLE);
            send_msg.setVisibility(View.GONE);
            start_vioce.setVisibility(View.GONE);
            album_title.setText("我发布的相册");
        } else {
            album_upload.setVisibility(View.GONE);
            album_ewm.setVisibility(View.GONE);
            attention_btn.setVisibility(View.VISIBLE);
            report.setVisibility(View.VISIBLE);
            sign.setVisibility(View.GONE);
            sign1.setVisibility(View.VISIBLE);
            attention.setVisibility(View.GONE);
            fans.setVisibility(View.GONE);
            send_msg.setVisibility(View.VISIBLE);
            start_vioce.setVisibility(View.VISIBLE);
            album_title.setText("Ta的相册");
        }
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The 5dp spacing is converted to pixels for the current screen density, and the
        // decoration's column count of 2 matches the span count.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext, 5), true, 0);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerView);

        mAdapter = new AlbumAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setCheckedListener(new AlbumAdapter.onCheckedListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked, boolean isManager) {
                // The adapter passes its own manager flag. In selection mode a tap flips the
                // item's selected flag and moves the counter: ticking two albums then unticking
                // one shows 转发(1). Outside selection mode the tap opens the detail screen with
                // request code 1000.
                if (isManager) {
                    mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                    if (mAdapter.getData().get(position).isSelected()) {
                        selectNum++;
                    } else {
                        selectNum--;
                    }
                    selected.setText("转发(" + selectNum + ")");
                    mAdapter.notifyItemChanged(position);
                } else {
                    startActivityForResult(new Intent(AlbumActivity.this, AlbumDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()), 1000);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Load-more asks for the next page. The response then appends its data, or marks the list
        // as ended if the page is empty.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getData();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        // Tapping the empty or error view restarts from page 1 and shows the loading state again.
        MultiStateUtils.setEmptyAndErrorClick(multiStateView, new SimpleListener() {
            @Override
            public void onResult() {
                page = 1;
                MultiStateUtils.toLoading(multiStateView);
                getData();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                page = 1;
                getData();
            }
        });

    }

    /**
     * Reads the current search text on every call, so refresh and load-more stay filtered. For
     * another user's albums the owner id comes from the "id" extra.
     */
    private void getData() {
        if (mode == 0) {
            presenter.getSelfAlbumList(page, search.getText().toString().trim());
        } else {
            presenter.getOtherAlbumList(getIntent().getStringExtra("id"), page, search.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen that also reports result code 1000 triggers a
        // reload. Any other result leaves the list as it is.
        if (requestCode == 1000 && resultCode == 1000) {
            //从相册详情返回后刷新
            page = 1;
            getData();
        }
    }

    @Override
    public AlbumPresenter createPresenter() {
        return new AlbumPresenter();
    }


    @SingleClick
    @OnClick({R.id.album_ewm, R.id.album_upload, R.id.attention_btn, R.id.report,R.id.cancel, R.id.selected, R.id.send_msg, R.id.start_vioce})
    public void onViewClicked(View view) {
        // The bundle is filled only in the send_msg branch.
        Bundle bundle =new Bundle();
        switch (view.getId()) {
            case R.id.album_ewm:
                // The dialog hands back the QR bitmap. It is saved through ImageUtils, then the
                // dialog closes.
                new AlbumDialog(this, R.style.DialogStyle, qrCodeImg).setClickListenerInterface((dialog, bitmap) -> {
                    ImageUtils.saveImage(mContext, bitmap);
                    dialog.dismiss();
                }).show();
                break;
            case R.id.album_upload:
                goToActivity(AddAlbumActivity.class);
                break;
            case R.id.attention_btn:
                presenter.attention(getIntent().getStringExtra("id"));
                break;
            case R.id.send_msg:
                // The chat name is read from the nickname view, which holds the user's name only
                // once the page-1 response has arrived.
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", getIntent().getStringExtra("id"));
                bundle.putString("chatName", nickname.getText().toString());
                TUICore.startActivity("TUIC2CChatActivity", bundle);
                break;
            case R.id.report:
                startActivity(new Intent(this, ReportActivity.class).putExtra("type", ReportActivity.TYPE_USER).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.start_vioce:
                // Starts an audio call through the TUICore calling service, with the single target
                // wrapped in a one-element userIDs array.
                Map<String, Object> param = new HashMap<>();
                String[] userIds = new String[1];
                userIds[0] = getIntent().getStringExtra("id");
                param.put("userIDs", userIds);
                param.put("type", "audio");
                com.tencent.qcloud.tuicore.TUICore.callService("TUICallingService", "call", param);
                break;
            case R.id.selected:
                // The first tap enters selection mode and shows the current count. Later taps
                // gather the ticked items in list order and forward them, or show a toast if none
                // are ticked.
                if (!isManager) {
                    isManager = true;
                    mAdapter.setManager(true);
                    selected.setText("转发(" + selectNum + ")");
                    mAdapter.notifyDataSetChanged();
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    List<AlbumEntity.AlbumData> dataList = new ArrayList<>();
                    for (AlbumEntity.AlbumData item : mAdapter.getData()) {
                        if (item.isSelected()) {
                            dataList.add(item);
                        }
                    }
                    if (dataList.size() > 0) {
                        forward(dataList);
                    } else {
                        ToastUtils.show(mContext, "暂未选中任何相册");
                    }
                }
                break;
            case R.id.cancel:
                // Leaves selection mode, resets the label and counter, hides cancel, and clears
                // every item's selected flag so the next selection starts empty.
                isManager = false;
                mAdapter.setManager(false);
                mAdapter.notifyDataSetChanged();
                selected.setText("选择");
                selectNum = 0;
                cancel.setVisibility(View.GONE);
                mAdapter.getData().forEach(item -> {
                    item.setSelected(false);
                });
                break;
        }
    }

    private void forward(List<AlbumEntity.AlbumData> dataList) {
        // Dialog positions map to the options in order: 0 forwards to a conversation, 1 to
        // friends, 2 to a group chat, 3 only closes. The three forward screens all get tag
        // "transferAlbumList", the list as a Serializable and request code 2. The Serializable
        // cast holds because onViewClicked builds the list as an ArrayList.
        new BottomSelectDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setDatas(Arrays.asList("转发到会话", "转发到好友", "转发到群聊", "取消"))
                .setListener((position, dialog) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(mContext, ForwardSelectActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("tag", "transferAlbumList");
                            intent.putExtra("datalist", (Serializable) dataList);
                            startActivityForResult(intent, 2);
                            break;
                        case 1:
                            Intent intent0 = new Intent(mContext, MyMassMessagingMemberActivity.class);
                            intent0.putExtra("type", 1);
                            intent0.putExtra("title", "选择好友");
                            intent0.putExtra("tag", "transferAlbumList");
                            intent0.putExtra("datalist", (Serializable) dataList);
                            intent0.putExtra("mode", 1);
                            startActivityForResult(intent0, 2);
                            break;
                        case 2:
                            Intent intent1 = new Intent(mContext, SelectMyGroupActivityOne.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("title", "选择群聊");
                            intent1.putExtra("tag", "transferAlbumList");
                            intent1.putExtra("datalist", (Serializable) dataList);
                            intent1.putExtra("mode", 1);
                            startActivityForResult(intent1, 2);
                            break;
                        case 3:
                            dialog.dismiss();
                            break;
                    }
                }).show();
    }

    /**
     * Does nothing until setUploadMenu has created the menu. After that each call toggles it
     * between shown and hidden.
     */
    private void showMenu() {
        if (menu == null) return;
        if (menu.isShowing()) {
            menu.hide();
        } else {
            menu.show();
        }
    }

    private void setUploadMenu() {
        // The popup is anchored to the upload button. Both actions share one listener that picks
        // the screen by comparing action names, so a renamed label must match in both places or
        // its tap only hides the menu.
        menu = new Menu(this, album_upload, com.talbetor.mofangim.R.color.theme, com.talbetor.mofangim.R.drawable.menu_divider, com.talbetor.mofangim.R.color.white);

        PopActionClickListener clickListener = new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                PopMenuAction action = (PopMenuAction) data;
                if (TextUtils.equals(action.getActionName(), "创建新的相册")) {
                    goToActivity(AddAlbumActivity.class);
                } else if (TextUtils.equals(action.getActionName(), "从笔记中上传")) {
                    goToActivity(AlbumSelectActivity.class);
                }
                menu.hide();
            }
        };
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction popAction = new PopMenuAction();
        popAction.setActionName("创建新的相册");
        popAction.setActionClickListener(clickListener);
        actions.add(popAction);

        popAction = new PopMenuAction();
        popAction.setActionName("从笔记中上传");
        popAction.setActionClickListener(clickListener);
        actions.add(popAction);

        menu.setMenuAction(actions);

    }

    /**
     * Follow state of the album owner. It is set from the page-1 response, and attentionSuccess
     * flips it locally without asking the server again.
     */
    private boolean isAttention;

    /**
     * True shows 已关注 with light-gray text and a pale stroke. False shows 关注 with the blue text and
     * stroke.
     */
    private void setAttentionView(boolean attention) {
        if (attention) {
            attention_btn.setText("已关注");
            attention_btn.getTextColorBuilder().setTextColor(Color.LTGRAY).intoTextColor();
            attention_btn.getShapeDrawableBuilder().setStrokeColor(0xfff3f4fa).setStrokeColor(0xfff3f4fa).intoBackground();
        } else {
            attention_btn.setText("关注");
            attention_btn.getTextColorBuilder().setTextColor(0xff4396f6).intoTextColor();
            attention_btn.getShapeDrawableBuilder().setStrokeColor(0xff4396f6).intoBackground();
        }
    }

    @Override
    public void getAlbumListSuccess(AlbumEntity albumEntity) {
        // The header is only updated from page 1, so loading more pages never overwrites the
        // profile.
        if (albumEntity.getPage() == 1) {
            GlideEngine.loadUserIcon(avatar, CommonUtils.getAvatar(albumEntity.getUser().getAvatar()));
            nickname.setText(albumEntity.getUser().getNickname());
            sign.setText(albumEntity.getUser().getBio());
            sign1.setText(albumEntity.getUser().getBio());
            attention.setText("关注：" + albumEntity.getUser().getGuanzhu());
            fans.setText("粉丝：" + albumEntity.getUser().getFenshi());
            // Badge images with an empty path are not loaded. This check calls isEmpty on the
            // values directly, so they must be non-null.
            if (!albumEntity.getUser().getImage1().isEmpty()) {
                GlideEngine.loadUserIcon(member_level, CommonUtils.getAvatar(albumEntity.getUser().getImage1()));
            }
            if (!albumEntity.getUser().getImage2().isEmpty()) {
                GlideEngine.loadUserIcon(member_icon, CommonUtils.getAvatar(albumEntity.getUser().getImage2()));
            }
            // A getGuanzhu value of exactly 1 counts as followed. The same value is also shown in
            // the 关注 count text.
            setAttentionView(albumEntity.getUser().getGuanzhu() == 1);
            isAttention = albumEntity.getUser().getGuanzhu() == 1;
            qrCodeImg = albumEntity.getUser().getImg();
            // Any level above 0 shows the level badge and sets its icon from VipUtil. The extra
            // member icon is made visible only when is_level is 1 and the level is 7. Level 0
            // hides both.
            if (albumEntity.getUser().getLevel() > 0) {
                member_level.setVisibility(View.VISIBLE);
                if (albumEntity.getUser().getIs_level() == 1 && albumEntity.getUser().getLevel() == 7) {
                    member_icon.setVisibility(View.VISIBLE);
                }
                member_level.setImageResource(VipUtil.getVipIconRes(true, 1, albumEntity.getUser().getLevel()));
            } else {
                member_level.setVisibility(View.GONE);
                member_icon.setVisibility(View.GONE);
            }
        }
        smartRefreshLayout.finishRefresh();
        // Page 1 clears the adapter first. Data then replaces the list, while no data shows the
        // empty state and ends load-more.
        if (albumEntity.getPage() == 1) {
            mAdapter.getData().clear();
            if (albumEntity.getData().size() > 0) {
                MultiStateUtils.toContent(multiStateView);
                mAdapter.setNewData(albumEntity.getData());
            } else {
                MultiStateUtils.toEmpty1(multiStateView);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            if (albumEntity.getData().size() > 0) {
                // On later pages, data is appended and load-more finishes normally. An empty page
                // marks that there is no more data.
                smartRefreshLayout.finishLoadMore();
                mAdapter.addData(albumEntity.getData());
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void attentionSuccess(int i) {
        // The argument is ignored, and each success simply inverts the stored state.
        isAttention = !isAttention;
        setAttentionView(isAttention);
    }

    @Override
    public void onFail() {
        // Stops both the refresh and the load-more indicators, since either may be running, then
        // shows the error view even if earlier pages are already on screen.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(multiStateView);
    }
}
