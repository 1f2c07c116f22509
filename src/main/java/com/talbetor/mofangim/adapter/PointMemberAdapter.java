/*
 * Shows member options from item_point_member: the name in the duration text, the score in the
 * cost text, and an image loaded by Glide. The image is center-cropped and given 15dp rounded
 * corners through CornerTransform. Loading uses the application context, with a theme-defined
 * placeholder and the app logo shown on error.
 */
package com.talbetor.mofangim.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.PointBean;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.timcommon.component.impl.CornerTransform;

public class PointMemberAdapter extends BaseQuickAdapter<PointBean.PointMember, BaseViewHolder> {
    public PointMemberAdapter() {
        super(R.layout.item_point_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean.PointMember item) {
        AppCompatImageView imageView = helper.getView(R.id.item_img);
        helper.setText(R.id.item_duration, item.getName());
        helper.setText(R.id.item_cast_point, item.getScore());
        // 15dp is converted to pixels for the current screen density before building the
        // transform.
        CornerTransform transformation = new CornerTransform(mContext, DensityUtil.dp2px(mContext, 15));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // Using the application context ties the request to the application's lifetime rather than
        // to the row's screen.
        Glide.with(TUILogin.getAppContext())
                .load(item.getImage())
                .placeholder(TUIThemeManager.getAttrResId(TUILogin.getAppContext(), R.attr.core_default_user_icon))
                .apply(new RequestOptions().transform(new CenterCrop(), transformation).error(R.mipmap.ic_app_logo))
                .into(imageView);
    }
}
