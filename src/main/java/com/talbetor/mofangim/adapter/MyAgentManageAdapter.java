/*
 * Binds each AgentListBean to a row that shows a fixed label followed by the agent's number, plus
 * a note line. Four action views, tv_one to tv_four, are registered so taps reach the base
 * adapter's child-click callback.
 */
package com.talbetor.mofangim.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.AgentListBean;

import java.util.List;

public class MyAgentManageAdapter extends BaseQuickAdapter<AgentListBean, BaseViewHolder> {
    public MyAgentManageAdapter(int layoutResId, @Nullable List<AgentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListBean item) {
        // The label and the "备注: " prefix are hard-coded in front of the bean's values.
        helper.setText(R.id.tv_name, "坐席用户" + item.getNumber())
                .setText(R.id.tv_des, "备注: " + item.getDesc())
                .addOnClickListener(R.id.tv_one)
                .addOnClickListener(R.id.tv_two)
                .addOnClickListener(R.id.tv_three)
                .addOnClickListener(R.id.tv_four);
        // The last three action views are marked selected on every bind so they take their
        // selected styling, while tv_one keeps its layout state.
        helper.getView(R.id.tv_two).setSelected(true);
        helper.getView(R.id.tv_three).setSelected(true);
        helper.getView(R.id.tv_four).setSelected(true);

    }
}
