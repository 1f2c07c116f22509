/*
 * Builds a call-type bottom dialog from view binding, wires its three rows to the listener field,
 * and stretches the window to the full screen width at the bottom. Each click handler reads the
 * field only when it fires, so setClicklistener can be called before or after the dialog is shown.
 * With no listener set, taps do nothing.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.talbetor.mofangim.databinding.DialogVideoCallBinding;

/**
 * Bottom sheet for choosing a call type: doConfirm(false) for a voice call, doConfirm(true) for a
 * video call; the cancel row calls doCancel. Closing is left to the listener.
 */
public class VideoCallDialog extends Dialog {
    /**
     * Null until setClicklistener runs; a later call replaces the earlier listener for all three
     * rows.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(boolean isVideo);

        void doCancel();
    }

    public VideoCallDialog(Context context, int themeResId) {
        super(context, themeResId);
        DialogVideoCallBinding binding = DialogVideoCallBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.llAudio.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm(false);
            }
        });
        binding.llVideo.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm(true);
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });

        // Runs after setContentView. Only the width and gravity change; the height stays as the
        // theme's attributes give it.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
