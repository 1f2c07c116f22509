/*
 * Connects MineCollectionListFragment1 to its inflated layout. The constructor looks up five views
 * in source by id, checks that each has the expected class, and stores it in the fragment's
 * package-private fields. unbind later sets those same fields back to null. The constructor is
 * marked to run on the UI thread, and unbind may run only once per binding.
 */
package com.talbetor.mofangim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbetor.mofangim.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionListFragment1_ViewBinding implements Unbinder {
  private MineCollectionListFragment1 target;

  @UiThread
  public MineCollectionListFragment1_ViewBinding(MineCollectionListFragment1 target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different class, so a layout mismatch surfaces at bind time rather than later as a null
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'multiStateView'", MultiStateView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionListFragment1 target = this.target;
    // Because the first call nulls target, a second unbind fails loudly here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.edtSearch = null;
    target.llSearch = null;
  }
}
