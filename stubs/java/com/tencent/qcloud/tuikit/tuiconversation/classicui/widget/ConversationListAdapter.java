/* Stand-in for TUIKit (not served here): rows of a conversation list (avatar, name, last message,
   unread badge). In multi-select mode each row has a check box, and a tap checks it before the
   listener hears of the tap. */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    // Ids of the checked conversations, in the order they were checked.
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean showMultiSelectCheckBox;
    private OnConversationAdapterListener listener;

    void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        if (conversations != null) {
            dataSource.addAll(conversations);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onConversationChanged(new ArrayList<>(dataSource));
        }
    }

    /** Shows or hides the check boxes; hiding them also unchecks every row. */
    public void setShowMultiSelectCheckBox(boolean show) {
        showMultiSelectCheckBox = show;
        if (!show) {
            selectedIds.clear();
        }
    }

    /** The checked conversations, in the order they were checked. */
    public List<ConversationInfo> getSelectedItem() {
        List<ConversationInfo> selected = new ArrayList<>();
        for (String id : selectedIds) {
            for (ConversationInfo info : dataSource) {
                if (TextUtils.equals(id, info.getId())) {
                    selected.add(info);
                    break;
                }
            }
        }
        return selected;
    }

    /** Checks exactly the given conversations (matched by id). */
    public void setSelectConversations(List<ConversationInfo> conversations) {
        selectedIds.clear();
        if (conversations != null) {
            for (ConversationInfo info : conversations) {
                selectedIds.add(info.getId());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        holder.checkBox.setVisibility(showMultiSelectCheckBox ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(selectedIds.contains(info.getId()));
        holder.avatar.setImageId(info.getId());
        holder.avatar.displayImage(info.getIconUrlList()).load(info.getId());
        holder.title.setText(info.getTitle());
        holder.message.setText(preview(info.getLastMessage()));
        if (info.getUnRead() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index < 0 || index >= dataSource.size()) {
                return;
            }
            ConversationInfo clicked = dataSource.get(index);
            if (showMultiSelectCheckBox) {
                if (!selectedIds.remove(clicked.getId())) {
                    selectedIds.add(clicked.getId());
                }
                notifyItemChanged(index);
            }
            if (listener != null) {
                listener.onItemClick(v, index, clicked);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener == null || index < 0 || index >= dataSource.size()) {
                return false;
            }
            listener.onItemLongClick(v, dataSource.get(index));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    private static String preview(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem() == null ? "" : message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String description = message.getCustomElem() == null ? null : message.getCustomElem().getDescription();
                return TextUtils.isEmpty(description) ? "[Custom message]" : description;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[Image]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[Voice]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[Video]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[File]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return "[Location]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return "[Sticker]";
            default:
                return "";
        }
    }

    static class ConversationHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final SynthesizedImageView avatar;
        final TextView title;
        final TextView message;
        final UnreadCountTextView unread;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            checkBox = new CheckBox(context);
            checkBox.setClickable(false);
            row.addView(checkBox);
            avatar = new SynthesizedImageView(context);
            int size = Math.round(48 * density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            avatarParams.setMarginEnd(padding);
            row.addView(avatar, avatarParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(0xFF000000);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setTextColor(0xFF999999);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            unread = new UnreadCountTextView(context);
            row.addView(unread);
        }
    }
}
