/*
 * Renders a note's content, held as one string per block. getViewType classifies each string
 * through NotesUtil as image, video, location or text, with null and any unmatched string treated
 * as text. registerItemProvider attaches one provider per type to bind its layout and handle taps:
 * images open a paged BannerDialog over all the note's images with save-to-gallery, videos open a
 * portrait player, and locations open the map screen. The text, image and video providers share
 * one layout, so each of their convert methods sets the visibility of the parts it relies on to
 * undo recycled state.
 */
package com.talbetor.mofangim.adapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.richtext.LocationVm;
import com.talbetor.commonhttp.richtext.VideoBean;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.VideoPlayActivity;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.view.dialog.BannerDialog;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCollectionNotesDetailsAdapter extends MultipleItemRvAdapter<String, BaseViewHolder> {

    /**
     * These ids must stay distinct and must match each provider's viewType() for the delegate to
     * find the right provider.
     */
    private static final int TYPE_TEXT = 100;
    private static final int TYPE_IMAGE = 200;
    private static final int TYPE_VIDEO = 300;
    private static final int TYPE_LOCATION = 400;

    public MyCollectionNotesDetailsAdapter(@Nullable List<String> data) {
        super(data);
        // finishInitialize runs after the data is set so that registerItemProvider is called and
        // the providers are attached before any binding.
        finishInitialize();
    }

    @Override
    protected int getViewType(String notesMedia) {
        if (notesMedia == null) {
            return TYPE_TEXT;
        }

        // Checks run in order and the first match wins: image, then video, then location.
        if (NotesUtil.isImage(notesMedia)) {
            return TYPE_IMAGE;
        } else if (NotesUtil.isVideo(notesMedia)) {
            return TYPE_VIDEO;
        } else if (NotesUtil.isLocation(notesMedia)) {
            return TYPE_LOCATION;
        }

        return TYPE_TEXT;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextProvider());
        mProviderDelegate.registerProvider(new ImageProvider());
        mProviderDelegate.registerProvider(new VideoProvider());
        mProviderDelegate.registerProvider(new LocationProvider());
    }

    /**
     * Collects image URLs from the data in order and finds the tapped one's index. For example,
     * data [text, imgA, video, imgB] with a tap on imgB gives ([A, B], 1). A string that is not an
     * image is compared raw, and a URL that is not found gives -1.
     */
    private Pair<List<String>, Integer> getImagesAndPosition(String notesMedia) {
        String imageUrl = NotesUtil.isImage(notesMedia) ?
                NotesUtil.getImage(notesMedia) : notesMedia;

        List<String> images = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            String media = getData().get(i);
            if (NotesUtil.isImage(media)) {
                images.add(NotesUtil.getImage(media));
            }
        }

        int clickedPosition = -1;
        for (int index = 0; index < images.size(); index++) {
            if (Objects.equals(images.get(index), imageUrl)) {
                clickedPosition = index;
                break;
            }
        }

        return new Pair<>(images, clickedPosition);
    }

    class TextProvider extends BaseItemProvider<String, BaseViewHolder> {

        @Override
        public int viewType() {
            return TYPE_TEXT;
        }

        @Override
        public int layout() {
            return R.layout.item_my_collection_notes_details;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String notesMedia, int position) {
            // The raw string is shown as text and the media container is hidden.
            RelativeLayout rlVideo = baseViewHolder.getView(R.id.rl_video);

            baseViewHolder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_text, notesMedia);
            rlVideo.setVisibility(View.GONE);
        }
    }

    class ImageProvider extends BaseItemProvider<String, BaseViewHolder> {

        @Override
        public int viewType() {
            return TYPE_IMAGE;
        }

        @Override
        public int layout() {
            return R.layout.item_my_collection_notes_details;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String notesMedia, int position) {
            RelativeLayout rlVideo = baseViewHolder.getView(R.id.rl_video);

            // The image reuses the video container's image view with the play icon hidden.
            baseViewHolder.getView(R.id.tv_text).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);

            GlideUtils.loadOne(mContext, NotesUtil.getImage(notesMedia),
                    (ImageView) baseViewHolder.getView(R.id.iv_video_image), new RequestOptions());

            rlVideo.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull String notesMedia, int position) {
            // Returns early when the adapter holds no data.
            if (getData().isEmpty()) {
                return;
            }

            // The dialog gets the image list and the start index from getImagesAndPosition, plus a
            // false flag.
            Pair<List<String>, Integer> pair = getImagesAndPosition(notesMedia);
            BannerDialog imageDialog = new BannerDialog(mContext, R.style.DialogStyle,
                    pair.first, pair.second, false);
            imageDialog.show();
            imageDialog.setClicklistener(new BannerDialog.ClickListenerInterface() {
                // Here the URL is loaded as given, without CommonUtils.getAvatar, then saved once
                // the bitmap arrives.
                @Override
                public void doConfirm(String url) {
                    //保存到相册
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtils.saveImage(mContext, resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }

                @Override
                public void doCancel() {
                    imageDialog.dismiss();
                }
            });
        }
    }

    class VideoProvider extends BaseItemProvider<String, BaseViewHolder> {

        @Override
        public int viewType() {
            return TYPE_VIDEO;
        }

        @Override
        public int layout() {
            return R.layout.item_my_collection_notes_details;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String notesMedia, int position) {
            RelativeLayout rlVideo = baseViewHolder.getView(R.id.rl_video);

            // The container and play icon are shown before parsing, so if parsing yields null the
            // image view keeps whatever it showed last.
            rlVideo.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_text).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_play).setVisibility(View.VISIBLE);

            VideoBean video = NotesUtil.getVideo(notesMedia);
            if (video == null) {
                return;
            }

            GlideUtils.loadOne(mContext, video.getThumb(),
                    (ImageView) baseViewHolder.getView(R.id.iv_video_image), new RequestOptions());
        }

        @Override
        public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull String notesMedia, int position) {
            if (getData().isEmpty()) {
                return;
            }

            // A string that does not parse to a VideoBean makes the tap do nothing.
            VideoBean video = NotesUtil.getVideo(notesMedia);
            if (video == null) {
                return;
            }

            // The title is empty, the source goes through getAvatar, and the thumbnail view is
            // passed to start along with the context.
            new VideoPlayActivity.Builder()
                    .setVideoTitle("")
                    .setVideoSource(CommonUtils.getAvatar(video.getVideo()))
                    .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .start(mContext,
                            (ImageView) baseViewHolder.getView(R.id.iv_video_image));
        }
    }

    class LocationProvider extends BaseItemProvider<String, BaseViewHolder> {

        @Override
        public int viewType() {
            return TYPE_LOCATION;
        }

        @Override
        public int layout() {
            return R.layout.layout_notes_location;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String notesMedia, int position) {
            // A null location returns before any view is touched, so a recycled row keeps its
            // previous title, subtitle and margins.
            LocationVm location = NotesUtil.getLocation(notesMedia);
            if (location == null) {
                return;
            }

            baseViewHolder.setText(R.id.tv_title, location.getTitle());
            baseViewHolder.setText(R.id.tv_subtitle, location.getSubtitle());

            // The cast assumes the row sits directly in a RecyclerView. Margins are set on every
            // bind because recycled rows keep their old values.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            if (NotesUtil.isLocation(notesMedia)) {
                layoutParams.topMargin = baseViewHolder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.dp_2);
                layoutParams.bottomMargin = baseViewHolder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.dp_2);
            } else {
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull String notesMedia, int position) {
            LocationVm location = NotesUtil.getLocation(notesMedia);
            if (location == null) {
                return;
            }

            // The screen is started from the application context rather than an activity, which is
            // why FLAG_ACTIVITY_NEW_TASK is added. The extras carry the location's title,
            // subtitle, coordinates and an empty tag.
            Intent intent = new Intent(BaseApplication.getContext(), MapActivity.class);
            intent.putExtra("title", location.getTitle());
            intent.putExtra("subtitle", location.getSubtitle());
            intent.putExtra("lat", location.getLat());
            intent.putExtra("lng", location.getLng());
            intent.putExtra("tag", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TUIChatService.getAppContext().startActivity(intent);
        }
    }
}
