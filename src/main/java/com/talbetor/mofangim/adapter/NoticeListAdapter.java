/*
 * Binds each notice to a row showing its title and content, with an unread marker shown only when
 * is_read is 0.
 */
package com.talbetor.mofangim.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.NoticeListResult;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListResult.DataDTO, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListResult.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoticeListResult.DataDTO item) {
        // Any is_read value other than 0, such as 1, hides the unread marker. The three setters
        // chain on the same holder.
        helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_content,item.getContent()).setVisible(R.id.tv_unread,item.getIs_read()==0);
    }
}
