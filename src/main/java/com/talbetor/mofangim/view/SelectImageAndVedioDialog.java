/*
 * Bottom-aligned, screen-wide dialog that offers two choices and reports them through
 * ClickListenerInterface: the first row calls doConfirm(1), the second calls doConfirm(2), and the
 * cancel text calls doCancel. The constructor builds the whole view through init, so the listener
 * is supplied afterwards with setClicklistener. It must be in place before any tap, because each
 * handler calls it without a null check. Nothing here dismisses the dialog; closing it is left to
 * the listener.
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

public class SelectImageAndVedioDialog  extends Dialog {

    Context mcontext;
    private String name = "";
    private int tag;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(int type);
        void doCancel();
    }

    public SelectImageAndVedioDialog(Context context, int themeResId ) {
        super(context, themeResId);
        this.mcontext = context;
        init(context);
    }

    public void init(Context context) {
        // Reuses the dialog_copy_delete layout and relabels its two text views with the fixed
        // strings below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_copy_delete, null);
        setContentView(view);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_copy = view.findViewById(R.id.tv_copy);
        TextView tv_del = view.findViewById(R.id.tv_del);

        tv_copy.setText("图片");
        tv_del.setText("视频");
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);

        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                clickListenerInterface.doCancel();
            }
        });

        ll_copy.setOnClickListener(v -> {
            clickListenerInterface.doConfirm(1);
        });
        ll_delete.setOnClickListener(v -> {
            clickListenerInterface.doConfirm(2);
        });


        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying by 1 keeps the full display width in pixels; setAttributes applies the
        // edited params after the gravity is set.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 1;
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(params);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
