/*
 * Binds member rows: nickname, avatar, a switch and two action buttons. The switch is checked when
 * kg is 0 and reports user toggles through OnSwitchButtonChange together with the row's position.
 * tv_del and tv_lahei are child-click targets handled by the host. The shenfen value given at
 * construction decides which controls every row shows.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.mofangim.view.SwitchButton;

import java.util.List;

public class CommunityMemberAdapter extends BaseQuickAdapter<CommunityMemberBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; 1 shows tv_del and the switch and hides tv_lahei, and any
     * other value does the reverse.
     */
    private int shenfen;

    public interface OnSwitchButtonChange {
        void switchButtonChange(boolean b, int pos);
    }

    private OnSwitchButtonChange onSwitchButtonChange;

    /**
     * Returns this so the call can be chained after construction; until a listener is set, toggles
     * are dropped.
     */
    public CommunityMemberAdapter setOnSwitchButtonChange(OnSwitchButtonChange onSwitchButtonChange) {
        this.onSwitchButtonChange = onSwitchButtonChange;
        return this;
    }

    public CommunityMemberAdapter(int layoutResId, List<CommunityMemberBean> data,int shenfen) {
        super(layoutResId, data);
        this.shenfen=shenfen;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMemberBean item) {
        helper.setText(R.id.tv_name,item.getNickname())
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_lahei);
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()) , (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        SwitchButton switchButton = helper.getView(R.id.switch_sb);
        // kg equal to 0 maps to checked and any other value to unchecked.
        switchButton.setChecked(item.getKg()==0?true:false);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (onSwitchButtonChange != null) {
                    // The position is read when the toggle happens, not at bind time, so the index
                    // reported follows any move of the row.
                    onSwitchButtonChange.switchButtonChange(isChecked, helper.getLayoutPosition());
                }
            }
        });
        if (shenfen==1) {//管理员
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.switch_sb).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_lahei).setVisibility(View.GONE);
        } else {//普通用户
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.switch_sb).setVisibility(View.GONE);
            helper.getView(R.id.tv_lahei).setVisibility(View.VISIBLE);
        }
    }
}
