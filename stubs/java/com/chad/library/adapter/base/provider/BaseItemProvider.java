/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): binds one view type of a MultipleItemRvAdapter. */
package com.chad.library.adapter.base.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The view type this provider handles. */
    public abstract int viewType();

    /** The layout inflated for rows of this view type. */
    public abstract int layout();

    public abstract void convert(@NonNull V helper, T data, int position);

    /** Called when a row of this type is tapped and the adapter has no OnItemClickListener. */
    public void onClick(@NonNull V helper, T data, int position) {
    }
}
