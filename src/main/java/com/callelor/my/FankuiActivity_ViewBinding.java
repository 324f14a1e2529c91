/*
 * Wires FankuiActivity's views. The constructor looks up the top bar, title strip and text field
 * by id, stores them in the activity's fields, and attaches a click listener to the fk_tj view
 * that calls onViewClicked. unbind reverses this and may run only once.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;

public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  private View view2131230907;

  @UiThread
  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // Searches the whole window's decor view, so the activity's content must be set before
    // binding, as FankuiActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mLL_title = Utils.findRequiredViewAsType(source, R.id.title_page_LL_title, "field 'mLL_title'", LinearLayout.class);
    target.etFankui = Utils.findRequiredViewAsType(source, R.id.et_fankui, "field 'etFankui'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fk_tj, "method 'onViewClicked'");
    // Kept so unbind can remove the listener.
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FankuiActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mLL_title = null;
    target.etFankui = null;

    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
