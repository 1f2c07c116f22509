/*
 * Bottom action sheet offering copy, delete and cancel, which reports the choice to one listener.
 * Cancel calls doCancel, while copy and delete both call doConfirm with a type code. The listener
 * must be registered through setClicklistener before any option is tapped. No click handler here
 * dismisses the dialog, so closing it is up to the listener.
 */
package com.talbetor.mofangim.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetor.mofangim.R;

public class CopyAndDeleteDialog extends Dialog {

    Context mcontext;
    private String name = "";
    private int tag;
    private ClickListenerInterface clickListenerInterface;

    public CopyAndDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_copy_delete,
                null);
        setContentView(view);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        // Type 1 is the copy action; the listener tells the two actions apart only by this number.
        ll_copy.setOnClickListener(v -> {
            clickListenerInterface.doConfirm(1);
        });

        // Type 2 is the delete action.
        ll_delete.setOnClickListener(v -> {
            clickListenerInterface.doConfirm(2);
        });

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is set in pixels from the display metrics rather than as MATCH_PARENT, so it is
        // 1080 on a 1080-pixel-wide display. Height and dimming keep the theme's values.
        int mscreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = mscreenWidth * 1;

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(layoutParams);
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(int type);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
