/*
 * Binds each post row of a community detail list from a CommunityDetailsBean.DataDTO: author name,
 * avatar, text, time and address. The like, comment and transfer blocks are hidden and the
 * location block is shown. The body text goes through an ExpandableTextView capped at six lines.
 * Media is either a video cover or an image grid, chosen by whether the video field is empty.
 * Avatar taps open the user through TimContactUtil, cover taps start VideoPlayActivity, and
 * delete-icon taps reach the host through the adapter's child-click mechanism.
 */
package com.talbetor.mofangim.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.VideoPlayActivity;
import com.talbetor.mofangim.mvp.model.CommunityDetailsBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.utils.GlideUtils;
import com.talbetor.mofangim.view.ExpandableTextView;
import com.talbetor.mofangim.view.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsAdapter extends BaseQuickAdapter<CommunityDetailsBean.DataDTO, BaseViewHolder> {
    public CommunityDetailsAdapter(int layoutResId, List<CommunityDetailsBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailsBean.DataDTO item) {
        // iv_del is registered as a child click, so the host's child-click listener receives it;
        // its visibility is set further down from can_del.
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_des,item.getContent())
                .setText(R.id.tv_time,item.getCreatetime())
                .setText(R.id.tv_location,item.getAddress())
                .addOnClickListener(R.id.iv_del);
        // Visibility is set on every bind because a recycled row keeps whatever state the previous
        // item left on these views.
        helper.getView(R.id.ll_location).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_zan).setVisibility(View.GONE);
        helper.getView(R.id.ll_pinglun).setVisibility(View.GONE);
        helper.getView(R.id.ll_transfer).setVisibility(View.GONE);
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.getAvatar()) , (ImageView) helper.getView(R.id.iv_image), new RequestOptions());

        helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) { return; }
                TimContactUtil.clickUser(String.valueOf(item.getUser_id()));
            }
        });

         ImageView ivBg = helper.getView(R.id.iv_video_bg);
        // The same video field, resolved through CommonUtils.getAvatar, serves as the playback
        // source here and as the cover image loaded further down.
        ivBg.setOnClickListener(v -> new VideoPlayActivity.Builder().setVideoTitle("")
                .setVideoSource(CommonUtils.getAvatar(item.getVideo()))
                .setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .start(mContext,ivBg));
        // Only a can_del of exactly 1 shows the delete icon; any other value hides it.
        if (item.getCan_del()==1) {
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }
        ExpandableTextView tvDesc = helper.getView(R.id.tv_des);
        // The measuring width is the value DensityUtil.getWith returns minus 40dp; it and the
        // other display settings are applied before the text is assigned.
        tvDesc.initWidth(DensityUtil.getWith() - DensityUtil.dp2px(mContext,40));
        tvDesc.setMaxLines(6);
        tvDesc.setHasAnimation(false);
        tvDesc.setCloseInNewLine(false);
        tvDesc.setOpenSuffixColor(mContext.getResources().getColor(R.color.black1));
        tvDesc.setCloseSuffixColor(mContext.getResources().getColor(R.color.black1));
        tvDesc.setOriginalText(item.getContent());
        NineGridTestLayout nineGrid = helper.getView(R.id.nine_grid);
        FrameLayout frameVideo = helper.getView(R.id.frame_video);
        // An empty video string selects the image path: with no images the grid is hidden too,
        // otherwise each image path is resolved through CommonUtils.getAvatar into a fresh list
        // for the grid. Any non-empty video hides the grid and shows the cover frame.
        if (item.getVideo().equals("")){
            frameVideo.setVisibility(View.GONE);
            if(item.getImages().size()>0){
                nineGrid.setVisibility(View.VISIBLE);
                nineGrid.setIsShowAll(true);
                if(item.getImages().size()>0){
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < item.getImages().size(); i++) {
                        mList.add(CommonUtils.getAvatar(item.getImages().get(i)));
                    }
                    nineGrid.setUrlList(mList);
                }
            }else{
                nineGrid.setVisibility(View.GONE);
            }
        }else{
            frameVideo.setVisibility(View.VISIBLE);
            nineGrid.setVisibility(View.GONE);
            GlideUtils.load(mContext, CommonUtils.getAvatar(item.getVideo()) , (ImageView) helper.getView(R.id.iv_video_bg), new RequestOptions());
        }
    }
}
