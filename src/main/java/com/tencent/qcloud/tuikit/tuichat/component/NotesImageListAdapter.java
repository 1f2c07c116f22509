/*
 * Renders string entries that each carry an image marker or a video marker as thumbnail rows.
 * Image entries are loaded directly once the "mf_image:" prefix is removed. Every other entry is
 * treated as a video: its JSON body is parsed into a VideoBean, the thumbnail it names is loaded,
 * and the play badge is shown.
 */
package com.tencent.qcloud.tuikit.tuichat.component;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonhttp.R;
import com.google.gson.Gson;
import com.talbetor.commonhttp.model.VideoBean;
import com.talbetor.mofangim.utils.GlideUtils;

import java.util.List;

public class NotesImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NotesImageListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The check matches "mf_image" anywhere in the string, not only at the start, and replace
        // removes every occurrence of "mf_image:".
        if (item.contains("mf_image")) {
            GlideUtils.load(mContext, item.replace("mf_image:", ""), (ImageView) holder.getView(R.id.iv_image),
                    new RequestOptions());
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            item = item.replace("mf_video:", "");
            Gson gson = new Gson();
            // Drops everything before the first '{' so the rest parses as JSON, e.g.
            // "mf_video:{...}" becomes "{...}". A '{' must be present, because indexOf returns -1
            // otherwise and substring then throws.
            item = item.substring(item.indexOf("{"),item.length());
            VideoBean videoBean = gson.fromJson(item, VideoBean.class);
            GlideUtils.load(mContext, videoBean.getThumb(), (ImageView) holder.getView(R.id.iv_image),
                    new RequestOptions());
        }
    }
}
