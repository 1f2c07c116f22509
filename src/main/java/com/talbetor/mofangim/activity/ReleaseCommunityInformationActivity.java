/*
 * Lets the user compose a post from text and uploaded images, choose a city and communities, and
 * submit it through the presenter. initView gives the image grid adapter the imageList. look()
 * opens the picture picker, clears imageList and uploads each picked file, and every uploadImage
 * callback appends the returned URL. onActivityResult fills tvCommunity, community_id, tvLocation
 * and city_id from two picker screens (request codes 1 and 2). The sure_tv click joins the grid's
 * URLs, validates the input, shows a loading dialog and calls presenter.getRelease; getRelease
 * then closes the screen, while onFail only dismisses the dialog.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.GridImageAdapter;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.mofangim.manager.FullyGridLayoutManager;
import com.talbetor.mofangim.mvp.contract.ReleaseCommunityInformationContract;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.ReleaseCommunityInformationPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCommunityInformationActivity extends BaseMvpActivity<ReleaseCommunityInformationPresenter> implements ReleaseCommunityInformationContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.switch_sb)
    SwitchButton switch_sb;
    @BindView(R.id.all_place)
    SettingBar all_place;
    private FullyGridLayoutManager manager;
    private GridImageAdapter gridImageAdapter;
    private int tag = -1;
    private int province_id = 0;
    /**
     * City id from the city picker; 0 means no city is chosen, and submit rejects that unless the
     * switch is checked.
     */
    private int city_id = 0;

    /**
     * The most recent picker result, handed back to the picker on the next call to look().
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs of uploaded images, appended one per upload callback; the grid adapter is given this
     * list.
     */
    private List<String> imageList = new ArrayList<>();
    private String ablumImage = "";
    private String address = "";
    /**
     * Comma-joined community ids from the community picker; empty means none is chosen.
     */
    private String community_id = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_community_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Four-column vertical grid for the image thumbnails.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(ReleaseCommunityInformationActivity.this);
        gridImageAdapter.setImage(R.mipmap.ic_add_image_one);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(imageList);
        rlImage.setAdapter(gridImageAdapter);
        // The adapter reports taps on its add tile to look() and item taps to onItemClick, which
        // does nothing.
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
    }

    @Override
    public ReleaseCommunityInformationPresenter createPresenter() {
        return new ReleaseCommunityInformationPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Dismisses the loading dialog opened before an upload or a release, so a failed request
        // does not leave it showing.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getRelease(Object data) {
        // Success ignores the response data and just closes the screen.
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void uploadImage(UploadImage data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // An empty URL is skipped; otherwise the URL is appended and the whole grid refreshed.
        if (!data.getUrl().equals("")) {
            imageList.add(data.getUrl());
            gridImageAdapter.setList(imageList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_location, R.id.ll_community, R.id.sure_tv})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_community:
                // Request code 1 routes the result to the community branch of onActivityResult;
                // this screen's incoming int "tag" extra (default 0) is passed on.
                startActivityForResult(new Intent(mContext, SelectCommunityActivity.class).putExtra("isSingle", false).putExtra("tag", getIntent().getIntExtra("tag", 0)), 1);
                break;
            case R.id.ll_location:
                // Request code 2 routes the result to the city branch of onActivityResult.
                startActivityForResult(new Intent(mContext, SelectCitySingleActivity.class).putExtra("tag", "release").putExtra("isSingle", true), 2);
                break;
            case R.id.sure_tv:
                // Joins the grid URLs with commas: for ["a","b"] the buffer becomes "a,b," and the
                // substring drops the final comma, giving "a,b".
                StringBuffer buffer = new StringBuffer();
                if (gridImageAdapter.getList().size() > 0) {
                    for (int i = 0; i < gridImageAdapter.getList().size(); i++) {
                        buffer.append(gridImageAdapter.getList().get(i) + ",");
                    }
                    ablumImage = buffer.substring(0, buffer.length() - 1);
                }
                // A post needs trimmed text or at least one image; with neither it shows a toast
                // and stops.
                if (TextUtils.isEmpty(etContent.getText().toString().trim()) && TextUtils.isEmpty(ablumImage)) {
                    ToastUtils.showToast(mContext, "请输入内容或上传图片");
                    return;
                }
                // With the switch checked, the city and community checks are skipped, so city_id
                // may be sent as "0" and community_id as "".
                if (!switch_sb.isChecked()) {
                    if (city_id == 0) {
                        ToastUtils.showToast(mContext, "请选择城市");
                        return;
                    }
                    if (TextUtils.isEmpty(community_id)) {
                        ToastUtils.showToast(mContext, "请选择社区");
                        return;
                    }
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                // The city id goes as a decimal string and the switch state as "1" or "0".
                presenter.getRelease(city_id + "", etContent.getText().toString().trim(), ablumImage, community_id, switch_sb.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void look(int position) {
        PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Clears the old URLs and redraws the grid before uploading again, so the grid
                // only shows images from this selection as their uploads finish.
                selectList = result;
                imageList.clear();
                gridImageAdapter.notifyDataSetChanged();
                for (LocalMedia im : selectList) {
                    // One upload per picked item; each builds a request body from the item's file
                    // path and opens the loading dialog.
                    ProgressDialogUtils.createLoadingDialog(ReleaseCommunityInformationActivity.this);
                    presenter.uploadImage(UserCenterActivity.getBody(ImageUtils.getPathFromLocalMedia(im)));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing; resultCode is not checked, so any result that
        // carries data is applied.
        if (data != null) {
            if (requestCode == 1) {
                // Hidden first, then shown again only when the loop below keeps isTrue.
                all_place.setVisibility(View.GONE);
                Bundle bundle = data.getExtras();
                List<MyCommunityListBean> beans = new ArrayList<>();
                // The chosen communities come from the serializable "bean" extra.
                beans = (List<MyCommunityListBean>) bundle.getSerializable("bean");
                StringBuffer buffer = new StringBuffer();
                StringBuffer buffer1 = new StringBuffer();
                // the "all places" option is only offered when every selected community has shenfen == 1
                boolean isTrue = true;
                for (int i = 0; i < beans.size(); i++) {
                    buffer.append(beans.get(i).getName() + ",");
                    buffer1.append(beans.get(i).getId() + ",");
                    if(beans.get(i).getShenfen() != 1){
                        isTrue = false;
                    }
                }
                if(isTrue){
                    all_place.setVisibility(View.VISIBLE);
                }
                // Names are joined like the ids: for "A" and "B" the buffer is "A,B," and cutting
                // at the last comma shows "A,B".
                tvCommunity.setText(buffer.substring(0, buffer.lastIndexOf(",")));
                // The ids are joined the same way, e.g. "3,7", and this is the value sent on
                // submit.
                community_id = buffer1.substring(0, buffer1.lastIndexOf(","));
                tvCommunity.setSelected(true);
            } else if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                tvLocation.setText(bundle.getString("city"));
                // A missing "city_id" extra falls back to 0, which counts as no city on submit.
                city_id = bundle.getInt("city_id", 0);
                tvLocation.setSelected(true);
            }
        }
    }
}
