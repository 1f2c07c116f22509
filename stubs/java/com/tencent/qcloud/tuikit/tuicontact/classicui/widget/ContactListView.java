/* Stand-in for TUIKit (not served here): a contact list, filled by a ContactPresenter. With a
   select listener its rows get check boxes; setSingleSelectMode(true) keeps one row checked. */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.List;

public class ContactListView extends FrameLayout {
    private final ContactAdapter adapter = new ContactAdapter();
    private final TextView emptyView;
    private ContactPresenter presenter;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无联系人");
        emptyView.setTextColor(0xFF999999);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Asks the presenter for the list of the given kind (ContactPresenter.DATA_SOURCE_*); the
     * rows change when it answers.
     */
    public void loadDataSource(int dataSource) {
        if (presenter != null) {
            presenter.loadDataSource(dataSource);
        }
    }

    /** Called by the presenter with a fresh list. */
    public void onDataSourceChanged(List<ContactItemBean> dataSource) {
        adapter.setDataSource(dataSource);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public void setAlreadySelectedList(List<String> alreadySelectedList) {
        adapter.setAlreadySelectedList(alreadySelectedList);
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        adapter.setSingleSelectMode(singleSelectMode);
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        adapter.setOnSelectChangedListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public ContactAdapter getAdapter() {
        return adapter;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }
}
