/*
 * A centered notice with one button. The constructor stores the message and calls init. init shows
 * the message in tv_content and wires tv_sure to doConfirm with this dialog. Nothing closes the
 * dialog automatically, so the listener dismisses it. setClicklistener returns the dialog for
 * chaining and must be called before tv_sure is tapped.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;

public class TipDialog extends Dialog {
    private String content;

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm(Dialog dialog);


    }

    Context mcontext;


    public TipDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mcontext = context;

        // Set before init, which writes it into tv_content.
        this.content = content;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView TvSure = (TextView) view.findViewById(R.id.tv_sure);
        // Inside the lambda, this refers to the TipDialog, so the listener receives the dialog
        // itself and can dismiss it.
        TvSure.setOnClickListener((v -> clickListenerInterface.doConfirm(this)));

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Full-width window inset by 40dp on each side and centered.
        int padding = DensityUtil.dp2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);//设置左右边距

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    public TipDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }


}
