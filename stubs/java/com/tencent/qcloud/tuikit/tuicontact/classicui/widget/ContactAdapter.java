/* Stand-in for TUIKit (not served here): rows of a contact list (check box, avatar, name). Ids in
   the already-selected list show checked; they are locked unless the adapter is in search mode,
   where they came back from a search and may be unchecked again. */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    private final List<ContactItemBean> mData = new ArrayList<>();
    private final List<String> alreadySelectedList = new ArrayList<>();
    private boolean isSearch;
    private boolean singleSelectMode;
    private ContactListView.OnSelectChangedListener onSelectChangedListener;
    private ContactListView.OnItemClickListener onItemClickListener;

    public List<ContactItemBean> getmData() {
        return mData;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    void setDataSource(List<ContactItemBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        for (ContactItemBean bean : mData) {
            if (alreadySelectedList.contains(bean.getId())) {
                bean.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the already-selected ids; loaded rows are checked exactly when their id is listed.
     */
    void setAlreadySelectedList(List<String> ids) {
        alreadySelectedList.clear();
        if (ids != null) {
            alreadySelectedList.addAll(ids);
        }
        for (ContactItemBean bean : mData) {
            bean.setSelected(alreadySelectedList.contains(bean.getId()));
        }
    }

    void setSingleSelectMode(boolean singleSelectMode) {
        this.singleSelectMode = singleSelectMode;
    }

    void setOnSelectChangedListener(ContactListView.OnSelectChangedListener listener) {
        onSelectChangedListener = listener;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(ContactListView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private boolean isLocked(ContactItemBean bean) {
        return !isSearch && alreadySelectedList.contains(bean.getId());
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        ContactItemBean bean = mData.get(position);
        boolean selectable = onSelectChangedListener != null;
        holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(bean.isSelected());
        holder.checkBox.setEnabled(!isLocked(bean));
        holder.nameView.setText(bean.getDisplayName());
        Glide.with(holder.avatarView).load(bean.getAvatarUrl()).centerCrop().into(holder.avatarView);
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
    }

    private void onRowClick(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        ContactItemBean bean = mData.get(position);
        if (onSelectChangedListener != null && !isLocked(bean)) {
            boolean selected = !bean.isSelected();
            if (selected && singleSelectMode) {
                for (ContactItemBean other : mData) {
                    if (other != bean && other.isSelected() && !isLocked(other)) {
                        other.setSelected(false);
                        onSelectChangedListener.onSelectChanged(other, false);
                    }
                }
            }
            bean.setSelected(selected);
            notifyDataSetChanged();
            onSelectChangedListener.onSelectChanged(bean, selected);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, bean);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView avatarView;
        final TextView nameView;

        ContactHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            row.addView(checkBox);
            avatarView = new ImageView(context);
            int size = Math.round(40 * density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            avatarParams.setMarginEnd(padding);
            row.addView(avatarView, avatarParams);
            nameView = new TextView(context);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameView.setTextColor(0xFF000000);
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
