/* Stand-in for TUIKit (not served here): an avatar that shows one picture, or a grid of up to nine
   pictures (e.g. a group's member faces) drawn into one bitmap. Pictures load in the background;
   a result is dropped when the view has been given another image id meanwhile. */
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SynthesizedImageView extends ShadeImageView {
    private static final int MAX_IMAGES = 9;
    private static final int SYNTHESIZED_SIZE = 300;
    private static final long LOAD_TIMEOUT_SECONDS = 15;

    private final List<Object> imageSources = new ArrayList<>();
    private int defaultImageResId;
    private volatile String imageId = "";

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The picture shown while nothing is loaded, and for sources that fail. */
    public void defaultImage(int resId) {
        defaultImageResId = resId;
        if (getDrawable() == null && resId != 0) {
            setImageResource(resId);
        }
    }

    public void setImageId(String imageId) {
        this.imageId = imageId == null ? "" : imageId;
    }

    public SynthesizedImageView displayImage(List<Object> sources) {
        imageSources.clear();
        if (sources != null) {
            for (Object source : sources) {
                if (imageSources.size() == MAX_IMAGES) {
                    break;
                }
                imageSources.add(source);
            }
        }
        return this;
    }

    /**
     * Loads the sources given to displayImage for the given image id.
     */
    public void load(String imageId) {
        setImageId(imageId);
        if (imageSources.isEmpty()) {
            showDefault();
            return;
        }
        if (imageSources.size() == 1) {
            Object source = imageSources.get(0);
            if (source == null || (source instanceof String && TextUtils.isEmpty((String) source))) {
                showDefault();
            } else {
                Glide.with(this).load(source).placeholder(defaultImageResId).error(defaultImageResId).into(this);
            }
            return;
        }
        List<Object> sources = new ArrayList<>(imageSources);
        String requestId = this.imageId;
        Context appContext = getContext().getApplicationContext();
        ThreadUtils.execute(() -> {
            Bitmap synthesized = synthesize(appContext, sources);
            ThreadUtils.runOnUiThread(() -> {
                if (TextUtils.equals(requestId, this.imageId)) {
                    setImageBitmap(synthesized);
                }
            });
        });
    }

    public void clear() {
        imageSources.clear();
        Glide.with(this).clear(this);
        showDefault();
    }

    private void showDefault() {
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        } else {
            setImageDrawable(null);
        }
    }

    /**
     * Lays the pictures out in a 2x2 grid for up to four and a 3x3 grid above that. A picture
     * that fails to load leaves its cell grey.
     */
    private static Bitmap synthesize(Context context, List<Object> sources) {
        int columns = sources.size() <= 4 ? 2 : 3;
        int gap = 4;
        int cell = (SYNTHESIZED_SIZE - gap * (columns + 1)) / columns;
        Bitmap result = Bitmap.createBitmap(SYNTHESIZED_SIZE, SYNTHESIZED_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.parseColor("#EBEBEB"));
        int rows = (sources.size() + columns - 1) / columns;
        int top = (SYNTHESIZED_SIZE - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < sources.size(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = gap + column * (cell + gap);
            int y = top + row * (cell + gap);
            Rect target = new Rect(left, y, left + cell, y + cell);
            Bitmap bitmap = null;
            Object source = sources.get(i);
            if (source != null) {
                try {
                    bitmap = Glide.with(context).asBitmap().load(source).centerCrop().submit(cell, cell).get(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, target, null);
            }
        }
        return result;
    }
}
