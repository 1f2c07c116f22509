/*
 * Binds SelectContactLabelActivityOne's views by id under the given root, which is the window's
 * decor view by default. Clicks on tv_all are debounced and passed to target.onClick. unbind
 * clears the fields and the listener, and throws if it is called twice.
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

public class SelectContactLabelActivityOne_ViewBinding implements Unbinder {
    private SelectContactLabelActivityOne target;

    private View tvAllView;

    public SelectContactLabelActivityOne_ViewBinding(SelectContactLabelActivityOne target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectContactLabelActivityOne_ViewBinding(final SelectContactLabelActivityOne target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // tv_all is looked up once and kept in tvAllView, so the same view is cast into the field
        // and later has its listener removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectContactLabelActivityOne target = this.target;
        // Clearing target before the fields makes a second unbind fail at once with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvAll = null;
        target.toolbar = null;
        target.recyclerView = null;

        // Uses the kept tvAllView, since target.tvAll has already been set to null above.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
