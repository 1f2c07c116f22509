/* Stand-in for TUIKit (not served here): a conversation list that fills itself from a
   ConversationPresenter and follows later changes. */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationLog;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private static final String TAG = "ConversationListLayout";

    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private ConversationPresenter presenter;
    private ConversationFilter filter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CustomLinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        if (isAttachedToWindow()) {
            presenter.setOnConversationChangedListener(this::loadConversation);
        }
    }

    // The list follows changes only while it is on screen.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.setOnConversationChangedListener(this::loadConversation);
            loadConversation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.setOnConversationChangedListener(null);
        }
        super.onDetachedFromWindow();
    }

    /** Shows only the conversations the filter accepts (all of them without one). */
    public void setConversationFilter(ConversationFilter filter) {
        this.filter = filter;
    }

    public void loadConversation() {
        if (presenter == null) {
            return;
        }
        presenter.loadConversationList(new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                List<ConversationInfo> shown = new ArrayList<>();
                for (ConversationInfo info : data) {
                    if (filter == null || filter.accept(info)) {
                        shown.add(info);
                    }
                }
                adapter.setDataSource(shown);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIConversationLog.e(TAG, "loadConversation error " + errCode + " " + errMsg);
            }
        });
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        adapter.setOnConversationAdapterListener(listener);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public interface ConversationFilter {
        boolean accept(ConversationInfo info);
    }
}
