/*
 * Binds LanQiuListFragment's RecyclerView and SmartRefreshLayout fields to views found by id in
 * the given source view. The constructor fails if either view is absent or of the wrong type, and
 * unbind later clears both fields.
 */
package com.callelor.saicheng2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;

public class LanQiuListFragment_ViewBinding implements Unbinder {
  private LanQiuListFragment target;

  @UiThread
  public LanQiuListFragment_ViewBinding(LanQiuListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanQiuListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no reference to views from its destroyed layout.
    target.dataList = null;
    target.refreshLayout = null;
  }
}
