/*
 * Drives an editable media grid that mixes already-uploaded network items with items chosen from
 * the device. An add cell is appended while fewer than selectMax entries are present: getItemCount
 * decides whether that cell exists, and getItemViewType marks it as the slot just past the list.
 * onBindViewHolder then renders either the add icon or a media thumbnail with its delete button.
 * Deletions go through delete() or the per-row delete button, and both remove from the shared list
 * and issue the matching removal, insertion and range-change notifications. Taps, long presses,
 * the add cell and deletions are reported to the caller through the two listener interfaces.
 */
package com.talbetor.mofangim.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.LocalAndNetMedia;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BGridImageAdapter extends RecyclerView.Adapter<BGridImageAdapter.ViewHolder> {
    /**
     * View types returned by getItemViewType: TYPE_CAMERA for the add cell and TYPE_PICTURE for a
     * media entry. Both types use the same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    //添加按钮的图片资源
    private int image;
    private List<LocalAndNetMedia> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * Number of entries at which the add cell disappears. With the default 9, eight entries give
     * nine cells including the add cell, and nine entries give nine cells without it.
     */
    private int selectMax = 9;
    public static final String TAG = "PictureSelector";

    /**
     * 点击添加图片跳转
     */
    public interface OnItemClickListener {
        /**
         * openPicture fires from the add cell, onItemClick from a tap on a media cell, and
         * onDelClick after a row's delete button has removed its entry.
         */
        void openPicture();

        void onItemClick(View v, int position);

        void onDelClick();

    }

    /**
     * A position of -1, the value of RecyclerView.NO_POSITION, is ignored, as is any index at or
     * beyond the list size.
     */
    public void delete(int i) {
        try {
            if (i == -1)
                return;
            if (list.size() > i) {
                int count = getItemCount();
                list.remove(i);
                notifyItemRemoved(i);
                // Worked case with selectMax 9: removing from nine entries drops the list to
                // eight, but the count stays at 9 because the add cell returns. An insertion is
                // therefore reported at index 8, which keeps the notified count equal to
                // getItemCount.
                if (getItemCount() == count) {
                    notifyItemInserted(list.size());
                }
                // Rebinds rows from the removed index onward, because their positions have shifted
                // by one.
                notifyItemRangeChanged(i, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public BGridImageAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalAndNetMedia> list) {
        // Keeps the caller's list itself, so later edits by the caller or by this adapter are
        // shared. No notify call is made here.
        this.list = list;
    }

    public List<LocalAndNetMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }


    public void remove(int position) {
        // Removes the entry without any notify call, so the caller must refresh the view
        // afterwards.
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * 通过判断item类型，来设置是否显示加号
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public BGridImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 如果超过选择最大值,就不显示继续添加图片按钮
     */
    private boolean isShowAddItem(int position) {
        // True only for the slot right after the last entry. Once the list has reached selectMax,
        // getItemCount stops at list.size(), so no position can match.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BGridImageAdapter.ViewHolder holder, int position) {
        //显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add icon comes from the resource set by setImage. Its delete button is made
            // invisible but still takes up its space.
            holder.mImg.setImageResource(image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read when the button is tapped, because earlier deletions shift
                // the index this holder was bound at.
                int index = holder.getAbsoluteAdapterPosition();
                //这里可能返回-1，需判断以免下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    int count = getItemCount();
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full grid gets its add cell back in the freed slot at the end.
                    if (getItemCount() == count) {
                        notifyItemInserted(list.size());
                    }
                    notifyItemRangeChanged(index, list.size());
                    if (mItemClickListener != null) {
                        mItemClickListener.onDelClick();
                    }
                }
            });
            // A non-empty network url takes priority over the local media. Only entries without
            // one are read through getLocalMedia.
            if (list.get(position).getNetUrl() != null && !list.get(position).getNetUrl().isEmpty()) {
                if (list.get(position).isVideo()) {
                    RequestOptions options = new RequestOptions();
                    // frame takes microseconds, so 1000 * 1000 asks Glide for the frame at the
                    // one-second mark of the video to use as its thumbnail.
                    options.skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .frame(1000 * 1000).centerCrop();
                    Glide.with(holder.itemView.getContext())
                            .setDefaultRequestOptions(options)
                            .load(list.get(position).getNetUrl())
                            .placeholder(R.mipmap.ic_app_logo)
                            .error(R.mipmap.ic_app_logo)
                            .into(holder.mImg);
                } else {
                    // Network images get corners rounded by 8 dp, converted to pixels for the
                    // current screen density.
                    RequestOptions options = RequestOptions.bitmapTransform(
                            new RoundedCorners(DensityUtil.
                                    dp2px(holder.itemView.getContext(), 8)));
                    GlideUtils.load(holder.itemView.getContext(), list.get(position).getNetUrl(), holder.mImg, options);
                }
            } else {
                LocalMedia media = list.get(position).getLocalMedia();
                int chooseModel = media.getChooseModel();
                String path = media.getAvailablePath();
                long duration = media.getDuration();
                // The duration label shows for video mime types and, in the branch below, for
                // audio selections. Other local media hide it.
                holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                        ? View.VISIBLE : View.GONE);

                //如果是选择音频
                if (chooseModel == SelectMimeType.ofAudio()) {
                    holder.tvDuration.setVisibility(View.VISIBLE);
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
                } else {
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
                }
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
                if (chooseModel == SelectMimeType.ofAudio()) {
                    // Audio has no image to decode, so a fixed placeholder is shown instead of a
                    // Glide load.
                    holder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
                } else {
                    // A content path is loaded as a Uri only when isCut and isCompressed are both
                    // false. Otherwise the plain path string is loaded.
                    RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(holder.itemView.getContext())
                            .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                                    ? Uri.parse(path)
                                    : path).centerCrop();
                    drawableRequestBuilder.placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImg);
                }
            }

            if (mItemClickListener != null) {
                // Click handlers are attached only when a listener is already set at bind time.
                // They read the holder's position when tapped rather than using the bound
                // position.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);

        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }
}
