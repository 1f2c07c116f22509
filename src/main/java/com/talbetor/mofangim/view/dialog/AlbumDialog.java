/*
 * Shows an image from a URL in a centered dialog and, when confirm is tapped, passes the dialog
 * and a bitmap of the same image to the caller. Glide loads the image twice: once into the view
 * for display, and once as a bitmap kept in a one-slot array that the confirm handler reads.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.shape.view.ShapeButton;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.utils.GlideEngine;

/**
 * 二维码展示
 */

public class AlbumDialog extends Dialog {


    Context mcontext;
    private String imageUrl;
    private ClickListenerInterface clickListenerInterface;

    /**
     * Same effect as setClicklistener below; both return this so the call can be chained after
     * construction.
     */
    public AlbumDialog setClickListenerInterface(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }

    public interface ClickListenerInterface {
        void doConfirm(Dialog dialog, Bitmap bit);
    }

    public AlbumDialog(Context context, int theme, String imageUrl) {
        super(context, theme);
        this.mcontext = context;
        this.imageUrl = imageUrl;
        init(context);
    }

    public void init(Context context) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        setContentView(parentView);
        AppCompatImageView imageView = parentView.findViewById(R.id.iv_code);
        GlideEngine.createGlideEngine().loadImage(mcontext, imageUrl, imageView);


        // 另行加载一份位图，确认时回传给调用方
        final Bitmap[] mbitmap = new Bitmap[1];
        // The one-element array lets the anonymous target store the bitmap in a local that the
        // lambda below captures; it stays null until the load finishes.
        Glide.with(mcontext).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                mbitmap[0] = bitmap;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        ShapeButton sure = parentView.findViewById(R.id.tv_sure);
        // If confirm is tapped before the bitmap load completes, doConfirm receives null; a
        // listener must be set first or the tap throws.
        sure.setOnClickListener(v -> clickListenerInterface.doConfirm(this, mbitmap[0]));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int padding = DensityUtil.dp2px(mcontext, 40);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getWindow().setAttributes(lp);
    }

    public AlbumDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }

}
