/*
 * A centered dialog for editing a name. The constructor stores the current value and calls init,
 * which inflates the layout, fills the text field, title and hint, and wires the two buttons to a
 * caller-supplied listener. The confirm button passes the trimmed text to doConfirm only when it
 * is not blank; otherwise a toast appears and the listener is not called. Neither button dismisses
 * the dialog itself, so the listener decides when to close it, and setClicklistener has to be
 * called before either button is tapped.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.ToastUtils;

public class ChangeNikeDialog extends Dialog {
    private String nickname;
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public ChangeNikeDialog(Context context, int themeResId, String nickname, String title, String hint) {
        super(context, themeResId);
        mcontext = context;
        // Assigned before init runs, because init reads nickname to prefill the text field.
        this.nickname = nickname;

        init(context, title, hint);

    }


    /**
     * Builds the whole view once, from the constructor; calling it again would replace the content
     * view and rewire the buttons.
     */
    public void init(Context context, String title, String hint) {


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_changenike, null);

        setContentView(view);

        EditText edNicheng         = (EditText) view.findViewById(R.id.et_nicheng);
        TextView TvCancel         = (TextView) view.findViewById(R.id.tv_cancle);
        TextView TvSure         = (TextView) view.findViewById(R.id.tv_sure);

        TextView title_tv         = (TextView) view.findViewById(R.id.title_tv);


        edNicheng.setText(nickname);
        title_tv.setText(title);
        edNicheng.setHint(hint);


        //取消按钮点击事件

        TvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
        //确定按钮点击事件
        TvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "  " shows the toast, while
                // " Tom " is sent to the listener as "Tom".
                if (TextUtils.isEmpty(edNicheng.getText().toString().trim())){
                    ToastUtils.showToast(context, "昵称内容不能为空");
                }else {
                    clickListenerInterface.doConfirm(edNicheng.getText().toString().trim());

                }
            }
        });


        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 40dp converted to pixels for this context's density; applied as left and right decor
        // padding on a MATCH_PARENT window, the dialog spans the screen width minus 80dp in total.
        int padding = DensityUtil.dp2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);//设置左右边距

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Callback contract; doConfirm receives the trimmed, non-empty text, and doCancel is called
     * from the cancel button.
     */
    public interface ClickListenerInterface {

        public void doCancel();

        public void doConfirm(String content);
    }

}
