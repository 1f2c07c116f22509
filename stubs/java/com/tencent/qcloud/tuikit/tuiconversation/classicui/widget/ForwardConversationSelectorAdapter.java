/* Stand-in for TUIKit (not served here): the strip of avatars of the chosen forward targets. */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ForwardConversationSelectorAdapter extends RecyclerView.Adapter<ForwardConversationSelectorAdapter.AvatarHolder> {
    private final Context context;
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ForwardConversationSelectorAdapter(Context context) {
        this.context = context;
    }

    /** Shows the given conversations; null shows none. */
    public void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        if (conversations != null) {
            dataSource.addAll(conversations);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AvatarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SynthesizedImageView avatar = new SynthesizedImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(36 * density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = Math.round(4 * density);
        params.setMargins(margin, margin, margin, margin);
        avatar.setLayoutParams(params);
        avatar.setRadius(size);
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        SynthesizedImageView avatar = (SynthesizedImageView) holder.itemView;
        avatar.setImageId(info.getId());
        avatar.displayImage(info.getIconUrlList()).load(info.getId());
        avatar.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && index >= 0) {
                onItemClickListener.onClick(v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        AvatarHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
