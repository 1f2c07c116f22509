/*
 * A centered two-button confirmation whose message can be plain text or HTML. Both constructors
 * store the message, and the html flag where given, before calling init, since init reads them
 * when setting the text. Cancel calls doCancel and then the listener's dismiss hook, which does
 * nothing unless the listener overrides it. Confirm calls only doConfirm, so closing after confirm
 * is up to the listener. setClicklistener returns the dialog for chaining and must be called
 * before a button is tapped.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;

public class ConfirmDialog extends Dialog {
    private String content;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
        /**
         * Default no-op; a listener that wants cancel to close the dialog overrides this and calls
         * dismiss on the dialog it receives.
         */
        public default void dismiss(Dialog dialog){}
    }

    /**
     * Read only inside init, so changing it after construction does not re-render the message.
     */
    public boolean html;
    Context mcontext;

    public ConfirmDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mcontext = context;
        this.content = content;
        init(context);
    }
    /**
     * html is assigned before init so the message is rendered in the chosen mode.
     */
    public ConfirmDialog(Context context, int themeResId, String content, boolean html) {
        super(context, themeResId);
        mcontext = context;
        this.content = content;
        this.html = html;
        init(context);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_deleteaddress, null);
        setContentView(view);
        TextView TvContent = (TextView) view.findViewById(R.id.tv_content);
        // With html true, markup such as "<b>x</b>" shows as a bold x; with the
        // one-argument-shorter constructor, html stays false and the string is shown as typed.
        if (html) {
            TvContent.setText(Html.fromHtml(content));
        } else {
            TvContent.setText(content);
        }
        TextView TvCancel = (TextView) view.findViewById(R.id.tv_cancle);
        TextView TvSure = (TextView) view.findViewById(R.id.tv_sure);
        //取消按钮点击事件
        TvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
                // Runs after doCancel and receives this dialog, not the anonymous listener.
                clickListenerInterface.dismiss(ConfirmDialog.this);
            }
        });
        //确定按钮点击事件
        TvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Same sizing as the other centered dialogs: the window is full width, inset by 40dp of
        // decor padding on each side.
        int padding = DensityUtil.dp2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);//设置左右边距

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    public ConfirmDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }



}
