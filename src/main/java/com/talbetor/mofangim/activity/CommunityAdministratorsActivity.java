/*
 * Shows a community's administrators, with the creator shown apart from the list, and lets a user
 * add or remove administrators depending on the shenfen intent extra. initData asks
 * CommunityMemberPresenter for the community data and the administrator list, and getAdministrator
 * refills mList and the adapter from the reply. Adding goes through
 * SelectAdministratorsMemberActivity and onActivityResult, and removing goes through a confirm
 * dialog. Both call presenter.addAdministrator with the shared type field set to 0 or 1, and the
 * addAdministrator callback reloads the list and picks its toast from that type. So type must be
 * set before each request.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.CommunityMemberAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.CommunityAdministratorContract;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.mvp.model.ContactListBean;
import com.talbetor.mofangim.mvp.presenter.CommunityMemberPresenter;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**  社区管理员列表*/
public class CommunityAdministratorsActivity extends BaseMvpActivity<CommunityMemberPresenter> implements CommunityAdministratorContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_creator_head)
    CircleImageView ivCreatorHead;

    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;




    @BindView(R.id.tv_administrators_num)
    TextView tvAdministratorsNum;

    /**
     * Backs the adapter; after getAdministrator it holds only the entries whose shenfen is not 1.
     */
    private List<CommunityMemberBean> mList=new ArrayList<>();
    private CommunityMemberAdapter communityMemberAdapter;
    /**
     * Used only as the denominator of the count label, as in 管理员（3/20）.
     */
    private int total_num=20;
    private CustomLinearLayoutManager mManager;
    /**
     * Operation of the last addAdministrator request, 0 for add and 1 for remove; the starting
     * value -1 makes the callback show no toast.
     */
    private int type=-1;
    private int shenfen=0;
    /**
     * Passed to every getAdministrator request; nothing in this class changes it from 1.
     */
    private int page=1;
    private ConfirmDialog confirmDialog;
    @BindView(R.id.ll_add_administrators)
    LinearLayout llAddAdministrators;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;//其他社区管理员
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_community_administrator;
    }


    @Override
    protected void initData() {
        presenter.getCommunityData(getIntent().getStringExtra("id"));
        presenter.getAdministrator(getIntent().getStringExtra("id"),2,page,"");
    }

    @Override
    protected void initView() {
        //shenfen:身份(1是群主，2是管理员，3是普通成员)
        shenfen = getIntent().getIntExtra("shenfen", 0);
        // The owner sees both the other-administrators entry and the add row, an administrator
        // sees only the entry, and an ordinary member sees neither. Any other value, such as the
        // default 0, keeps the layout's own visibility.
        if (shenfen==1) { //群主
            tvOther.setVisibility(View.VISIBLE);
            llAddAdministrators.setVisibility(View.VISIBLE);
        } else if (shenfen==2) {//管理员
            tvOther.setVisibility(View.VISIBLE);
            llAddAdministrators.setVisibility(View.GONE);
        } else if (shenfen==3) {//普通成员
            tvOther.setVisibility(View.GONE);
            llAddAdministrators.setVisibility(View.GONE);
        }


        toolbarTitle.setText("管理员列表");
        mManager = new CustomLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mManager);
        communityMemberAdapter=new CommunityMemberAdapter(R.layout.item_community_member,mList,shenfen);
        // The switch sends the member's logid to editAdministrator with 0 when checked and 1 when
        // unchecked; editAdministratorSuccess does nothing, so the list is not reloaded
        // afterwards.
        communityMemberAdapter.setOnSwitchButtonChange(new CommunityMemberAdapter.OnSwitchButtonChange() {
            @Override
            public void switchButtonChange(boolean isCheck,int pos) {
                CommunityMemberBean communityMemberBean = communityMemberAdapter.getData().get(pos);
                presenter.editAdministrator(communityMemberBean.getLogid(),(isCheck==true?0:1));
            }
        });
        recyclerView.setAdapter(communityMemberAdapter);

        communityMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row passes the member's id as a String to TimContactUtil.clickUser.
                TimContactUtil.clickUser(communityMemberAdapter.getData().get(position).getId()+"");
            }
        });

        communityMemberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The dialog is built once and reused, but its listener is replaced on each tap, so
            // doConfirm acts on the member at the current position.
            if(confirmDialog==null){
                confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle, "确定删除该用户吗？");
            }
            confirmDialog.show();
            confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    confirmDialog.dismiss();
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    // type is set before the request because the addAdministrator callback reads
                    // it to choose the removal toast.
                    type = 1;
                    presenter.addAdministrator("" + getIntent().getStringExtra("id"), "" + communityMemberAdapter.getItem(position).getId(), type);
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();

                }
            });


        });

    }

    @Override
    public CommunityMemberPresenter createPresenter() {
        return new CommunityMemberPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }


    @Override
    public void getAdministrator(List<CommunityMemberBean> list) {
        // Replaces the whole list each time. The label counts the entries minus one for the
        // creator: 7 entries show (6/20).
        mList.clear();
        mList.addAll(list);
        tvAdministratorsNum.setText("管理员（"+(mList.size()-1)+"/"+total_num+"）");
        // Entries with shenfen 1 fill the creator header and are removed from mList at the same
        // index, so the adapter shows only the others.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getShenfen() == 1){
                tvCreatorName.setText(list.get(i).getNickname());
                GlideUtils.load(mContext, CommonUtils.getAvatar(list.get(i).getAvatar()), ivCreatorHead, new RequestOptions());
                mList.remove(i);
            }
        }
        communityMemberAdapter.setNewData(mList);
        // For the owner, the add row hides when six entries remain after the creator is taken out,
        // and shows otherwise.
        if (shenfen == 1) {
            if(mList.size()==6){
                llAddAdministrators.setVisibility(View.GONE);
            }else{
                llAddAdministrators.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCommunityData(CommunityDataBean bean) {

    }

    @Override
    public void editAdministratorSuccess(Object o) {

    }

    @Override
    public void laheiSuccess(Object o) {

    }

    @Override
    public void getDelMember(Object o) {

    }

    @Override
    public void addAdministrator(Object o) {
        // Runs after both add and remove: it reloads page 1 of the list, then shows the toast for
        // the current type.
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getAdministrator(getIntent().getStringExtra("id"),2,page,"");
        if(type==0){
            ToastUtils.showToast(mContext,"添加成功");
        }else if(type==1){
            ToastUtils.showToast(mContext,"删除成功");
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_add_administrators, R.id.tv_other})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_administrators://添加管理员
                //已选的人不可选择
                List<String> list=new ArrayList<>();
                // Collects the listed members' ids as Strings under "alreadySelected"; the pick
                // comes back in onActivityResult with request code 1.
                for (int i = 0; i < communityMemberAdapter.getData().size(); i++) {
                    list.add(""+communityMemberAdapter.getItem(i).getId());
                }
                bundle.putSerializable("alreadySelected", (Serializable)list);
                startActivityForResult(SelectAdministratorsMemberActivity.class,bundle,1);
                break;
            case R.id.tv_other://其他社区管理员
                // Passes the community id and this screen's shenfen on to
                // OtherCommunityMemberActivity.
                bundle.putString("id", getIntent().getStringExtra("id"));
                bundle.putInt("shenfen", shenfen);
                startActivity(OtherCommunityMemberActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the member picker gives null data, so nothing is added.
        if(data==null){
            return;
        }
        if (requestCode == 1) {//选择成员
            Bundle bundle = data.getExtras();
            // The picked member arrives as one ContactListBean.DataBean under "bean"; setting type
            // to 0 makes the callback show the add toast.
            ContactListBean.DataBean bean = (ContactListBean.DataBean) bundle.getSerializable("bean");
            type = 0;
            presenter.addAdministrator("" + getIntent().getStringExtra("id"), "" + bean.getId(), type);
        }
    }





}
