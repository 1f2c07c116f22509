/*
 * Abstract RecyclerView holder for contact list rows: the constructor keeps the item view as
 * rootView, setAdapter stores the owning adapter, and each subclass binds one ContactItemBean at a
 * given position through layoutViews.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactAdapter;

public abstract class ContactBaseHolder extends RecyclerView.ViewHolder {
    protected ContactAdapter mAdapter;
    protected View rootView;

    public ContactBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
    /**
     * The adapter is cast to ContactAdapter, so passing any other adapter type throws
     * ClassCastException here rather than later during binding.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = (ContactAdapter) adapter;
    }

    public abstract void layoutViews(ContactItemBean contactItemBean, int position);
}
