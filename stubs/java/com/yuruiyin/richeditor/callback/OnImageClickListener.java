/* Stand-in for RichEditor (not served here): tap on a block image in the editor. */
package com.yuruiyin.richeditor.callback;

import com.yuruiyin.richeditor.span.BlockImageSpan;

public interface OnImageClickListener {

    void onClick(BlockImageSpan blockImageSpan);
}
