/*
 * Assigns WebFragment's title layout, top bar, WebView and lc_ll_web_jzz layout from views found
 * by id under a root view. unbind clears all four and drops the target.
 */
package com.callelor.jishi2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Unlike the activity bindings, there is no one-argument form. A fragment has no window to
   * search, so the root must be passed, such as the fragment's inflated view.
   */
  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.titlePageLLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'titlePageLLTitle'", LinearLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPage'", WebView.class);
    // Each lookup throws if the id is absent under source or is not of the expected type.
    target.lcLlWebJzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lcLlWebJzz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // target is nulled before the fields are cleared, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePageLLTitle = null;
    target.topbar = null;
    target.webPage = null;
    target.lcLlWebJzz = null;
  }
}
