/*
 * Binds SelectCommunityActivity's views by id and wires its tv_all click. The constructor looks up
 * each required view under the given root, which is the window's decor view by default. It assigns
 * each view to the activity's fields and sends tv_all clicks through a DebouncingOnClickListener
 * to target.onClick. unbind undoes all of this.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
    private SelectCommunityActivity target;

    private View tvAllView;

    public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCommunityActivity_ViewBinding(final SelectCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectCommunityActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.tvAll = null;
        target.refreshLayout = null;

        // The listener is removed through the kept tvAllView, because target.tvAll was just set to
        // null.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
