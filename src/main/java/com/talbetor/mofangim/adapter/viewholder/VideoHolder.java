/*
 * Holds a banner item view and caches the PlayerView found by id inside it, so binding code can
 * reach the player without repeated lookups.
 */
package com.talbetor.mofangim.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.view.PlayerView;

/**
 * 视频
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public PlayerView player;
    public VideoHolder(View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.pv_video_play_view);
    }

}
