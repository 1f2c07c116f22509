/*
 * Feeds a banner carousel whose pages are picked by each BannerData's viewType: 1 is an image, 2 a
 * video player and 3 a colored title. getItemViewType reads the type from the data item,
 * onCreateHolder inflates the matching layout, and onBindView fills the holder and records it in a
 * position-keyed map that getVHMap exposes. Tapping an image opens a BannerDialog over the
 * constructor's image list, and its confirm action downloads the chosen URL as a bitmap and saves
 * it. Tapping a video starts a separate portrait player screen.
 */
package com.talbetor.mofangim.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.VideoPlayActivity;
import com.talbetor.mofangim.adapter.viewholder.BannerData;
import com.talbetor.mofangim.adapter.viewholder.ImageHolder;
import com.talbetor.mofangim.adapter.viewholder.TitleHolder;
import com.talbetor.mofangim.adapter.viewholder.VideoHolder;
import com.talbetor.mofangim.manager.OnClickListener2;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.view.dialog.BannerDialog;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerData, RecyclerView.ViewHolder> {


    /**
     * The constructor always replaces this empty default with the caller's list. The image dialog
     * pages through this list and is handed the banner position alongside it.
     */
    private List<String> images = new ArrayList<>();

    private Context context;

    /**
     * Holders keyed by the banner position they were last bound to. SparseArray.append replaces
     * the value when the key already exists, so binding the same position again keeps only the
     * newest holder.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();

    public MultipleTypesAdapter(Context context, List<BannerData> datas, List<String> images) {
        super(datas);
        this.context = context;
        this.images = images;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view type values come from BannerData.viewType through getItemViewType.
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            case 3:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
        }
        // Any type other than 1, 2 or 3 falls back to the image layout.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData is used so the type comes from the underlying data item rather than the raw
        // adapter position the carousel hands in.
        BannerData data = getRealData(position);
        return data.viewType;
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerData data, int position, int size) {
        // Switches on the type recorded on the holder, which is the one getItemViewType returned
        // when the holder was created.
        switch (holder.getItemViewType()) {
            case 1: {
                ImageHolder imageHolder = (ImageHolder) holder;
                mVHMap.append(position, imageHolder);
                // The URL goes through CommonUtils.getAvatar before Glide loads it, and the same
                // conversion is applied when saving.
                GlideEngine.loadUserIcon(imageHolder.imageView, CommonUtils.getAvatar(data.imageUrl));
                imageHolder.imageView.setOnClickListener(new OnClickListener2() {
                    @Override
                    public void onClick2(View v) {


                        // The dialog is rebuilt on every tap and given the full image list plus
                        // this page's position.
                        BannerDialog imageDialog = new BannerDialog(context,
                                R.style.DialogStyle, MultipleTypesAdapter.this.images, position);
                        imageDialog.show();
                        imageDialog.setClicklistener(new BannerDialog.ClickListenerInterface() {
                            // Confirm loads the chosen URL as a Bitmap into a CustomTarget and
                            // saves it with ImageUtils.saveImage once the bitmap is ready.
                            @Override
                            public void doConfirm(String url) {
                                //保存到相册
                                Glide.with(MultipleTypesAdapter.this.context)
                                        .asBitmap()
                                        .load(CommonUtils.getAvatar(url))
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                ImageUtils.saveImage(MultipleTypesAdapter.this.context, resource);
                                            }

                                            // The target holds no reference to the bitmap, so
                                            // there is nothing to release when Glide clears the
                                            // load.
                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }

                            @Override
                            public void doCancel() {
                                // Cancel only dismisses the dialog and saves nothing.
                                imageDialog.dismiss();
                            }

                        });
                    }
                });
                break;
            }
            case 2: {
                VideoHolder videoHolder = (VideoHolder) holder;
                mVHMap.append(position, videoHolder);

                videoHolder.player.setVideoSource(CommonUtils.getAvatar(data.imageUrl));
                videoHolder.player.hintButton();
                videoHolder.player.setOnClickListener(new OnClickListener2() {
                    @Override
                    public void onClick2(View v) {
                        // The tap starts the player screen with the same converted source, locked
                        // to portrait, and passes no shared view.
                        new VideoPlayActivity.Builder().setVideoSource(CommonUtils.getAvatar(data.imageUrl))
                                .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).start(context, null);
                    }
                });

                ImageView imageView = new ImageView(context);

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                break;
            }
            case 3: {
                TitleHolder titleHolder = (TitleHolder) holder;
                mVHMap.append(position, titleHolder);
                titleHolder.title.setText(data.title);
                // Each bind picks a new random background. Color.parseColor throws
                // IllegalArgumentException if getRandColor returns a string it cannot parse.
                titleHolder.title.setBackgroundColor(Color.parseColor(BannerData.getRandColor()));
                break;
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see holders as they are rebound.
     */
    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }
}
