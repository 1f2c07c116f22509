/*
 * Builds a full-width comment input dialog anchored at the bottom of the screen. The constructor
 * inflates the layout and wires the send button. Tapping send trims the text, converts it with
 * CommonUtils.stringToUtf8 and passes it to the listener's doConfirm. The listener must be
 * registered through setClicklistener before the user can tap send, because the click handler
 * calls it directly.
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
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.utils.ToastUtils;

public class CommentDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        mcontext = context;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment,
                null);
        setContentView(view);

        EditText et_content = view.findViewById(R.id.et_content);
        TextView tv_send = view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(v -> {
            // Whitespace-only input counts as empty: a toast asks for comment text and the
            // listener is not called.
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                ToastUtils.showToast(mcontext, "请输入评论内容");
                return;
            }
            // The text stays in the field after sending. Only this dialog passes the text through
            // stringToUtf8; the reply dialog passes it as typed.
            clickListenerInterface.doConfirm(CommonUtils.stringToUtf8(et_content.getText().toString().trim()));
        });


        // The attributes are changed after setContentView so the window spans the full width at
        // the bottom. Zero decor padding removes the default inset, and a dim amount of 0 plus
        // clearing FLAG_DIM_BEHIND leaves the screen behind undimmed.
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
