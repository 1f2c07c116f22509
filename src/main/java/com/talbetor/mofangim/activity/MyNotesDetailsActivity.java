/*
 * Shows one saved note as a list of text blocks and offers forwarding, deleting and editing from a
 * more-actions dialog. The note arrives in one of two ways: as a serialized collection item, which
 * is rendered at once, or as an id that the presenter loads and returns through
 * getNotesDetailSuccess. That method is the single rendering path: it stores the bean in detail,
 * splits its div-wrapped body into blocks and hands them to the adapter. The menu actions read
 * detail and id, and the edit screen's result is fed back through the same rendering path.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.NotesDetailBean;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.MyCollectionNotesDetailsAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyNotesContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.MyNotesPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class MyNotesDetailsActivity extends BaseMvpActivity<MyNotesPresenter> implements MyNotesContract.View{

    private static final String KEY_FROM_CHAT = "fromChat";
    private static final String KEY_ID = "notesId";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyCollectionNotesDetailsAdapter adapter;
    /**
     * Dialog mode: set to 99 only when the note comes from the collection list; when the screen is
     * opened from chat it stays 0.
     */
    private int type;
    private boolean fromChat = false;
    private long id;
    /**
     * Last bean handed to getNotesDetailSuccess, kept even when null, so the more menu stays
     * disabled until a note is rendered.
     */
    private NotesDetailBean detail;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_notes_details;
    }

    @Override
    protected void initData() {
        // Without an intent neither id nor detail is set, so the screen stays empty and the menu
        // does nothing.
        if(getIntent() == null)
            return;
        fromChat = getIntent().getBooleanExtra(KEY_FROM_CHAT, false);
        if(!fromChat) {
            type = 99;
            // Collection items carry the full body, so no network load is needed; a missing bean
            // falls through to the id lookup below.
            MyCollectionBean.DataDTO noteBean = (MyCollectionBean.DataDTO) getIntent().getSerializableExtra("bean");
            if(noteBean != null) {
                id = noteBean.getId();
                // Rendering here uses adapter, which initView creates.
                getNotesDetailSuccess(new NotesDetailBean(noteBean.getId(), noteBean.getNotesDetail(), noteBean.getCreateTime(), noteBean.getNickname()));
                return;
            }
        }
        // No bean passed in: load the note by its id
        id = getIntent().getLongExtra(KEY_ID, 0);
        presenter.getNotesDetail(id);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("笔记");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; each getNotesDetailSuccess call replaces the whole list.
        adapter = new MyCollectionNotesDetailsAdapter(new ArrayList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public MyNotesPresenter createPresenter() {
        return new MyNotesPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes any loading dialog left open by a failed request.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void uploadImage(UploadImage uploadImage, String url) {

    }

    @Override
    public void getAddNotes(Object result) {

    }

    @Override
    public void getEditNotes(Object result) {

    }

    @Override
    public void getNotesDetailSuccess(NotesDetailBean result) {
        detail = result;
        if(result == null)
            return;
        List<String> datas = new ArrayList<>();
        // For "<div>a</div><div></div>" the split gives "", "a</div>" and "</div>"; only segments
        // with a closing tag are kept, giving "a" and "", so text outside div pairs is dropped.
        String[] all = result.getNotesDetail().split("<div>");
        for (int i = 0; i < all.length; i++) {
            if(all[i].contains("</div>")){
                datas.add(all[i].replace("</div>", ""));
            }
        }
        // Empty blocks such as the "" above are removed, leaving just "a" for the adapter.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if(!TextUtils.isEmpty(datas.get(i)))
                dataList.add(datas.get(i));
        }
        adapter.setNewData(dataList);
    }

    @Override
    public void getDelCollection(Object result) {
        // Tells other screens listening for "updateCollection" to refresh before this one closes.
        EventBusHelper.post("updateCollection");
        finish();
    }

    @OnClick({R.id.iv_more})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_more:
                onClickMore();
                break;
        }
    }

    private void onClickMore() {
        // Nothing to act on until a note with at least one non-empty block is shown.
        if(detail == null || adapter.getData().isEmpty())
            return;
        MyCollectionMoreDialog dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle, type);
        if(fromChat) {
            // Notes opened from chat cannot be deleted from here.
            dialog.hideDelete();
        }
        dialog.show();
        dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(int position) {
                String tag = detail.getNickname();
                // Converted on each tap into text (first) and images (second) for the forward
                // screens.
                Pair<String, String> content = NotesUtil.formatNotesContent(MyNotesDetailsActivity.this, detail.getNotesDetail());
                Bundle bundle = new Bundle();
                // Positions 1 and 2 forward to a friend or a group with request code 2, 3 deletes
                // by id, and 4 edits with request code 1; any other position only closes the
                // dialog.
                if(position == 1) {
                    // 转发好友
                    bundle.putInt("type", 1);
                    bundle.putString("title", "选择好友");
                    bundle.putString("tag", "transferNotes");
                    bundle.putString("nickname", tag);
                    bundle.putString("bj_id", String.valueOf(id));
                    bundle.putString("content", content.getFirst());
                    bundle.putString("images", content.getSecond());
                    startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
                } else if(position == 2) {
                    // 转发群聊
                    bundle.putInt("type", 1);
                    bundle.putString("title", "选择群聊");
                    bundle.putString("tag", "transferNotes");
                    bundle.putString("nickname", tag);
                    bundle.putString("bj_id", String.valueOf(id));
                    bundle.putString("content", content.getFirst());
                    bundle.putString("images", content.getSecond());
                    startActivityForResult(SelectMyGroupActivityOne.class, bundle, 2);
                } else if(position == 3) {
                    // 删除
                    presenter.getDelCollection(id);
                } else if(position == 4) {
                    // 编辑
                    bundle.putString("bj_id", String.valueOf(id));
                    bundle.putBoolean("details", true);
                    // Hands the edit screen the already-split blocks, not the raw div markup.
                    bundle.putSerializable("bean", (Serializable) adapter.getData());
                    startActivityForResult(MyNotesEditActivity.class, bundle, 1);
                }
                dialog.dismiss();
            }
            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with Constants.RESULT_CODE and carrying data are handled.
        if(resultCode != Constants.RESULT_CODE) {
            return;
        }
        if(data == null) {
            return;
        }
        // Only the edit request is handled; results of the forward screens (request code 2) are
        // ignored.
        if(requestCode == 1) {
            if(data.getExtras() != null){
                String content = data.getExtras().getString("content");
                if(detail != null && content != null){
                    // Keeps id, time and nickname, swaps in the edited body, and re-renders so
                    // that detail and the list stay in step.
                    NotesDetailBean newBean = detail.copy(detail.getId(), content, detail.getCreateTime(), detail.getNickname());
                    getNotesDetailSuccess(newBean);
                }
            }

        }
    }
}
