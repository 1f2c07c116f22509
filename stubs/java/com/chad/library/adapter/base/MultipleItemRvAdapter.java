/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): adapter whose rows are laid out and bound by one item provider per view type. */
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.provider.ProviderDelegate;

import java.util.List;

/**
 * Each row takes its layout and binding from the provider registered for its view type; unlike the
 * library, whose providers also get onLongClick when the adapter has no OnItemLongClickListener,
 * providers in this stub only receive plain taps on the row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate<T, V> mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** Must be called from the subclass constructor: creates the delegate and registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate<>();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    int getLayoutId(int viewType) {
        return requireProvider(viewType).layout();
    }

    private BaseItemProvider<T, V> requireProvider(int viewType) {
        BaseItemProvider<T, V> provider = mProviderDelegate == null ? null : mProviderDelegate.getProvider(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider registered for view type " + viewType);
        }
        return provider;
    }

    @Override
    protected void convert(@NonNull V helper, T item) {
        final BaseItemProvider<T, V> provider = requireProvider(helper.getItemViewType());
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
        helper.itemView.setOnClickListener(v -> {
            int adapterPosition = helper.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int position = adapterPosition - getHeaderLayoutCount();
            if (getOnItemClickListener() != null) {
                setOnItemClick(v, position);
            } else {
                provider.onClick(helper, getItem(position), position);
            }
        });
    }
}
