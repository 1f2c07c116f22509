/*
 * Collects a written complaint or suggestion plus optional images and submits them through the
 * presenter. When the grid adapter calls look, the screen asks for storage permission, opens the
 * picture picker, and uploads each newly chosen image on its own. Each URL that comes back through
 * uploadImage is appended to imageList and redrawn in the grid. Submitting requires non-empty
 * text, joins the grid's URLs with commas, shows a loading dialog and calls presenter.feedBack.
 * The dialog is closed in feedBack, which also finishes the screen, or in onFail.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.GridImageAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.FeedBackContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.FeedBackPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    private GridImageAdapter gridImageAdapter;
    private FullyGridLayoutManager manager;
    /**
     * Current picker selection. It is passed back to the picker as its preselection and compared
     * against the next result, so images chosen earlier are not uploaded again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs returned by finished uploads, in the order their callbacks arrive; this is the list the
     * grid displays and judge joins into ablumImage.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    private String ablumImage = "";//上传操作中，影集图示上传后返回的图片网址，多张图片用逗号隔开拼接的字符串


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("投诉与建议");
        // getSupportActionBar is non-null here because the toolbar was installed just above;
        // requireNonNull would throw otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Four-column vertical grid for the image thumbnails.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setImage(R.mipmap.ic_add_image);
        // Caps the grid at Constants.selectMax images, the same limit handed to the picker in
        // look.
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(imageList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);

    }


    @SingleClick
    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                judge(etContent.getText().toString().trim());
                break;
        }
    }


    /**
     * Empty text, including text that was only whitespace before the caller trimmed it, only shows
     * a hint toast and sends nothing.
     */
    private void judge(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.input_feed_back));
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            // With URLs "a" and "b" the buffer becomes "a,b," and the substring drops the last
            // comma, giving "a,b". With no URLs, ablumImage keeps its current value.
            if (gridImageAdapter.getList().size() > 0) {
                for (int i = 0; i < gridImageAdapter.getList().size(); i++) {
                    stringBuffer.append(gridImageAdapter.getList().get(i) + ",");
                }
                ablumImage = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
            // The loading dialog stays open until feedBack or onFail cancels it.
            ProgressDialogUtils.createLoadingDialog(this);
            presenter.feedBack(content, ablumImage, "");
        }
    }

    /**
     * Success callback for the submit: it toasts, closes the loading dialog opened in judge, and
     * leaves the screen.
     */
    @Override
    public void feedBack(Object object) {
        ToastUtils.showToast(MyApplication.getContext(), "提交成功");
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    /**
     * Runs the base failure handling, then closes the loading dialog so the user can submit again.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Called by the grid adapter through LookMoreListener; position is not used. Picking only
     * starts once every permission in the storage group is granted; otherwise a dialog explains
     * that storage access is needed.
     */
    @Override
    public void look(int position) {
        PermissionManager.with(this).permissionGroup(PermissionGroup.STORAGE).setListener(new PermissionListener() {
            @Override
            public void onAllPermissionsGranted(List<String> permission) {
                PictureSelectorUtils.getPic(((FragmentActivity) mContext), selectList, Constants.selectMax, 2, 1, 1, false, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // The result replaces selectList. Every item not in the previous selection is
                        // uploaded separately, and uploadImage adds each URL as that upload reports back.
                        List<LocalMedia> previous = selectList;
                        selectList = list;
                        if (selectList.size() > 0) {
                            for (LocalMedia localMedia : selectList) {
                                if (containsPath(previous, localMedia.getPath())) {
                                    continue;
                                }
                                presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(localMedia)));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onPermissionsDenied(List<String> permission) {
                PermissionManager.showPermissionRequestDialog(FeedbackActivity.this,
                        getResources().getString(R.string.storage));
            }
        }).request();
    }

    /**
     * A null list counts as empty; TextUtils.equals treats two null paths as equal.
     */
    private static boolean containsPath(List<LocalMedia> medias, String path) {
        if (medias == null) {
            return false;
        }
        for (LocalMedia media : medias) {
            if (TextUtils.equals(media.getPath(), path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(int position, View v) {

    }

    /**
     * Ignores an empty URL. Otherwise it appends the URL, hands the list to the adapter again and
     * refreshes the whole grid.
     */
    @Override
    public void uploadImage(UploadImage uploadImage) {
        if (!uploadImage.getUrl().equals("")) {
            imageList.add(uploadImage.getUrl());
            gridImageAdapter.setList(imageList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }
}
