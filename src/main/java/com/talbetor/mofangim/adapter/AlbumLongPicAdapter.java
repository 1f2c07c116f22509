/*
 * Shows a vertical sequence of title rows and picture rows built from AlbumLongPicBean items,
 * where each bean's type decides its row: 0 gives a title layout and any other value gives a photo
 * layout. getItemViewType, onCreateViewHolder and onBindViewHolder all rely on this same mapping.
 * That is what makes the holder cast in the bind step match the layout inflated for that type.
 */
package com.talbetor.mofangim.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.AlbumLongPicBean;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 长图Adapter
 */
public class AlbumLongPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced, so getItemList hands out this same live list. Edits
     * made through that list change what the adapter shows.
     */
    private final List<AlbumLongPicBean> itemList = new ArrayList<>();

    /**
     * Copies the given items into the internal list and treats null as empty. No notify call is
     * made, so the caller must refresh the RecyclerView afterwards.
     */
    public void setItemList(List<AlbumLongPicBean> list) {
        itemList.clear();
        if (list != null) itemList.addAll(list);
    }

    public List<AlbumLongPicBean> getItemList() {
        return itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_long_pic_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_long_pic_photo, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bind(itemList.get(position).getTitle());
        } else {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bind(itemList.get(position).getUrl());

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged as the view type, so values other than 0, such as
        // 1 or 2, all share the photo layout and holder.
        return itemList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        private void bind(String title) {
            tvTitle.setText(title);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPhoto;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }

        private void bind(String url) {
            // A null or empty url leaves the image view untouched instead of starting a load.
            if (!TextUtils.isEmpty(url)) {
                GlideUtils.load(itemView.getContext(), url, ivPhoto, new RequestOptions());
            }
        }
    }
}
