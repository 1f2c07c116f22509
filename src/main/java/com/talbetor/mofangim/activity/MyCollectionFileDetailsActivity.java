/*
 * Shows one collected file's name and where it came from, and lets the user open it or act on it
 * through a more-actions dialog. The item arrives as a Serializable intent extra named bean, read
 * in initData, and every later action uses that object. Dialog choice 1 or 2 starts a friend or
 * group picker with the file content, choice 3 asks the presenter to delete the item, and the
 * delete callback posts the string event "updateCollection" and closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;
import com.talbetor.mofangim.mvp.presenter.MyCollectionListPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;

public class MyCollectionFileDetailsActivity extends BaseMvpActivity<MyCollectionListPresenter> implements MyCollectionListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * The item shown on this screen. It is set in initData and read by every click handler, so
     * clicks assume initData has already run.
     */
    private MyCollectionBean.DataDTO bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection_file;
    }

    @Override
    protected void initData() {
        // The extra must be a MyCollectionBean.DataDTO; a missing extra makes bean null, and the
        // next line then fails.
        bean = (MyCollectionBean.DataDTO) getIntent().getSerializableExtra("bean");
        tvFileName.setText(bean.getFileName());
        // Produces text of the form "来自 <nickname> <createTime>", joined by single spaces.
        tvResource.setText("来自 " + bean.getNickname() + " " + bean.getCreateTime());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public MyCollectionListPresenter createPresenter() {
        return new MyCollectionListPresenter();
    }

    @Override
    public void getData(MyCollectionBean bean) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Also closes any loading dialog, so a failed request does not leave a spinner on screen.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getDelCollection(Object bean) {
        // Other screens listening for "updateCollection" can refresh their lists; this one then
        // closes because its item is gone.
        EventBusHelper.post("updateCollection");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_more, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // The item's content and file name are both passed to FileUtil.openFile.
                FileUtil.openFile(bean.getContent(), bean.getFileName());
                break;
            case R.id.iv_more:
                // The item's type is passed to the dialog along with the style.
                MyCollectionMoreDialog dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle, bean.getType());
                dialog.show();
                dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(int type) {
                        Bundle bundle=new Bundle();
                        if (type == 1) {
                            // Both forwarding branches send type 1, the tag "transferFile" and the
                            // item's content; they differ only in title and target screen.
                            bundle.putInt("type",1);
                            bundle.putString("title","选择好友");
                            bundle.putString("tag","transferFile");
                            bundle.putString("content",bean.getContent());
                            // Both pickers are started with request code 2.
                            MyCollectionFileDetailsActivity.this.startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
                        } else if (type == 2) {
                            bundle.putInt("type",1);
                            bundle.putString("title","选择群聊");
                            bundle.putString("tag","transferFile");
                            bundle.putString("content",bean.getContent());
                            MyCollectionFileDetailsActivity.this.startActivityForResult(SelectMyGroupActivityOne.class,bundle, 2);
                        } else if (type == 3) {
                            // The answer arrives in getDelCollection on success or in onFail on
                            // failure.
                            presenter.getDelCollection(bean.getId());
                        }
                        // The dialog closes after any choice, including a type that matches no
                        // branch.
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }

    }

}
