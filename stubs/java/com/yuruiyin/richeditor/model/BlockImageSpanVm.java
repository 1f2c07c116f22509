/* Stand-in for RichEditor (not served here): a block image's data object and its display size. */
package com.yuruiyin.richeditor.model;

public class BlockImageSpanVm<T extends IBlockImageSpanObtainObject> {
    /** Means "use the editor's content width" / "no height limit". */
    public static final int UNSET = -1;

    private final T spanObject;
    private final int width;
    private final int maxHeight;

    public BlockImageSpanVm(T spanObject) {
        this(spanObject, UNSET, UNSET);
    }

    /** width and maxHeight are in pixels. */
    public BlockImageSpanVm(T spanObject, int width, int maxHeight) {
        this.spanObject = spanObject;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    public T getSpanObject() {
        return spanObject;
    }

    public int getWidth() {
        return width;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
