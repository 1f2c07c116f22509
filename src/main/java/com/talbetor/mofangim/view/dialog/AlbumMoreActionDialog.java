/*
 * Shows a bottom-anchored, full-width action sheet with up to three choices and a cancel row. A
 * choice reports its number (1, 2 or 3) through doConfirm. Cancel passes the dialog itself to
 * doCancel, so the caller decides whether to dismiss. The labels default to 图片 and 视频 and are
 * replaced by any non-null texts given to the constructor.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talbetor.mofangim.R;

public class AlbumMoreActionDialog extends Dialog {


    Context mcontext;
    private String name="";
    private String fristText;
    private String secondText;
    private String thirdText;
    private int tag;
    private ClickListenerInterface clickListenerInterface;



    public interface ClickListenerInterface {

        void doConfirm(int option);
        void doCancel(Dialog dialog);
    }

    /**
     * With no texts, the first two rows keep their default labels and the third row keeps the
     * visibility set in the layout.
     */
    public AlbumMoreActionDialog(Context context, int theme) {
        super(context, theme);
        this.mcontext = context;
        init(context);
    }

    public AlbumMoreActionDialog(Context context, int theme, String fristText, String secondText, String thirdText) {
        super(context, theme);
        this.mcontext = context;
        this.fristText = fristText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        // init reads the three text fields, so they are assigned before it runs.
        init(context);
    }

    public void init(Context context) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_copy_delete, null);
        setContentView(parentView);
        TextView tv_cancel = parentView.findViewById(R.id.tv_cancel);
        TextView tv_copy = parentView.findViewById(R.id.tv_copy);
        TextView tvThird = parentView.findViewById(R.id.tv_third);
        LinearLayoutCompat tvThirdLL = parentView.findViewById(R.id.ll_third);
        TextView tv_del = parentView.findViewById(R.id.tv_del);
        tv_copy.setText("图片");
        tv_del.setText("视频");
        if (fristText!=null)
            tv_copy.setText(fristText);
        if (secondText!=null)
            tv_del.setText(secondText);
        // Only a non-null third text makes the third row visible; an empty string still shows it.
        if (thirdText!=null){
            tvThirdLL.setVisibility(View.VISIBLE);
            tvThird.setText(thirdText);
        }
        LinearLayout ll_copy = parentView.findViewById(R.id.ll_copy);
        LinearLayout ll_delete = parentView.findViewById(R.id.ll_delete);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel(AlbumMoreActionDialog.this);
            }
        });
        // Option numbers are fixed by row: the first row reports 1 and the second 2, while option
        // 3 is wired to the third text view rather than its row.
        ll_copy.setOnClickListener(v -> clickListenerInterface.doConfirm(1));
        ll_delete.setOnClickListener(v -> clickListenerInterface.doConfirm(2));
        tvThird.setOnClickListener(v -> clickListenerInterface.doConfirm(3));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying by 1 keeps the full screen width in pixels, e.g. 1080 px on a 1080-wide
        // display.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
