/* Stand-in for RichEditor (not served here): an image occupying its own line in the editor, with its data object. */
package com.yuruiyin.richeditor.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;

public class BlockImageSpan extends ImageSpan {
    private final BlockImageSpanVm<?> blockImageSpanVm;
    private final OnImageClickListener onImageClickListener;

    public BlockImageSpan(Drawable drawable, BlockImageSpanVm<?> blockImageSpanVm, OnImageClickListener onImageClickListener) {
        super(drawable, ALIGN_BOTTOM);
        this.blockImageSpanVm = blockImageSpanVm;
        this.onImageClickListener = onImageClickListener;
    }

    public BlockImageSpanVm<?> getBlockImageSpanVm() {
        return blockImageSpanVm;
    }

    public OnImageClickListener getOnImageClickListener() {
        return onImageClickListener;
    }

    /** Calls the click listener given at insertion, if any. */
    public void onClick() {
        if (onImageClickListener != null) {
            onImageClickListener.onClick(this);
        }
    }
}
