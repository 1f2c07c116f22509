package com.talbetor.mofangim.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.databinding.ItemEmptyBinding;

/**
 * Holds a row that shows nothing, for items an adapter does not know how to show.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(@NonNull ItemEmptyBinding binding) {
        super(binding.getRoot());
    }
}
