/*
 * Wires the toolbar, title, more icon and list fields of MyNotesDetailsActivity to views found in
 * its layout, and routes debounced taps on the more icon to the activity's onClick. unbind
 * reverses this once, clearing the fields and the click listener.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;

public class MyNotesDetailsActivity_ViewBinding implements Unbinder {

    private MyNotesDetailsActivity target;
    private View ivMoreView;

    public MyNotesDetailsActivity_ViewBinding(MyNotesDetailsActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyNotesDetailsActivity_ViewBinding(final MyNotesDetailsActivity target,
                                           View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Each required lookup fails with the quoted field description if the id is absent from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.iv_more,
                "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMoreView = view;
        // Debouncing ignores rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyNotesDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of touching the fields again.
        this.target = null;
        target.toolbarTitle = null;
        target.ivMore = null;
        target.toolbar = null;
        target.recyclerView = null;
        this.ivMoreView.setOnClickListener(null);
        this.ivMoreView = null;
    }
}
