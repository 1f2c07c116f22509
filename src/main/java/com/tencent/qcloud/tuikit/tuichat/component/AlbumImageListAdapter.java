/*
 * Binds each album image entry to one row. The play badge is hidden when the entry's type is 1 and
 * shown for any other type. The picture is loaded with Glide from the entry's pic after it passes
 * through CommonUtils.getAvatar. The album message holder in this document drives it with a
 * horizontal strip that shows at most four entries.
 */
package com.tencent.qcloud.tuikit.tuichat.component;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonhttp.R;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.GlideUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.AlbumImagesBean;

import java.util.List;

public class AlbumImageListAdapter extends BaseQuickAdapter<AlbumImagesBean, BaseViewHolder> {

    public AlbumImageListAdapter(int layoutResId, List<AlbumImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumImagesBean item) {
        // Only type 1 hides the play badge; every other value, including 0, shows it.
        if (item.type == 1){
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }
        GlideUtils.load(mContext, CommonUtils.getAvatar(item.pic), (ImageView) holder.getView(R.id.iv_image),
                new RequestOptions());
    }
}
