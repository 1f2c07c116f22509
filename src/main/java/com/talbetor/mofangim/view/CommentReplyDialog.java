/*
 * Shows a bottom reply input dialog with a hint supplied by the caller and hands the trimmed text
 * to a listener. The constructor passes the hint to init, which inflates the layout, focuses the
 * input and wires the send button. setClicklistener must be called before send is tapped, because
 * the handler calls the listener directly. After each accepted send the field is cleared, so one
 * dialog instance can take several replies in turn.
 */
package com.talbetor.mofangim.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.ToastUtils;

public class CommentReplyDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public CommentReplyDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        mcontext = context;
        init(context, content);
    }

    public void init(Context context, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_reply,
                null);
        setContentView(view);

        EditText et_content = view.findViewById(R.id.et_content);
        TextView tv_send = view.findViewById(R.id.tv_send);
        // Focus is requested while the dialog is being built, so the input is the focused view
        // when the dialog appears.
        et_content.requestFocus();
        et_content.setHint(content);
        tv_send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                ToastUtils.showToast(mcontext, "请输入评论内容");
                return;
            }
            // The trimmed text is passed without stringToUtf8 conversion, and the field is cleared
            // only after doConfirm returns. Whitespace-only input stops earlier with a toast and
            // keeps the field unchanged.
            clickListenerInterface.doConfirm(et_content.getText().toString().trim());
            et_content.setText("");
        });


        // Same window setup as the comment dialog: full width at the bottom, no decor padding, no
        // dimming behind.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(layoutParams);
        getWindow().setNavigationBarColor(mcontext.getResources().getColor(R.color.transparent));
        getWindow().setDimAmount(0.0f);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String content);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
