/*
 * Lets the user choose an app-wide font scale on a slider and preview it before applying. Each
 * slider position maps to a scale of 0.875 plus 0.125 per step, and onChangeListener resizes the
 * preview texts from that scale. The stored scale is mapped back to the starting position.
 * Applying saves the scale to shared preferences and restarts the app from MainActivity, and this
 * happens only when the position differs from the starting one.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.view.FontSizeView;

public class SettingTextSizeActivity extends BaseMvpActivity implements FontSizeView.OnChangeCallbackListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_font_size1)
    TextView tvFontSize1;
    @BindView(R.id.iv_font_size)
    ImageView ivFontSize;
    @BindView(R.id.ll_font_size_1)
    RelativeLayout llFontSize1;
    @BindView(R.id.tv_font_size2)
    TextView tvFontSize2;
    @BindView(R.id.tv_font_size3)
    TextView tvFontSize3;
    @BindView(R.id.fsv_font_size)
    FontSizeView fsvFontSize;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * fontSizeScale is the scale for the current slider position and is saved on apply; defaultPos
     * is the position derived from the stored scale.
     */
    private float fontSizeScale;
    /**
     * Becomes true whenever the slider sits on a position other than defaultPos.
     */
    private boolean isChange;
    private int defaultPos;

    @Override
    public IPresenter createPresenter() {
        // No presenter: this screen only reads and writes preferences.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_text_size;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("字体大小");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fsvFontSize.setChangeCallbackListener(this);
        // A missing preference reads as 0, which falls through to position 1, that is, scale 1.0.
        double fontFloat = (float) SPUtils.get(this, Constants.SP_FontScale, 0f);
        if (fontFloat > 0.5) {
            // Inverse of the mapping in onChangeListener. For example, a stored 1.25 gives (1.25 -
            // 0.875) / 0.125 = 3, and the cast truncates toward zero.
            defaultPos = (int) ((fontFloat - 0.875) / 0.125);
        } else {
            defaultPos = 1;
        }
        fsvFontSize.setDefaultPosition(defaultPos);
    }

    @Override
    public void onChangeListener(int curCount) {
        // The base size is read in pixels from sp_stander and converted to whole sp before
        // scaling. For example, a 16sp base at position 2 gives 1.125 × 16 = 18.
        int replace = getResources().getDimensionPixelSize(R.dimen.sp_stander);
        fontSizeScale = (float) (0.875 + curCount * 0.125);
        double font = fontSizeScale * (int) DensityUtil.px2sp(mContext, replace);
        changeTextSize((int) font);
        // Moving back to the starting position clears isChange, so apply then does nothing.
        isChange = curCount != defaultPos;
    }

    private void changeTextSize(int s) {
        // setTextSize with a single number uses sp units, so s is the scaled size in sp.
        tvFontSize1.setTextSize(s);
        tvFontSize2.setTextSize(s);
        tvFontSize3.setTextSize(s);
        toolbarTitle.setTextSize(s);
        tvAll.setTextSize(s);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // ignore the system font scale on this screen
        Configuration config = res.getConfiguration();
        // This runs on every resource lookup, including the dimension read in onChangeListener.
        config.fontScale = 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_all click through the generated binding class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_all)
    public void onClick() {
        // Nothing is saved and nothing restarts when the position is unchanged.
        if (isChange) {
            SPUtils.put(mContext, Constants.SP_FontScale, fontSizeScale);
            // Every tracked activity is finished, and MainActivity starts in a new, cleared task
            // with no transition, so all screens are rebuilt after the stored scale changes.
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }
}
