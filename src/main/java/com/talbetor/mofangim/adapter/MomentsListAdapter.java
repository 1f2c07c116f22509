/*
 * Binds one moment feed entry per row: author, place and time, a like, comment and forward bar,
 * expandable text, and either an image grid or a video tile. Child clicks are registered on the
 * avatar and the like, comment and forward areas, and a child long click on the video tile, so the
 * hosting screen handles those actions. A tap on the video opens VideoPlayActivity. getVideo
 * decides the media: an empty string selects images, and anything else selects video, with the
 * cover taken from getFace or from the video's first frame.
 */
package com.talbetor.mofangim.adapter;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.VideoPlayActivity;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.mofangim.view.ExpandableTextView;
import com.talbetor.mofangim.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class MomentsListAdapter extends BaseQuickAdapter<MomentsList.DataDTO, BaseViewHolder> {
    public MomentsListAdapter(int layoutResId, @Nullable List<MomentsList.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentsList.DataDTO item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_location, item.getAddress())
                .setText(R.id.tv_time, item.getCreatetime())
                .addOnClickListener(R.id.iv_image)
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_pinglun)
                .addOnClickListener(R.id.ll_transfer)
                .addOnLongClickListener(R.id.iv_video_bg);
        // Kept in a local variable so the click lambda can pass this view to start.
        ImageView videoImg = (ImageView) helper.getView(R.id.iv_video_bg);
        // A tap plays the video with an empty title. The source is getVideo run through
        // getOssUrl and then getAvatar. A long press goes to the adapter's child long-click
        // listener.
        videoImg.setOnClickListener(v -> new VideoPlayActivity.Builder()
                .setVideoTitle("")
                .setVideoSource(CommonUtils.getAvatar(ImageUtils.getOssUrl(item.getVideo())))
                .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .start(mContext, videoImg));

        // A zero count clears the text and unselects the icon. Otherwise the number is shown, so
        // 12 gives "12", and the icon follows is_givelike. Comments and forwards below follow the
        // same count rule.
        if (item.getGivelike_num() == 0) {
            helper.getView(R.id.tv_zan).setSelected(false);
            helper.getView(R.id.iv_zan).setSelected(false);
            helper.setText(R.id.tv_zan, "");
        } else {
            helper.getView(R.id.tv_zan).setSelected(true);
            // Any nonzero is_givelike counts as liked.
            helper.getView(R.id.iv_zan).setSelected(item.getIs_givelike() != 0);
            helper.setText(R.id.tv_zan, item.getGivelike_num() + "");
        }

        if (item.getComments_num() == 0) {
            helper.getView(R.id.tv_comment).setSelected(false);
            helper.setText(R.id.tv_comment, "");
        } else {
            helper.getView(R.id.tv_comment).setSelected(true);
            helper.setText(R.id.tv_comment, item.getComments_num() + "");
        }

        if (item.getForwarding_num() == 0) {
            helper.getView(R.id.tv_transfer_num).setSelected(false);
            helper.setText(R.id.tv_transfer_num, "");
        } else {
            helper.getView(R.id.tv_transfer_num).setSelected(true);
            helper.setText(R.id.tv_transfer_num, item.getForwarding_num() + "");
        }

        // The author's avatar goes through CommonUtils.getAvatar and loads with default request
        // options.
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()), (ImageView) helper.getView(R.id.iv_image), new RequestOptions());
        ExpandableTextView expandableTextView = helper.getView(R.id.tv_des);
        // The text is measured against the screen width less 40 dp; if getWith gives 1080 and
        // dp2px gives 120, it lays out in 960 pixels.
        expandableTextView.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext, 40));
        expandableTextView.setMaxLines(6);
        expandableTextView.setHasAnimation(false);
        expandableTextView.setCloseInNewLine(false);

        expandableTextView.setOpenSuffixColor(mContext.getResources().getColor(R.color.black1));
        expandableTextView.setCloseSuffixColor(mContext.getResources().getColor(R.color.black1));
        // Null or empty content hides the text view so that it takes no space; otherwise the full
        // content is handed over.
        if (item.getContent() != null && !item.getContent().equals("")) {
            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setOriginalText(item.getContent());
        } else {
            expandableTextView.setVisibility(View.GONE);
        }

        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.nine_grid);
        FrameLayout frame_video = helper.getView(R.id.frame_video);

        // getVideo must not be null here: an empty string selects the image branch, and anything
        // else selects the video branch.
        if (item.getVideo().equals("")) {
            frame_video.setVisibility(View.GONE);
            if (item.getImages() != null && item.getImages().size() > 0) {
                nineGridTestLayout.setVisibility(View.VISIBLE);
                nineGridTestLayout.setIsShowAll(true);
                if (item.getImages().size() > 0) {
                    // Each stored image path goes through ImageUtils.getOssUrl, so the grid
                    // receives the same number of URLs in the same order.
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < item.getImages().size(); i++) {
                        String url = ImageUtils.getOssUrl(item.getImages().get(i));
                        imageList.add(url);
                    }
                    nineGridTestLayout.setUrlList(imageList);
                }
            } else {
                // With no video and no images, only the text and the action bar remain.
                nineGridTestLayout.setVisibility(View.GONE);
            }
        } else {
            frame_video.setVisibility(View.VISIBLE);
            // Hiding the grid keeps a recycled row from showing images under a video.
            nineGridTestLayout.setVisibility(View.GONE);
            // With no cover, Glide takes the frame at time 0 of the same video source that is
            // played.
            if (TextUtils.isEmpty(item.getFace())) {
                Glide.with(mContext).setDefaultRequestOptions(
                        new RequestOptions().frame(0).centerCrop())
                        .load(CommonUtils.getAvatar(ImageUtils.getOssUrl(item.getVideo())))
                        .into((ImageView) helper.getView(R.id.iv_video_bg));
            } else {
                // A set cover goes through getAvatar alone, without the getOssUrl step that the
                // video source takes.
                GlideUtils.load(mContext, CommonUtils.getAvatar(item.getFace()), (ImageView) helper.getView(R.id.iv_video_bg), new RequestOptions());
            }
        }
    }
}
