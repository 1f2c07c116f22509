/* Stand-in for TUIKit (not served here): the app uses only this screen's strip of picked
   members, SelectedAdapter (avatar and name of each member, in a horizontal list). */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public final class StartGroupMemberSelectActivity {

    private StartGroupMemberSelectActivity() {
    }

    public static class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.SelectedHolder> {
        private final List<GroupMemberInfo> members = new ArrayList<>();

        public void setMembers(List<GroupMemberInfo> members) {
            this.members.clear();
            if (members != null) {
                this.members.addAll(members);
            }
        }

        @NonNull
        @Override
        public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectedHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedHolder holder, int position) {
            GroupMemberInfo member = members.get(position);
            Glide.with(holder.avatar).load(member.getIconUrl()).centerCrop().into(holder.avatar);
            holder.name.setText(TextUtils.isEmpty(member.getNickName()) ? member.getAccount() : member.getNickName());
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        static class SelectedHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;

            SelectedHolder(Context context) {
                super(new LinearLayout(context));
                float density = context.getResources().getDisplayMetrics().density;
                LinearLayout cell = (LinearLayout) itemView;
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                int padding = Math.round(4 * density);
                cell.setPadding(padding, padding, padding, padding);
                avatar = new ImageView(context);
                int size = Math.round(40 * density);
                cell.addView(avatar, new LinearLayout.LayoutParams(size, size));
                name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                name.setMaxWidth(Math.round(56 * density));
                name.setSingleLine(true);
                name.setEllipsize(TextUtils.TruncateAt.END);
                cell.addView(name);
            }
        }
    }
}
