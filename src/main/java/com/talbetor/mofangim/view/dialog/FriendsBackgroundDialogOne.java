/*
 * The same bottom-sheet layout as FriendsBackgroundDialog, but only the ll_save row and cancel
 * remain usable. init hides ll_update_bg and ll_look in every case. ll_save reports 1 to
 * doConfirm, where FriendsBackgroundDialog uses 3 for its save row. Cancel dismisses without
 * involving the listener.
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

import com.talbetor.mofangim.R;

public class FriendsBackgroundDialogOne extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public FriendsBackgroundDialogOne(Context context, int themeResId, String owner_id) {
        super(context, themeResId);
        mcontext = context;
        init(context, owner_id);
    }


    public void init(Context context, String owner_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_friends_bg, null);

        setContentView(view);
        LinearLayout ll_look = view.findViewById(R.id.ll_look);
        LinearLayout ll_update_bg = view.findViewById(R.id.ll_update_bg);
        LinearLayout ll_save = view.findViewById(R.id.ll_save);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // Both rows are hidden unconditionally and get no click handlers, so only ll_save and
        // tv_cancel respond to taps.
        ll_update_bg.setVisibility(View.GONE);
        ll_look.setVisibility(View.GONE);

        // Code 1 here means ll_save; a listener shared with FriendsBackgroundDialog must not read
        // 1 as ll_look.
        ll_save.setOnClickListener(v -> clickListenerInterface.doConfirm(1));

        tv_cancel.setOnClickListener(v -> dismiss());


        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;

        // Full display width, anchored at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        public void doCancel();

        public void doConfirm(int type);
    }

}
