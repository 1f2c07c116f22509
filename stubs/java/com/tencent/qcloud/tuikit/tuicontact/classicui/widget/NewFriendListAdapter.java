/* Stand-in for TUIKit (not served here): rows of friend requests for a ListView. Each row is
   inflated from the given layout, whose views are found by their tags "avatar", "name",
   "description" and "agree"; a received request can be accepted from its row. */
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter;

import java.util.List;

public class NewFriendListAdapter extends ArrayAdapter<FriendApplicationBean> {
    private final int resourceId;
    private NewFriendPresenter presenter;

    public NewFriendListAdapter(Context context, int resource, List<FriendApplicationBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    public void setPresenter(NewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        FriendApplicationBean bean = getItem(position);
        if (bean == null) {
            return view;
        }
        ImageView avatar = view.findViewWithTag("avatar");
        TextView name = view.findViewWithTag("name");
        TextView description = view.findViewWithTag("description");
        TextView agree = view.findViewWithTag("agree");
        if (avatar != null) {
            Glide.with(avatar).load(bean.getFaceUrl()).centerCrop().into(avatar);
        }
        if (name != null) {
            name.setText(TextUtils.isEmpty(bean.getNickName()) ? bean.getUserId() : bean.getNickName());
        }
        if (description != null) {
            description.setText(bean.getAddWording());
        }
        if (agree != null) {
            boolean received = bean.getAddType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
            agree.setVisibility(received && presenter != null ? View.VISIBLE : View.GONE);
            agree.setOnClickListener(v -> presenter.acceptFriendApplication(bean, new IUIKitCallback<Void>() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
        return view;
    }
}
