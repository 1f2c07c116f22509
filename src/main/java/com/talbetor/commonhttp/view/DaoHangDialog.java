/*
 * Inflates the chooser layout in its constructor, wires each row to the single listener given
 * through setClicklistener, and pins the window to the bottom of the screen at full display width.
 * Clicks made before a listener is set do nothing.
 */
package com.talbetor.commonhttp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.example.commonhttp.databinding.DialogDaohangBinding;

/**
 * Bottom sheet for choosing a navigation app: doConfirm(1) for AMap, 2 for Baidu, 3 for Tencent;
 * the cancel row calls doCancel. The dialog never closes itself.
 */
public class DaoHangDialog extends Dialog {
    /**
     * Null until setClicklistener is called; every click handler checks for it first.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(int which);

        void doCancel();
    }

    public DaoHangDialog(Context context, int themeResId) {
        super(context, themeResId);
        DialogDaohangBinding binding = DialogDaohangBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvGaode.setOnClickListener(v -> confirm(1));
        binding.tvBaidu.setOnClickListener(v -> confirm(2));
        binding.tvTx.setOnClickListener(v -> confirm(3));
        binding.tvCancle.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the whole display width in pixels, so the sheet spans edge to edge instead of
        // taking the theme's dialog width.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.BOTTOM);
        // The attributes are read, changed and written back; the width and gravity changes are
        // applied through this call.
        window.setAttributes(lp);
    }

    private void confirm(int which) {
        if (clickListenerInterface != null) {
            clickListenerInterface.doConfirm(which);
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
