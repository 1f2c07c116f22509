/*
 * Binds each common-group entry to a list row, showing the group name and a round group icon built
 * from the group's id. The select-mode flag given at construction only decides whether the row's
 * checkbox stays in the layout; outside select mode the box is hidden.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.mofangim.R;
import com.tencent.qcloud.tuikit.timcommon.component.GroupIconView;

import java.util.List;

/**
 * 常用群
 */
public class MyCommonGroupAdapter extends BaseQuickAdapter<UserDataBean.CommonGroupDTO, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; when false, every row hides its checkbox.
     */
    private boolean isSelectModel;

    public MyCommonGroupAdapter(int layoutResId, @Nullable List<UserDataBean.CommonGroupDTO> data, boolean isSelectModel) {
        super(layoutResId, data);
        this.isSelectModel = isSelectModel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserDataBean.CommonGroupDTO item) {
        helper.setText(R.id.tv_name, item.getGroup_name());
        GroupIconView groupIconView = helper.getView(R.id.group_icon);
        groupIconView.setRadius(360);
        groupIconView.setConversation(item.getTx_groupid());
        CheckBox checkBox = helper.getView(R.id.check_box);
        // In select mode the checkbox keeps its layout visibility, and its checked state is not
        // set here.
        if (!isSelectModel) {
            checkBox.setVisibility(View.GONE);
        }
    }
}
