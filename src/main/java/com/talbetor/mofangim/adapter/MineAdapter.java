/*
 * Binds each PersonalMenu entry to a row built from the layout id given at construction, showing
 * the entry's name and icon.
 */
package com.talbetor.mofangim.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.mvp.model.PersonalMenu;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<PersonalMenu, BaseViewHolder> {
    public MineAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MineAdapter(int layoutResId,@Nullable List<PersonalMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMenu item) {
        // getImage is used as a drawable resource id rather than as a URL.
        helper.setText(R.id.item_name,item.getName());
        ((ImageView)helper.getView(R.id.iamge)).setImageResource(item.getImage());
    }
}
