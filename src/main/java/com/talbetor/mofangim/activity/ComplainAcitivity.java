/*
 * Collects complaint or suggestion text and the picked images, uploads each image through the
 * presenter, and submits the report with the returned image URLs once every upload callback has
 * arrived. initData builds the URL buffer and the picker callback, which replaces selectList and
 * refreshes the grid. initView wires the grid so the adapter's look callback asks for storage
 * permission before opening the picker. The commit click checks the input, resets the buffer and
 * counter, and starts one upload per image. uploadImage counts the results down and calls report;
 * the failure and success callbacks close the loading dialog.
 */
package com.talbetor.mofangim.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.GridMediaImageAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.ComplainContract;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.ComplainPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.dialog.ConfirmDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ComplainAcitivity extends BaseMvpActivity<ComplainPresenter> implements ComplainContract.View,LookMoreListener {
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private GridMediaImageAdapter gridImageAdapter;
    private FullyGridLayoutManager manager;
    /**
     * Pending-upload counter. For n selected images the commit loop leaves it at n-1, so the n-th
     * uploadImage callback brings it to -1. Example: 3 images give 2, then callbacks give 1, 0,
     * -1, and the report is sent.
     */
    private int images = -1;
    /**
     * Comma-joined URLs of the uploaded images, passed to report.
     */
    private String tu_images = "";
    /**
     * Current picked media. The picker result replaces it as a whole, and the commit loop uploads
     * from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback;
    @BindView(R.id.desc)
    AppCompatEditText desc;
    /**
     * Collects "url," for each finished upload. It is emptied at the start of every commit.
     */
    private StringBuilder imageSb;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initData() {
        imageSb = new StringBuilder();


        // Shared by both picker calls in look, so either picker mode ends here.
        pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectList = result;
                // Only a non-empty result is pushed to the adapter, while selectList takes the
                // result either way.
                if (selectList.size() > 0){
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("投诉与建议");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Four-column vertical grid for the picked images.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridMediaImageAdapter(this);
        // The add-image icon and Constants.selectMax are given to the adapter along with the
        // shared selection list.
        gridImageAdapter.setImage(R.mipmap.ic_add_image_one);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        // The adapter's LookMoreListener callback goes to look below, which opens the picker.
        gridImageAdapter.setLookMoreListener(this);

        gridImageAdapter.setOnItemClickListener(new GridMediaImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is required; whitespace alone counts as empty.
                if (desc.getText().toString().trim().isEmpty()){
                    ToastUtils.showToast(mContext,"投诉或建议内容不能为空");
                    return;
                }

                // At least one image is required before anything is uploaded.
                if (selectList.size() == 0){
                    ToastUtils.showToast(mContext,"投诉或建议图片不能为空");
                    return;
                }

                // The loading dialog stays up until commitSuccess, uploadFail or onFail closes it.
                ProgressDialogUtils.createLoadingDialog(ComplainAcitivity.this);
                // Clearing here stops URLs from an earlier attempt being sent again on retry.
                imageSb.setLength(0);
                // Pending upload counter; the report is sent once it drops below zero
                images = -1;
                // URLs are later appended in the order the uploadImage callbacks arrive.
                for (LocalMedia media : selectList){
                    images ++;
                    // Each local media path is turned into a multipart body by
                    // UserCenterActivity.getBody.
                    presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(media)));
                }
            }
        });

    }

    @Override
    public ComplainPresenter createPresenter() {
        return new ComplainPresenter();
    }

    @Override
    public void look(int maxSize) {
        // The picker opens only after the storage permission group is granted.
        PermissionManager
                .with(this)
                .permissionGroup(PermissionGroup.STORAGE)
                .setListener(new PermissionListener() {
                    @Override
                    public void onAllPermissionsGranted(List<String> permission) {
                        // An empty preselection is passed, so the picker starts with nothing
                        // chosen and its result replaces the whole selection.
                        List<LocalMedia> seed = new ArrayList<>();
                        // getAll is used when the grid has no images yet, and getPic otherwise.
                        if (gridImageAdapter.getList().size() == 0) {
                            PictureSelectorUtils.getAll((FragmentActivity) mContext, seed, Constants.selectMax, 2, 1, 1, false, 0, pictureSelectCallback);
                        } else {
                            PictureSelectorUtils.getPic((FragmentActivity) mContext, seed, Constants.selectMax, 2, 1, 1, false, pictureSelectCallback);
                        }
                    }

                    @Override
                    public void onPermissionsDenied(List<String> permission) {
                        // On denial a dialog asks for the storage permission, and no picker opens.
                        PermissionManager.showPermissionRequestDialog(ComplainAcitivity.this, getResources().getString(R.string.storage));
                    }
                })
                .request();
    }

    @Override
    public void uploadImage(UploadImage url) {
        images --;
        imageSb.append(url.getFullurl());
        imageSb.append(",");
        if (images < 0){
            // Drops the trailing comma: "a,b," becomes "a,b".
            tu_images = imageSb.toString().substring(0,imageSb.toString().length() - 1);
            presenter.report(desc.getText().toString().trim(),tu_images,"",0);
        }
    }

    @Override
    public void uploadFail(MultipartBody.Part part, String msg) {
        // The counter is not reset here; the next commit resets it to -1 itself.
        ProgressDialogUtils.cancelLoadingDialog();
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, R.style.DialogStyle,msg);
        // All three dialog actions only dismiss it.
        confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
            }
            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
            @Override
            public void dismiss(Dialog dialog) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void commitSuccess(Object t) {
        // The toast uses the application context because the activity finishes on the next line.
        com.talbetor.commonhttp.base.ToastUtils.showToast(BaseApplication.getContext(),"提交成功");
        finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}
