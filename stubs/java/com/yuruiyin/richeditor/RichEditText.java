/* Stand-in for RichEditor (not served here): an EditText holding lines of text and block images, read back as blocks in order. */
package com.yuruiyin.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;
import com.yuruiyin.richeditor.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each block image is one placeholder character carrying a BlockImageSpan, alone on its line.
 * getContent() reads the text line by line: an image becomes a block of its data object's type,
 * any other line a "block_normal_text" block.
 */
public class RichEditText extends EditText {
    private static final char IMAGE_PLACEHOLDER = '\uFFFC';
    private static final String BLOCK_NORMAL_TEXT = "block_normal_text";
    private static final String IMAGE_TYPE_VIDEO = "video";
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        // Only EditText's own attributes are read here; RichEditor's editor attributes, such as
        // the video mark and headline text size, have no effect in this stub.
        super(context, attrs);
    }

    /**
     * Inserts the image file at filePath as a block at the cursor. A file that is not an image
     * but a video shows its first frame with a play mark.
     */
    public void insertBlockImage(String filePath, BlockImageSpanVm<?> blockImageSpanVm, OnImageClickListener onImageClickListener) {
        int width = targetWidth(blockImageSpanVm);
        Bitmap bitmap = decodeImageFile(filePath, width);
        boolean video = false;
        if (bitmap == null) {
            bitmap = videoFrame(filePath);
            video = bitmap != null;
        }
        Drawable drawable = bitmap != null
                ? blockDrawable(bitmap, blockImageSpanVm, video)
                : placeholderDrawable(blockImageSpanVm);
        insertImageSpan(new BlockImageSpan(drawable, blockImageSpanVm, onImageClickListener));
    }

    /** Inserts the bitmap as a block at the cursor, scaled to the block's width. */
    public void insertBlockImage(Bitmap bitmap, BlockImageSpanVm<?> blockImageSpanVm, OnImageClickListener onImageClickListener) {
        insertImageSpan(new BlockImageSpan(blockDrawable(bitmap, blockImageSpanVm, false), blockImageSpanVm,
                onImageClickListener));
    }

    /**
     * Inserts a block at the cursor right away, shown as a grey box until the image at showUrl
     * (or path when showUrl is empty) has loaded. imageType "video" adds a play mark.
     */
    public void insertNetBlockImage(String path, String showUrl, String imageType, BlockImageSpanVm<?> blockImageSpanVm,
                                    OnImageClickListener onImageClickListener) {
        final BlockImageSpan placeholder = new BlockImageSpan(placeholderDrawable(blockImageSpanVm), blockImageSpanVm,
                onImageClickListener);
        insertImageSpan(placeholder);
        String url = TextUtils.isEmpty(showUrl) ? path : showUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final boolean video = IMAGE_TYPE_VIDEO.equals(imageType);
        Glide.with(getContext().getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable drawable = blockDrawable(resource, blockImageSpanVm, video);
                replaceImageSpan(placeholder, new BlockImageSpan(drawable, blockImageSpanVm, onImageClickListener));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        });
    }

    /** Inserts the block's text as its own line at the cursor, with the block's styles over it. */
    public void insertBlockText(RichEditorBlock block) {
        Editable text = getEditableText();
        int pos = cursorPosition(text);
        String content = block.getText() == null ? "" : block.getText();
        SpannableStringBuilder insert = new SpannableStringBuilder();
        if (pos > 0 && text.charAt(pos - 1) != '\n') {
            insert.append('\n');
        }
        int start = insert.length();
        insert.append(content);
        List<CharacterStyle> styles = block.getInlineStyleEntityList();
        if (styles != null && !content.isEmpty()) {
            for (CharacterStyle style : styles) {
                insert.setSpan(style, start, start + content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        insert.append('\n');
        text.insert(pos, insert);
        setSelection(pos + insert.length());
    }

    /** The editor's content as blocks, in order; empty when the editor is empty. */
    public List<RichEditorBlock> getContent() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable text = getEditableText();
        int len = text.length();
        if (len == 0) {
            return blocks;
        }
        int lineStart = 0;
        while (true) {
            int newline = TextUtils.indexOf(text, '\n', lineStart);
            int lineEnd = newline < 0 ? len : newline;
            if (newline < 0 && lineStart == len) {
                // The text ends with a newline: nothing follows it.
                break;
            }
            addLineBlocks(text, lineStart, lineEnd, blocks);
            if (newline < 0) {
                break;
            }
            lineStart = newline + 1;
        }
        return blocks;
    }

    private void addLineBlocks(Editable text, int lineStart, int lineEnd, List<RichEditorBlock> blocks) {
        BlockImageSpan[] spans = text.getSpans(lineStart, lineEnd, BlockImageSpan.class);
        List<BlockImageSpan> images = new ArrayList<>();
        for (BlockImageSpan span : spans) {
            int s = text.getSpanStart(span);
            if (s >= lineStart && s < lineEnd && text.getSpanEnd(span) > s) {
                images.add(span);
            }
        }
        if (images.isEmpty()) {
            blocks.add(textBlock(text.subSequence(lineStart, lineEnd).toString()));
            return;
        }
        images.sort((a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        int pos = lineStart;
        for (BlockImageSpan image : images) {
            int s = text.getSpanStart(image);
            String before = stripPlaceholders(text.subSequence(pos, s).toString());
            if (!before.isEmpty()) {
                blocks.add(textBlock(before));
            }
            RichEditorBlock block = new RichEditorBlock();
            IBlockImageSpanObtainObject object = image.getBlockImageSpanVm().getSpanObject();
            block.setBlockType(object == null ? null : object.getType());
            block.setBlockImageSpanObtainObject(object);
            blocks.add(block);
            pos = Math.max(pos, text.getSpanEnd(image));
        }
        String after = stripPlaceholders(text.subSequence(pos, lineEnd).toString());
        if (!after.isEmpty()) {
            blocks.add(textBlock(after));
        }
    }

    /**
     * Each text block gets only the block_normal_text type and its plain characters, and the
     * line's spans are dropped. RichEditor's getContent also records inline styles and headline or
     * quote paragraph types.
     */
    private static RichEditorBlock textBlock(String content) {
        RichEditorBlock block = new RichEditorBlock();
        block.setBlockType(BLOCK_NORMAL_TEXT);
        block.setText(content);
        return block;
    }

    private static String stripPlaceholders(String s) {
        return s.replace(String.valueOf(IMAGE_PLACEHOLDER), "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            BlockImageSpan span = imageSpanAt(event.getX(), event.getY());
            boolean handled = super.onTouchEvent(event);
            if (span != null) {
                span.onClick();
            }
            return handled;
        }
        return super.onTouchEvent(event);
    }

    private BlockImageSpan imageSpanAt(float x, float y) {
        Layout layout = getLayout();
        Editable text = getEditableText();
        if (layout == null || text.length() == 0) {
            return null;
        }
        int lx = (int) (x - getTotalPaddingLeft() + getScrollX());
        int ly = (int) (y - getTotalPaddingTop() + getScrollY());
        int line = layout.getLineForVertical(ly);
        if (ly < layout.getLineTop(line) || ly > layout.getLineBottom(line)) {
            return null;
        }
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        for (BlockImageSpan span : text.getSpans(lineStart, lineEnd, BlockImageSpan.class)) {
            int s = text.getSpanStart(span);
            if (s < lineStart || s >= lineEnd) {
                continue;
            }
            float left = layout.getPrimaryHorizontal(s);
            Rect bounds = span.getDrawable().getBounds();
            if (lx >= left && lx <= left + bounds.width()) {
                return span;
            }
        }
        return null;
    }

    private void insertImageSpan(BlockImageSpan span) {
        Editable text = getEditableText();
        int pos = cursorPosition(text);
        SpannableStringBuilder insert = new SpannableStringBuilder();
        if (pos > 0 && text.charAt(pos - 1) != '\n') {
            insert.append('\n');
        }
        int imageAt = insert.length();
        insert.append(IMAGE_PLACEHOLDER);
        insert.setSpan(span, imageAt, imageAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert.append('\n');
        text.insert(pos, insert);
        setSelection(pos + insert.length());
    }

    /** Puts the replacement over the old span's character; does nothing if that image was deleted. */
    private void replaceImageSpan(BlockImageSpan old, BlockImageSpan replacement) {
        Editable text = getEditableText();
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        if (start < 0 || end <= start) {
            return;
        }
        text.removeSpan(old);
        text.setSpan(replacement, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int cursorPosition(Editable text) {
        int pos = Selection.getSelectionEnd(text);
        return pos < 0 || pos > text.length() ? text.length() : pos;
    }

    private int targetWidth(BlockImageSpanVm<?> vm) {
        if (vm != null && vm.getWidth() > 0) {
            return vm.getWidth();
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = WindowUtil.getScreenSize(getContext())[0] - getPaddingLeft() - getPaddingRight();
        }
        return Math.max(1, width);
    }

    /** A copy of the bitmap scaled to the block width, keeping its aspect ratio within maxHeight. */
    private Drawable blockDrawable(Bitmap source, BlockImageSpanVm<?> vm, boolean playMark) {
        int width = targetWidth(vm);
        int height = Math.max(1, Math.round((float) source.getHeight() * width / Math.max(1, source.getWidth())));
        int maxHeight = vm == null ? BlockImageSpanVm.UNSET : vm.getMaxHeight();
        if (maxHeight > 0 && height > maxHeight) {
            width = Math.max(1, Math.round((float) width * maxHeight / height));
            height = maxHeight;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        if (playMark) {
            drawPlayMark(canvas, width, height);
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), out);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private Drawable placeholderDrawable(BlockImageSpanVm<?> vm) {
        int width = targetWidth(vm);
        int height = width * 9 / 16;
        if (vm != null && vm.getMaxHeight() > 0) {
            height = Math.min(height, vm.getMaxHeight());
        }
        ColorDrawable drawable = new ColorDrawable(PLACEHOLDER_COLOR);
        drawable.setBounds(0, 0, width, Math.max(1, height));
        return drawable;
    }

    /** A translucent circle with a white triangle in the middle of the image. */
    private static void drawPlayMark(Canvas canvas, int width, int height) {
        float radius = Math.min(width, height) / 8f;
        float cx = width / 2f;
        float cy = height / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x80000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        Path triangle = new Path();
        triangle.moveTo(cx - radius * 0.35f, cy - radius * 0.5f);
        triangle.lineTo(cx - radius * 0.35f, cy + radius * 0.5f);
        triangle.lineTo(cx + radius * 0.55f, cy);
        triangle.close();
        canvas.drawPath(triangle, paint);
    }

    private static Bitmap decodeImageFile(String path, int targetWidth) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= targetWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap videoFrame(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
