/*
 * Wires WebActivity's top bar, WebView and lc_ll_web_jzz layout to views found by id, under the
 * decor view unless a root view is given. unbind nulls those three fields and this binding's
 * target, so it may run only once.
 */
package com.callelor.jishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searching from the decor view covers every view the activity's layout created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPage'", WebView.class);
    // Missing views or views of the wrong type throw here, and the error message names the quoted
    // field.
    target.lc_ll_web_jzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lc_ll_web_jzz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webPage = null;
    target.lc_ll_web_jzz = null;
  }
}
