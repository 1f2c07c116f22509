/*
 * Renders album entries in a quick-adapter list. Each row shows the title, an optional address
 * label, a thumbnail taken from the first image or else the first video cover, and a selection
 * checkbox that appears only in manager mode. Row taps are not handled here; they are reported to
 * an onCheckedListener along with the row's position, its current selection and the mode. The
 * listener is expected to change the item's selection and refresh the list.
 */
package com.talbetor.mofangim.adapter;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.manager.OnClickListener2;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.view.YuanJiaoImageView;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

public class AlbumAdapter extends BaseQuickAdapter<AlbumEntity.AlbumData, BaseViewHolder> {

    private boolean isManager;

    /**
     * True unless the one-argument constructor passes false. When false, the address label stays
     * hidden even for items that have an address.
     */
    private boolean showAddress = true;

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    private onCheckedListener checkedListener;

    public AlbumAdapter setCheckedListener(onCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
        return this;
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Only stores the flag. Visible rows keep their current checkbox visibility until they are
     * bound again.
     */
    public AlbumAdapter setManager(boolean manager) {
        isManager = manager;
        return this;
    }

    public AlbumAdapter(boolean showAddress) {
        super(R.layout.item_album);
         this.showAddress = showAddress;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumEntity.AlbumData item) {
        helper.setText(R.id.item_album_title, item.getTitle());
        ShapeTextView shapeTextView = helper.getView(R.id.item_album_address);
        // An address counts only when it is non-null and non-empty. GONE removes the label's space
        // from the row.
        if (item.getAddress() != null && !item.getAddress().isEmpty() && showAddress) {
            shapeTextView.setVisibility(View.VISIBLE);
            shapeTextView.setText(item.getAddress());
        } else {
            shapeTextView.setVisibility(View.GONE);
        }
        YuanJiaoImageView yuanJiaoImageView = helper.getView(R.id.item_album_img);
        // Image entries take priority: with images [a, b] and covers [c], the thumbnail comes from
        // a. The cover list is consulted only when there are no images.
        if (item.getTuImages() != null && item.getTuImages().size() > 0) {
            String image = item.getTuImages().get(0);
            String avatar = CommonUtils.getAvatar(item.getTuImages().get(0));
            GlideEngine.loadUserIcon(yuanJiaoImageView, avatar);
            Log.e("albumimg", avatar);
        } else {
            if (item.getSpFm() != null && item.getSpFm().size() > 0) {
                String video = item.getSpFm().get(0);
                String avatar = CommonUtils.getAvatar(video);
                GlideEngine.loadUserIcon(yuanJiaoImageView, avatar);
            } else {
                // Clearing the drawable stops a recycled row from showing the thumbnail of the
                // item it displayed before.
                yuanJiaoImageView.setImageDrawable(null);
            }
        }
        AppCompatImageView selectCheckbox = helper.getView(R.id.select_checkbox);

        if (item.isSelected()) {
            // Selected rows get a fixed checked drawable. Other rows get the selector, whose look
            // depends on the view's own state.
            selectCheckbox.setImageResource(R.drawable.check_box_selected);
        } else {
            selectCheckbox.setImageResource(R.drawable.chat_checkbox_selector);
        }
        helper.itemView.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                if (checkedListener != null) {
                    // getLayoutPosition is read at tap time, not at bind time, so the reported
                    // index reflects moves made since this row was bound.
                    checkedListener.onCheckChange(helper.getLayoutPosition(), item.isSelected(), isManager);
                }
            }
        });
        if (isManager) {
            selectCheckbox.setVisibility(View.VISIBLE);
        } else {
            selectCheckbox.setVisibility(View.GONE);

        }

    }


    public interface onCheckedListener {
        void onCheckChange(int position, boolean checked, boolean isManager);
    }
}
