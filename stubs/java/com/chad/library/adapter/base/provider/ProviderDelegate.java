/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): holds the item providers of a MultipleItemRvAdapter by view type. */
package com.chad.library.adapter.base.provider;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseViewHolder;

public class ProviderDelegate<T, V extends BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T, V>> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider<T, V> provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider must not be null");
        }
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider<T, V> getProvider(int viewType) {
        return providers.get(viewType);
    }
}
