/*
 * Holds a banner item view and looks up its title TextView once, by the bannerTitle id, so binding
 * code can reuse the reference.
 */
package com.talbetor.mofangim.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.R;

/**
 * 标题
 */
public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}
