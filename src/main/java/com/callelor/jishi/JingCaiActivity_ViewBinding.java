/*
 * Wires JingCaiActivity's two view fields to views found by id under a root view. The root is the
 * window's decor view unless one is passed. unbind clears the fields and this binding's reference,
 * so a binding can be unbound only once.
 */
package com.callelor.jishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class JingCaiActivity_ViewBinding implements Unbinder {
  private JingCaiActivity target;

  @UiThread
  public JingCaiActivity_ViewBinding(JingCaiActivity target) {
    // The decor view holds the whole window, so every id set by setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingCaiActivity_ViewBinding(JingCaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.RecyclerViewJingcai = Utils.findRequiredViewAsType(source, R.id.RecyclerView_jingcai, "field 'RecyclerViewJingcai'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingCaiActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.RecyclerViewJingcai = null;
  }
}
