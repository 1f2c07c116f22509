/*
 * Shows a list of friend-circle messages inside a multi-state view that switches between loading,
 * content, empty and error. loadList sets the loading state and asks the presenter for data.
 * getWechatMsgList or onFail then picks the final state.
 */
package com.talbetor.mofangim.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.talbetor.mofangim.adapter.WechatMsgAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.databinding.ActivityWechatMsgBinding;
import com.talbetor.mofangim.mvp.contract.WeChatMsgContract;
import com.talbetor.mofangim.mvp.model.WechatMsgData;
import com.talbetor.mofangim.mvp.presenter.WeChatMsgPresenter;
import com.talbetor.mofangim.utils.MultiStateUtils;

import java.util.List;

/**
 * 朋友圈消息：the unread comments and likes on the user's friend-circle posts, newest as the
 * server orders them. Tapping the empty or error view loads the list again.
 */
public class WeChatMsgActivity extends BaseMvpActivity<WeChatMsgPresenter> implements WeChatMsgContract.View {

    private ActivityWechatMsgBinding binding;
    private final WechatMsgAdapter adapter = new WechatMsgAdapter();

    @Override
    protected void initView() {
        // The content view comes from this binding, not from getLayoutResId, which returns 0.
        binding = ActivityWechatMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The list is built in code and registered as the view for the CONTENT state, so toContent
        // shows it and the other states hide it.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        binding.stateView.setViewForState(recyclerView, MultiStateView.ViewState.CONTENT);
    }

    @Override
    protected void initViewEvents() {
        MultiStateUtils.setEmptyAndErrorClick(binding.stateView, this::loadList);
    }

    @Override
    protected void initData() {
        loadList();
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public WeChatMsgPresenter createPresenter() {
        return new WeChatMsgPresenter();
    }

    private void loadList() {
        // Loading is shown before each request, including retries started from the empty or error
        // view.
        MultiStateUtils.toLoading(binding.stateView);
        presenter.getWechatMsgList();
    }

    @Override
    public void getWechatMsgList(List<WechatMsgData> list) {
        // The adapter gets the new list before the state changes, so an empty result also clears
        // the rows from a previous load.
        adapter.setNewData(list);
        if (list.isEmpty()) {
            MultiStateUtils.toEmpty1(binding.stateView);
        } else {
            MultiStateUtils.toContent(binding.stateView);
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        // The adapter keeps whatever rows it last showed; only the state view changes.
        MultiStateUtils.toError(binding.stateView);
    }
}
