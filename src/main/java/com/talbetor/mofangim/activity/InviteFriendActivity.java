/*
 * Shows the signed-in user's QR code card and lets the user save the code as an image. Name,
 * avatar and code all come from the profile AccountUtil has stored, so no request is made. Saving
 * draws the code view into a bitmap and hands it to ImageUtils.saveImage.
 */
package com.talbetor.mofangim.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.Glide;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityInvitefriendBinding;
import com.talbetor.mofangim.mvp.contract.EmptyContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter;
import com.talbetor.mofangim.utils.AccountUtil;

/**
 * 我的二维码：the signed-in user's avatar, nickname and QR code card, read from the stored profile.
 * "保存" writes the QR code image to the gallery.
 */
public class InviteFriendActivity extends BaseMvpActivity<EmptyPresenter> implements EmptyContract.View {

    private ActivityInvitefriendBinding binding;

    @Override
    protected void initView() {
        // The content view comes from this binding; getLayoutResId returns 0 for that reason.
        binding = ActivityInvitefriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText(R.string.invite_friend_title);
        binding.tvScanText.setText(R.string.invite_friend_scan_text);
        binding.tvSave.setText(R.string.invite_friend_save);
    }

    @Override
    protected void initViewEvents() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> saveQrcode());
    }

    @Override
    protected void initData() {
        PersonalDataResult user = AccountUtil.getUser();
        binding.tvName.setText(user.getNickname());
        // A missing or failed avatar shows the app logo instead.
        Glide.with(this).load(user.getAvatar()).error(R.mipmap.ic_app_logo).into(binding.ivHeadImage);
        // The code load sets no error image, so if it fails ivCode may have no drawable and saving
        // does nothing.
        Glide.with(this).load(user.getQrcode()).into(binding.ivCode);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Snapshots the QR code view at its laid-out size; before layout or without an image there is
     * nothing to save.
     */
    private void saveQrcode() {
        if (binding.ivCode.getDrawable() == null || binding.ivCode.getWidth() == 0 || binding.ivCode.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(binding.ivCode.getWidth(), binding.ivCode.getHeight(), Bitmap.Config.ARGB_8888);
        // The view draws itself at its own pixel size, so the saved image matches what is on
        // screen.
        binding.ivCode.draw(new Canvas(bitmap));
        ImageUtils.saveImage(this, bitmap);
        bitmap.recycle();
    }
}
