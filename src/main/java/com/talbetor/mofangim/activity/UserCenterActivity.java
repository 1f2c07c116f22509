/*
 * Runs the basic profile page: on every resume the presenter fetches the profile, and getData
 * fills the rows and caches avatar, gender and the whole result. Each row opens its own editor
 * (nickname dialog, gender sheet, date picker, city picker, image selector or another page). A
 * confirmed choice shows a loading dialog and calls one of the presenter's editData1 to editData5
 * methods. The editData callback hides the dialog and fetches the profile again, so the screen is
 * redrawn from the server's copy, and onFail also hides the dialog. The avatar takes an extra hop:
 * the picked image is uploaded first, and the returned URL is then saved through editData1.
 */
package com.talbetor.mofangim.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.PictureSelectorUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityUsercenterBinding;
import com.talbetor.mofangim.mvp.contract.UserCenterContract;
import com.talbetor.mofangim.mvp.model.AreaBean;
import com.talbetor.mofangim.mvp.model.CityBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.ProvinceBean;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.UserCenterPresenter;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.mofangim.utils.CitySelectUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.view.SelectSexDialog;
import com.talbetor.mofangim.view.dialog.ChangeNikeDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCenterActivity extends BaseMvpActivity<UserCenterPresenter> implements UserCenterContract.View, CitySelectUtils.SelectAddressListener {


    /**
     * Avatar URL: it is set from the profile and then replaced by the uploaded image's full URL
     * before that URL is sent to editData1.
     */
    private String image="";//缓存头像
    private SelectSexDialog selectSexDialog;
    private TimePickerView timePickerView;
    /**
     * City id read from CitySelectUtils after a residence is picked, then sent to editData5.
     */
    private String city_id="";//缓存城市id
    private PersonalDataResult personalDataResult;
    /**
     * Request selector: avatar uploads and their follow-up save go ahead only while this equals 1,
     * its initial value.
     */
    private int tag=1;//对应的网络请求

    /**
     * Gender as read from the profile and sent to editData3; 0 displays 男, and any other value
     * displays 女.
     */
    private int sex=-1;//缓存性别  0 男  1女

    private List<LocalMedia> selectList = new ArrayList<>();
    private ChangeNikeDialog dialog;

    /**
     * Province, city and area lists for the residence picker; CitySelectUtils fills the first two
     * in initData.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();

    private ActivityUsercenterBinding binding;

    @Override
    protected int getLayoutResId() {
        // Returns 0 because the layout is inflated through ActivityUsercenterBinding in initView
        // and installed there with setContentView.
        return 0;
    }

    @Override
    protected void initData() {
        // Uses binding.tvResidence, so initView must already have created binding when this runs.
        CitySelectUtils.getInstance().getCityData(mContext, options1Items, options2Items, binding.tvResidence);
        CitySelectUtils.getInstance().setSelectAddressListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume redraws the rows whenever the user comes back from a page
        // opened here, such as the signature editor.
        presenter.getData();
    }

    @Override
    protected void initView() {
        binding = ActivityUsercenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.head.toolbar);
        binding.head.toolbarTitle.setText("基本信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // On confirm, the date is shown at once and the same text on tvBirthday, formatted
        // yyyy-MM-dd, is sent to editData4.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            binding.tvBirthday.setText(getTime(date));
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            presenter.editData4(binding.tvBirthday.getText().toString());
        })        /*时间变化监听*/
                .setTimeSelectChangeListener(date -> { })
                .setType(new boolean[]{true, true, true, false, false, false})/*设置日期所占位置*/
                .setDividerColor(mContext.getResources().getColor(R.color.transparent))/*分割线颜色*/
                .setTextColorCenter(mContext.getResources().getColor(R.color.black1))/*中间文字颜色*/
                .setTextColorOut(mContext.getResources().getColor(R.color.black6))/*非中间文字颜色*/
                .setCancelColor(mContext.getResources().getColor(R.color.black7))/*取消颜色*/
                .setTitleText("出生日期")/*标题*/
                .setContentTextSize(17).isDialog(true)/*内容字体大小*/
                /*取消按钮*/
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setItemVisibleCount(5)/*可见条目数*/
                /*设置间距*/
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)/*渐变的透明度*/
                .build();
        Dialog mDialog = timePickerView.getDialog();

        if (mDialog != null) {
            // The picker container is stretched to full width and pinned to the bottom, and its
            // window slides in over a 0.3 dim, which gives a bottom-sheet look.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);/*修改动画样式*/
                dialogWindow.setGravity(Gravity.BOTTOM);/*改成Bottom,底部显示*/
                dialogWindow.setDimAmount(0.3f);/*设置半透明*/
            }
        }

    }

    @Override
    protected void initViewEvents() {
        binding.head.toolbar.setNavigationOnClickListener(view -> finish());
        binding.rlTouxiang.setOnClickListener(view -> selectImage());
        binding.rlNicheng.setOnClickListener(view -> {
            // The nickname dialog is built once, prefilled with the nickname shown at that moment,
            // and reused on later taps; its click listener is reattached on every tap.
            if (dialog==null) {
                dialog =new ChangeNikeDialog(UserCenterActivity.this,R.style.DialogStyle,binding.tvNicheng.getText().toString().trim(),"昵称",mContext.getResources().getString(R.string.input_nickName));
            }
            dialog.show();
            dialog.setClicklistener(new ChangeNikeDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String nick) {
                    dialog.dismiss();
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData2(nick);
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        });
        binding.rlSex.setOnClickListener(view -> {
            // A fresh gender sheet is made on each tap. The chosen name is shown before the server
            // answers, and the next profile fetch overwrites it with the stored value.
            selectSexDialog = new SelectSexDialog(mContext, R.style.ActionSheetDialogStyle);
            selectSexDialog.show();
            selectSexDialog.setClicklistener(new SelectSexDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(int id, String name) {
                    selectSexDialog.dismiss();
                    binding.tvSex.setText(name);
                    sex=id;
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    presenter.editData3(sex);

                }

                @Override
                public void doCancel() {
                    selectSexDialog.dismiss();
                }
            });
        });
        binding.rlBirthday.setOnClickListener(view -> timePickerView.show());
        binding.rlResidence.setOnClickListener(view -> {
            // The soft keyboard is hidden first so it is not open while the city picker shows.
            SoftInputUtils.hideSoftInput(this);
            CitySelectUtils.getInstance().showDialo();
        });
        binding.rlAutograph.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The current signature travels to the editor under the key "des".
            bundle.putString("des",binding.tvAutograph.getText().toString().trim());
            startActivity(EditAutographActivity.class,bundle);
        });
        binding.rlCode.setOnClickListener(view -> goToActivity(InviteFriendActivity.class));
        binding.llId.setOnClickListener(v -> {
            // The ID row navigates only for a nice account, which matches the arrow that getData
            // shows only in that case.
            if (AccountUtil.isNiceAccount()) {
                goToActivity(MyNiceAccountActivity.class);
            }
        });
    }
    /**
     * Keeps only the date, with month and day zero-padded; for example, the fifth day of the third
     * month becomes yyyy-03-05.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    /**
     * 转换成文件流
     */
    public static MultipartBody.Part getBody(String imagePath) {
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath));
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "images.jpg",
                    requestBody);
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] readStream(String path) throws Exception {
        // Copies the file in chunks of up to 1024 bytes; a 2500-byte file is typically read as
        // 1024, 1024 and 452 bytes before read returns -1.
        FileInputStream fs = new FileInputStream(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = fs.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.close();
        fs.close();
        return baos.toByteArray();
    }


    //上传图片成功
    @Override
    public void uploadImage(UploadImage data) {
        // The loading dialog opened in selectImage is closed whether or not data arrived.
        ProgressDialogUtils.cancelLoadingDialog();
        if (data!=null&&tag==1) {
            image=data.getFullurl();
            // Saving the avatar is a second request; its success lands in editData, which
            // refetches the profile.
            presenter.editData1(image);
        }


    }

    //编辑成功(所有)
    @Override
    public void editData(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Every successful edit request ends here, so the page is refreshed from the server after
        // each change.
        presenter.getData();
    }

    //编辑简介成功
    @Override
    public void editAutographData(Object message) {
    }

    //数据返回
    @Override
    public void getData(PersonalDataResult data) {
        if (data!=null) {
            personalDataResult=data;
            AccountUtil.saveUser(data);
            // A server flag of 0 is stored as push enabled, and any other value as disabled.
            AccountUtil.setEnableMessagePush(data.getEnableMessagePush() == 0, true);
            binding.tvNicheng.setText(data.getNickname());
            binding.tvPhone.setText(data.getMobile());
            Glide.with(this).load(data.getAvatar()).error(R.mipmap.ic_app_logo).into(binding.ivHeadImage);
            // Concatenating with an empty string turns the id into a String for setText.
            binding.tvId.setText(""+data.getMf_id());
            image=data.getAvatar();
            personalDataResult = data;
            binding.tvAutograph.setText(personalDataResult.getBio());
            binding.tvBirthday.setText(data.getBirthday());
            binding.tvResidence.setText(data.getLive_price());
            if (data.getGender()==0) {
                binding.tvSex.setText("男");
            }else{
                binding.tvSex.setText("女");
            }
            sex=data.getGender();
            if (data.isNiceAccount()) {
                binding.ivIdArrow.setVisibility(View.VISIBLE);
            } else {
                binding.ivIdArrow.setVisibility(View.GONE);
            }
        }

    }
    private void selectImage() {
        PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, true, new OnResultCallbackListener<LocalMedia>() {
            //图片选择结果回调
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The result list replaces selectList; each picked item opens a loading dialog
                // and, while tag is 1, starts an upload whose reply arrives in uploadImage.
                selectList = result;
                for (LocalMedia media : selectList) {
                    ProgressDialogUtils.createLoadingDialog(UserCenterActivity.this);
                    if (tag==1) {//上传头像接口
                        presenter.uploadImage(getBody(ImageUtils.getPathFromLocalMedia(media)));
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens.
        return super.createStatusBarConfig().keyboardEnable(true);
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onFail() {
        super.onFail();
        // Any failed request, whether a fetch or an edit, also dismisses a pending loading dialog
        // so the page is not left blocked.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void listener(String cityStr) {
        binding.tvResidence.setText(cityStr);
        // The city id is read from the CitySelectUtils singleton rather than passed in, then saved
        // through editData5 behind a loading dialog.
        city_id = CitySelectUtils.getInstance().cityId;
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        presenter.editData5(city_id);
    }
}
