/*
 * Backs a grid of image thumbnails with an optional trailing add tile. In the default picture tag,
 * the item count is the list size plus one while the list holds fewer than selectMax paths, and
 * that last position binds as the add tile, whose tap goes to LookMoreListener. Picture tiles show
 * a delete button that removes the path from the list in place and notifies the grid. With tag set
 * to TYPE_CAMERA, the grid shows only the list, with no add tile and no delete buttons. mode
 * decides how each path becomes a load source.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.LookMoreListener;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Upper bound on paths in picture tag; the add tile disappears once the list size reaches it.
     */
    private int selectMax = Constants.selectMax;
    //添加图标
    public static final int TYPE_CAMERA = 1;
    //图片
    public static final int TYPE_PICTURE = 2;
    /**
     * setList keeps the caller's list by reference, so deletions here change that list; setList
     * itself does not notify, so the grid refreshes only when the caller notifies.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Drawable resource id shown on the add tile.
     */
    private int image;
    private LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    /**
     * TYPE_PICTURE, the default, enables the add tile and delete buttons; TYPE_CAMERA shows only
     * the paths.
     */
    private int tag = TYPE_PICTURE;
    /**
     * Read in onBindViewHolder: 1 loads each path as given through Glide with full disk caching,
     * and any other value goes through the URL prefix check.
     */
    private int mode = 0;

    public GridImageAdapter(Context context) {
        this.context = context;
        this.mode = 0;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * @param context
     * @param mode 1 本地 0 网络
     */
    public GridImageAdapter(Context context,int mode) {
        this.context = context;
        this.mode=mode;
        this.mInflater = LayoutInflater.from(context);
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

    private Context context;

    // 创建一个内部类继承ViewHolder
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


    //创建LayoutInflater实例
    private LayoutInflater mInflater;

    @Override
    public int getItemCount() {
        // Example: with selectMax 9 and 3 paths the count is 4, the fourth being the add tile;
        // with 9 paths it is 9 and no tile appears.
        if (tag == TYPE_CAMERA) {
            return list.size();
        } else {
            //如果当前的集合数量小于允许选择的最大数量，默认+1，用于显示添加图标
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    /**
     * 判断当前的item是否需要显示+
     * 如果当前的size小于允许选择的图片最大数量则在后面添加一个加号
     *
     * @param position
     * @return
     */
    public boolean isShowAddItem(int position) {
        // The add tile sits at the index equal to the list size, one past the last path;
        // getItemCount creates that index only while the list is below selectMax.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, final int position) {
        //少于最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the add tile's bind-time position, which equals the list size at
                    // that bind.
                    lookMoreListener.look(position);
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            if (tag==TYPE_CAMERA){
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除图片
                    int index = viewHolder.getAdapterPosition();
                    // 目前只支持单个删除
                    if (index != RecyclerView.NO_POSITION) {
                        // The count taken before removal shows whether the add tile comes back.
                        // Example with selectMax 3: a full grid has 3 paths and 3 items; removing
                        // one leaves 2 paths and still 3 items, so an insert is notified at index
                        // 2. With 2 paths plus the tile, removal drops the count from 3 to 2 and
                        // needs no insert.
                        int count = getItemCount();
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add tile back in the freed slot at the end.
                        if (getItemCount() == count) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from the removed index onward because their positions
                        // shifted, and the add tile's click handler holds the position it captured
                        // at bind.
                        notifyItemRangeChanged(index, list.size());
                        // Called without a null check, so setOnItemClickListener must be set
                        // before any delete; it receives the removed index and the delete view.
                        mItemClickListener.onItemClick(index, v);
                    }
                }
            });


                // Both load paths apply corners rounded by 8dp converted to pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 8)));
                if(mode==1){
                    Glide.with(viewHolder.itemView.getContext())
                            .load(list.get(position))
                            .centerCrop()
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.mImg);
                }else{
                    String url = list.get(position);
                    // A path that does not start with https gets Constants.OSS_URL prepended; a
                    // null path passes through unchanged.
                    if (url!=null && !url.startsWith("https")){
                        url = Constants.OSS_URL + url;
                    }
                    GlideUtils.load(viewHolder.itemView.getContext(), url, viewHolder.mImg,options);
                }


        }
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
