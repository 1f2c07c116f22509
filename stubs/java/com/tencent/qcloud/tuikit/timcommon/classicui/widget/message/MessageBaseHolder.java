/* Stand-in for TUIKit (not served here): base of a chat row. The row is built in code inside the
   item view the list hands in: a sender name line over the message area, whose content frame
   receives the subclass's getVariableLayout() when the holder is created. */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    private static final Properties DEFAULT_PROPERTIES = new Properties();

    protected OnItemClickListener onItemClickListener;
    LinearLayout rowLayout;
    TextView usernameText;
    protected LinearLayout msgArea;
    protected FrameLayout msgContentFrame;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        if (!(itemView instanceof ViewGroup)) {
            throw new IllegalArgumentException("a chat row needs a ViewGroup item view");
        }
        Context context = itemView.getContext();
        int padding = dp(context, 8);

        rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        rowLayout.setPadding(padding, padding / 2, padding, padding / 2);

        usernameText = new TextView(context);
        usernameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        usernameText.setTextColor(0xFF999999);
        rowLayout.addView(usernameText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        msgArea = new LinearLayout(context);
        msgArea.setOrientation(LinearLayout.VERTICAL);
        msgContentFrame = new FrameLayout(context);
        msgArea.addView(msgContentFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowLayout.addView(msgArea, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((ViewGroup) itemView).addView(rowLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int variableLayout = getVariableLayout();
        if (variableLayout != 0) {
            LayoutInflater.from(context).inflate(variableLayout, msgContentFrame, true);
        }
    }

    /**
     * The layout put into the content frame, or 0 for none.
     */
    public abstract int getVariableLayout();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Properties getProperties() {
        return DEFAULT_PROPERTIES;
    }

    /**
     * Binds a message. This base lays the row out as a centred notice without a bubble or a name;
     * rows with a bubble change that in MessageContentHolder.
     */
    public void layoutViews(T msg, int position) {
        rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        usernameText.setVisibility(View.GONE);
        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);
    }

    /** Tints the message area, e.g. while the row is being pointed at. */
    public void setHighLightBackground(int color) {
        Drawable background = msgArea.getBackground();
        if (background != null) {
            background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void clearHighLightBackground() {
        Drawable background = msgArea.getBackground();
        if (background != null) {
            background.setColorFilter(null);
        }
    }

    protected static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Look of the notice rows. Zero and null mean "keep the layout's own value".
     */
    public static class Properties {
        private Drawable tipsMessageBubble;
        private int tipsMessageFontColor;
        private int tipsMessageFontSize;

        public Drawable getTipsMessageBubble() {
            return tipsMessageBubble;
        }

        public int getTipsMessageFontColor() {
            return tipsMessageFontColor;
        }

        public int getTipsMessageFontSize() {
            return tipsMessageFontSize;
        }
    }
}
