/* Stand-in for RichEditor (not served here): one block of editor content, either a line of text or a block image. */
package com.yuruiyin.richeditor.model;

import android.text.style.CharacterStyle;

import java.util.List;

public class RichEditorBlock {
    private String blockType;
    private String text;
    private IBlockImageSpanObtainObject blockImageSpanObtainObject;
    private List<CharacterStyle> inlineStyleEntityList;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    /** Text of a text block; null for an image block. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Data object of an image block; null for a text block. */
    public IBlockImageSpanObtainObject getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }

    public void setBlockImageSpanObtainObject(IBlockImageSpanObtainObject blockImageSpanObtainObject) {
        this.blockImageSpanObtainObject = blockImageSpanObtainObject;
    }

    /** Styles applied over the whole text when the block is inserted; null for none. */
    public List<CharacterStyle> getInlineStyleEntityList() {
        return inlineStyleEntityList;
    }

    public void setInlineStyleEntityList(List<CharacterStyle> inlineStyleEntityList) {
        this.inlineStyleEntityList = inlineStyleEntityList;
    }
}
