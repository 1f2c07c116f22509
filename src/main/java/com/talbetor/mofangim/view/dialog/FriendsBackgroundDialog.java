/*
 * A bottom-sheet menu with ll_look, ll_update_bg, ll_save and a cancel row. The constructor passes
 * owner_id to init. init shows ll_update_bg only when owner_id is "0" or equals the uid stored
 * through SPUtils, and hides it otherwise. Each row reports a fixed code to doConfirm: 1 for
 * ll_look, 2 for ll_update_bg and 3 for ll_save. Cancel dismisses directly and never reaches the
 * listener.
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

import com.chad.library.adapter.base.util.SPUtils;
import com.talbetor.mofangim.R;

public class FriendsBackgroundDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;

    public FriendsBackgroundDialog(Context context, int themeResId, String owner_id) {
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

        // owner_id must be non-null, since equals is called on it.
        if (owner_id.equals("0")) {
            ll_update_bg.setVisibility(View.VISIBLE);
        } else {
            // Prefixing "" compares the stored uid by its string form, so an owner_id of "123"
            // matches a stored 123.
            if (owner_id.equals( ""+SPUtils.get(context,"uid",""))){
                ll_update_bg.setVisibility(View.VISIBLE);

            }else {
                ll_update_bg.setVisibility(View.GONE);
            }
        }
        ll_look.setOnClickListener(v -> clickListenerInterface.doConfirm(1));


        ll_update_bg.setOnClickListener(v ->  clickListenerInterface.doConfirm(2));

        ll_save.setOnClickListener(v -> clickListenerInterface.doConfirm(3));

        // Closes without calling doCancel.
        tv_cancel.setOnClickListener(v -> dismiss());


        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;

        // Width is the display's pixel width, and bottom gravity anchors the sheet to the screen's
        // lower edge.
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
