/*
 * A bottom sheet that inflates the share layout, looks up ll_wx and ll_wx_circle, and sizes the
 * window to the full display width, anchored at the bottom of the screen.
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

import com.talbetor.mofangim.R;

public class ShareDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        // setContentView runs before the lookups, so findViewById on the inflated view finds the
        // two rows.
        setContentView(view);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_wx_circle = view.findViewById(R.id.ll_wx_circle);

        ll_wx.setOnClickListener(v -> {

        });


        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;

        // Bottom gravity, combined with the display-pixel width set above, makes the dialog a
        // full-width sheet at the screen's lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        public void doCancel();

        public void doConfirm();
    }

}
