/*
 * A centered dialog for entering a code. init sets the title and hint, wires the close view to
 * dismiss, and sends commit taps through validation. A non-blank entry is trimmed and passed to
 * doConfirm along with this dialog, so the listener can dismiss it after handling the code. Blank
 * input shows a toast and does not call the listener. setClicklistener returns the dialog so it
 * can be chained before show().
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
import android.widget.TextView;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.talbetor.commonhttp.utils.DensityUtil;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.ToastUtils;

/**
 * @Desc: 会员兑换弹窗
 */
public class MemberRedemptionDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public MemberRedemptionDialog(Context context, int themeResId, String title, String hint) {
        super(context, themeResId);
        mcontext = context;
        init(context, title, hint);

    }

    public void init(Context context, String title, String hint) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_member_redemption, null);

        setContentView(view);

        ShapeEditText edNicheng = (ShapeEditText) view.findViewById(R.id.et_nicheng);
        ShapeButton shapeButton = (ShapeButton) view.findViewById(R.id.btn_commit);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);

        // Uses the dialog's own findViewById, which finds the view because setContentView has
        // already run; this closes the dialog without involving the listener.
        findViewById(R.id.close).setOnClickListener(v -> dismiss());


        title_tv.setText(title);
        edNicheng.setHint(hint);


        //确定按钮点击事件
        shapeButton.setOnClickListener((v) -> {
            // getText() is checked for null before toString. Whitespace-only input such as "   "
            // counts as empty, while " A1 " is sent as "A1".
            if (null != edNicheng.getText() && !TextUtils.isEmpty(edNicheng.getText().toString().trim())){
                clickListenerInterface.doConfirm(MemberRedemptionDialog.this, edNicheng.getText().toString().trim());
            }else {
                ToastUtils.showToast(context, "兑换码不能为空");
            }
        });

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Full-width window inset by 40dp of decor padding on each side.
        int padding = DensityUtil.dp2px(mcontext, 40);
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);//设置左右边距

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    public MemberRedemptionDialog setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
        return this;
    }

    public interface ClickListenerInterface {
        /**
         * Receives the dialog so the callback can dismiss it after processing the code.
         */
        void doConfirm(Dialog dialog, String content);
    }

}
