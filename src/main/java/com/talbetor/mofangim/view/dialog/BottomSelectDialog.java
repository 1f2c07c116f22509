/*
 * Builds a bottom-anchored list dialog from strings. The Builder inflates a RecyclerView, fills it
 * through SelectAdapter, and reports the tapped row's position, together with the built dialog, to
 * an OnSelectListener. Rows whose text is 举报 or 删除 are drawn in red; all others keep the text
 * view's original colors.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.mofangim.R;

import java.util.List;

public class BottomSelectDialog {

    public interface OnSelectListener {
        void onSelect(int position, BaseDialog dialog);
    }


    public static final class Builder extends BaseDialog.Builder<Builder> {

        private RecyclerView recyclerView;
        private SelectAdapter mAdapter;


        private OnSelectListener listener;

        public Builder setListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Replaces the adapter's whole list; the positions passed to onSelect index into this
         * list.
         */
        public Builder setDatas(List<String> list) {
            mAdapter.setNewData(list);
            return this;
        }

        public Builder(Activity activity) {
            super(activity);

            setGravity(Gravity.BOTTOM);
            setContentView(R.layout.dialog_bottom_select);
            recyclerView = findViewById(R.id.select_rv);

            mAdapter = new SelectAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(mAdapter);
            // listener is read at tap time, so setListener may be called after construction; with
            // no listener, taps are ignored.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null) {
                    listener.onSelect(position, getDialog());
                }
            });
        }

    }

    public static class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private ColorStateList mDefaultColors;

        public SelectAdapter() {
            super(R.layout.item_bottom_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_select_title, item);
            // The first bound row's colors are cached as the default, so recycled rows that were
            // shown in red can be reset.
            if (mDefaultColors == null) {
                mDefaultColors = ((AppCompatTextView) helper.getView(R.id.item_select_title)).getTextColors();
            }
            // Only an exact text match turns a row red; item must be non-null or equals throws.
            if (item.equals("举报") || item.equals("删除")) {
                ((AppCompatTextView) helper.getView(R.id.item_select_title)).setTextColor(mContext.getResources().getColor(R.color.red4));
            } else {
                ((AppCompatTextView) helper.getView(R.id.item_select_title)).setTextColor(mDefaultColors);
            }
        }
    }
}
