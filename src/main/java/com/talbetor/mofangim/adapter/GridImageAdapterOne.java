/*
 * Drives a RecyclerView grid of image paths in one of two modes chosen by tag. With tag 1 it shows
 * only the pictures. With any other tag it adds an add tile after the pictures while fewer than
 * selectMax are present. getItemCount and getItemViewType both read list, tag and selectMax, so
 * changes to them take effect on the next layout pass. onBindViewHolder wires the add tile to the
 * LookMoreListener and each picture's delete button to removal from the shared list, then passes
 * the removed index to the OnItemClickListener.
 */
package com.talbetor.mofangim.adapter;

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
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapterOne extends RecyclerView.Adapter<GridImageAdapterOne.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    /**
     * After setList this holds the caller's list itself, so deletions here shrink the caller's
     * list, and getList returns that same object.
     */
    private List<String> list = new ArrayList<>();
    private int selectMax = Constants.selectMax;
    /**
     * Every mode check compares this with 1: 1 means view-only, and any other value means
     * editable, with delete buttons and an add tile.
     */
    private int tag = TYPE_PICTURE;
    private Context context;
    /**
     * Drawable resource shown on the add tile; it stays 0 until setImage is called.
     */
    private int image;
    private LookMoreListener lookMoreListener;

    public GridImageAdapterOne(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    public void setLookMoreListener(LookMoreListener lookMoreListener){
        this.lookMoreListener=lookMoreListener;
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

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four items, the last being the add tile; nine
        // pictures give nine items and no tile.
        if (tag == 1) {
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
        if (tag == 1) {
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
    public GridImageAdapterOne.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout, so only binding decides whether a holder shows the add
        // tile or a picture.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new GridImageAdapterOne.ViewHolder(view);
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
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 判断是否添加了图片或视频，
     */
    public boolean isShowAddItem(int position) {
        // Only the index just past the last picture counts as the add tile; with three pictures
        // that is position 3.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final GridImageAdapterOne.ViewHolder viewHolder, final int position) {
        //少于selectMax张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {

            viewHolder.mImg.setImageResource(image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, which for this tile is
                    // list.size() as of that bind.
                    lookMoreListener.look(position);
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            if (tag == 1) {
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The live position is read at click time rather than the bound one, because
                    // earlier deletions shift the rows.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // Taken before removal so the later comparison can tell whether the grid
                        // was full.
                        int count = getItemCount();
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add tile back in the freed slot at the end.
                        if (getItemCount() == count) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the shifted rows so that their click listeners capture their new
                        // positions.
                        notifyItemRangeChanged(index, list.size());
                        mItemClickListener.onItemClick(index, view);
                    }
                }
            });
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 8)));
            // Each picture is drawn with its corners rounded by 8 dp, converted to pixels for this
            // context.
            GlideUtils.load(viewHolder.itemView.getContext(), list.get(position), viewHolder.mImg, requestOptions);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
