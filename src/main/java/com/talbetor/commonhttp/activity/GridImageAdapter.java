/*
 * Fills a RecyclerView grid with image thumbnails, each with a delete control, plus an optional
 * trailing add tile. In the default picture mode, the add tile sits at position list.size() and
 * shows only while fewer than selectMax images are listed. After setTag(TYPE_CAMERA), only images
 * appear and their delete controls are hidden. A tap on the add tile goes to the LookMoreListener
 * with the tile's position. A delete removes the path from the shared list before calling the
 * OnItemClickListener. Images load through GlideUtils with rounded corners, either as local URIs
 * or as URLs.
 */
package com.talbetor.commonhttp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.commonhttp.R;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：图片适配器
 *
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * setList stores the caller's list reference itself, so deletions made here also change the
     * caller's list.
     */
    private List<String> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    /**
     * Drawable resource shown on the add tile; it must be set through setImage before the tile is
     * bound.
     */
    private int image;
    /**
     * Limit on the number of images; once the list reaches it, the add tile is no longer counted.
     */
    private int selectMax = Constants.selectMax;
    /**
     * These two values serve both as the modes held in tag and as view types. In picture mode,
     * TYPE_CAMERA marks the add tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private int tag = TYPE_PICTURE;
    /**
     * When true, entries go to GlideUtils.loadUri as local paths; otherwise they are loaded as
     * URLs, with a prefix added when needed.
     */
    private boolean isLocal;
    private Context context;

    public GridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public GridImageAdapter(Context context, boolean isLocal) {
        this.context = context;
        this.isLocal = isLocal;
        mInflater = LayoutInflater.from(context);
    }

    private LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example in picture mode with selectMax 9: 3 paths give 4 items, the last being the add
        // tile, while 9 paths give 9 items and no tile.
        if (tag == TYPE_CAMERA) {
            return list.size();
        } else {
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (tag == TYPE_CAMERA) {
            return TYPE_PICTURE;
        } else {
            if (isShowAddItem(position)) {
                return TYPE_CAMERA;
            } else {
                return TYPE_PICTURE;
            }
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder tells them apart.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);

        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }
    }

    public boolean isShowAddItem(int position) {
        // The add tile's slot is one past the last image, so an empty list puts it at position 0.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, int position) {
        //显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(image);
            // position is captured at bind time. lookMoreListener must be set beforehand, because
            // it is called without a check.
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    lookMoreListener.look(position);
                }
            });
            // Holders are reused across types, so delete visibility is set on every bind, in both
            // branches.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            if (tag == TYPE_CAMERA) {
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the holder's live position rather than the bound one, because earlier
                    // deletions shift rows without rebinding all of them.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward, so their captured positions and the
                        // add tile reflect the shorter list.
                        notifyItemRangeChanged(index, list.size());
                        // Called after the list has already shrunk, with the removed index; a
                        // listener must be set.
                        mItemClickListener.onItemClick(index, v);
                    }
                }
            });
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 8f)));
            if (isLocal) {
                GlideUtils.loadUri(viewHolder.itemView.getContext(), list.get(position), viewHolder.mImg, requestOptions);
            } else {
                String url = list.get(position);
                // Entries not starting with https get Constants.OSS_URL in front. For example, a
                // stored path a/b.jpg becomes OSS_URL followed by a/b.jpg. A null entry is passed
                // on unchanged.
                if (url != null && !url.startsWith("https")) {
                    url = Constants.OSS_URL + url;
                }
                GlideUtils.load(viewHolder.itemView.getContext(), url, viewHolder.mImg, requestOptions);
            }
        }
    }

}
