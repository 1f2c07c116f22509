/*
 * Bottom-aligned, screen-wide dialog for picking one of two options, each reported through
 * ClickListenerInterface as a code and a label. Tapping a row shows that row's check image, hides
 * the other one, records the choice in tag and name, and then calls doConfirm; the cancel text
 * calls doCancel. Because the constructor runs init straight away, the listener is supplied later
 * via setClicklistener. It must be set before any tap, since the handlers call it directly.
 */
package com.talbetor.mofangim.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetor.mofangim.R;

public class SelectSexDialog  extends Dialog {

    Context mcontext;
    private String name = "";
    private int tag;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        /**
         * sex is 0 for the ll_man row and 1 for the ll_woman row, and it is sent with the matching
         * fixed label string.
         */
        void doConfirm(int sex,String name);
        void doCancel();
    }

    public SelectSexDialog(Context context, int themeResId ) {
        super(context, themeResId);
        this.mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null);
        setContentView(view);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout ll_man = view.findViewById(R.id.ll_man);
        LinearLayout ll_woman = view.findViewById(R.id.ll_woman);
        ImageView iv_man = view.findViewById(R.id.iv_man);
        ImageView iv_woman = view.findViewById(R.id.iv_woman);

        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                clickListenerInterface.doCancel();
            }
        });

        ll_man.setOnClickListener(v -> {
            iv_man.setVisibility(android.view.View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden check image's space, so the row layout
            // does not shift between choices.
            iv_woman.setVisibility(android.view.View.INVISIBLE);
            tag = 0;
            name = "男";
            clickListenerInterface.doConfirm(0,"男");
        });
        ll_woman.setOnClickListener(v -> {
            iv_man.setVisibility(android.view.View.INVISIBLE);
            iv_woman.setVisibility(android.view.View.VISIBLE);
            name = "女";
            tag = 1;
            clickListenerInterface.doConfirm(1,"女");
        });


        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full display width in pixels, applied by setAttributes after the gravity is set to
        // bottom.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 1;
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(params);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
