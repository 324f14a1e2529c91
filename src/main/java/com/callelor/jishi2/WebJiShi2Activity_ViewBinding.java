/*
 * Binds WebJiShi2Activity's title layout, top bar, WebView and lc_ll_web_jzz layout to views found
 * by id, under the decor view unless a root view is passed. unbind nulls the four fields and the
 * target.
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

public class WebJiShi2Activity_ViewBinding implements Unbinder {
  private WebJiShi2Activity target;

  @UiThread
  public WebJiShi2Activity_ViewBinding(WebJiShi2Activity target) {
    // The one-argument form uses the decor view, which contains every view created by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebJiShi2Activity_ViewBinding(WebJiShi2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws on a missing id or a wrong type, naming the quoted field, so
    // the layout must contain all four ids.
    target.titlePageLLTitle = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'titlePageLLTitle'", LinearLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPage'", WebView.class);
    target.lc_ll_web_jzz = Utils.findRequiredViewAsType(source, R.id.lc_ll_web_jzz, "field 'lc_ll_web_jzz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebJiShi2Activity target = this.target;
    // With target already null, this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity.
    target.titlePageLLTitle = null;
    target.topbar = null;
    target.webPage = null;
    target.lc_ll_web_jzz = null;
  }
}
