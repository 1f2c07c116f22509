/* Stand-in for RichEditor (not served here): the data object carried by a block image; its type becomes the block type. */
package com.yuruiyin.richeditor.model;

public interface IBlockImageSpanObtainObject {

    /** Block type reported by RichEditText.getContent() for the image carrying this object, e.g. "image". */
    String getType();
}
