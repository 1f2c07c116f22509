/*
 * A bottom-sheet action menu whose rows depend on type and on a VIP check. init first hides rows,
 * then maps each row to a doConfirm code: 1 for ll_transfer_friend, 2 for ll_transfer_group, 3 for
 * ll_del and 4 for ll_edit. Cancel dismisses without the listener. ll_del is kept in a field so
 * that hideDelete can hide it after construction.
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

import com.chad.library.adapter.base.util.GroupVipCheckUtil;
import com.talbetor.mofangim.R;

public class MyCollectionMoreDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    /**
     * Kept as a field only so hideDelete can reach it; init assigns it during construction.
     */
    private LinearLayout ll_del;

    public MyCollectionMoreDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        mcontext = context;
        init(context, type);
    }


    public void init(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_collection_more, null);

        setContentView(view);
        LinearLayout ll_transfer_friend = view.findViewById(R.id.ll_transfer_friend);
        LinearLayout ll_transfer_group = view.findViewById(R.id.ll_transfer_group);
        ll_del = view.findViewById(R.id.ll_del);
        LinearLayout ll_edit = view.findViewById(R.id.ll_edit);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // type 6 hides both transfer rows.
        if (type == 6) {
            ll_transfer_friend.setVisibility(View.GONE);
            ll_transfer_group.setVisibility(View.GONE);
        }

        // ll_edit shows only for type 99. For example, type 6 hides the transfer rows and ll_edit,
        // leaving ll_del and cancel.
        if (type != 99) {
            ll_edit.setVisibility(View.GONE);
        }
        // When GroupVipCheckUtil.checkVip, called with false, returns false, ll_transfer_group is
        // hidden even for a type that would otherwise show it.
        if (!GroupVipCheckUtil.checkVip(mcontext, false)) {
            ll_transfer_group.setVisibility(View.GONE);

        }
        ll_transfer_friend.setOnClickListener(v -> clickListenerInterface.doConfirm(1));


        ll_transfer_group.setOnClickListener(v -> clickListenerInterface.doConfirm(2));

        ll_del.setOnClickListener(v -> clickListenerInterface.doConfirm(3));
        ll_edit.setOnClickListener(v -> clickListenerInterface.doConfirm(4));
        tv_cancel.setOnClickListener(v -> dismiss());


        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;

        // Full display width, anchored at the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Can be called any time after construction, because the constructor's init call has already
     * assigned ll_del.
     */
    public void hideDelete(){
        ll_del.setVisibility(View.GONE);
    }

    public interface ClickListenerInterface {
        public void doCancel();

        public void doConfirm(int type);
    }

}
