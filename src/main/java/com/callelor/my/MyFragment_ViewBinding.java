/*
 * Connects MyFragment's views to its fields and click handler. The constructor finds each required
 * view by id, stores DLtv, loginText, MyLogin, MyCloes and myUpdatePaw in the fragment, and gives
 * eight views a listener that passes the clicked view to MyFragment.onClick. onClick tells them
 * apart by id. The clickable views are kept in the numbered view fields so unbind can detach their
 * listeners and clear every reference; unbind may run only once.
 */
package com.callelor.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelor.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131230761;

  private View view2131230760;

  private View view2131231027;

  private View view2131231026;

  private View view2131231024;

  private View view2131231028;

  private View view2131231029;

  private View view2131231025;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.DLtv = Utils.findRequiredViewAsType(source, R.id.DLtv, "field 'DLtv'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.loginText, "field 'loginText'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView call gets the raw
    // view, and castView checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.MyLogin, "field 'MyLogin' and method 'onClick'");
    target.MyLogin = Utils.castView(view, R.id.MyLogin, "field 'MyLogin'", RelativeLayout.class);
    view2131230761 = view;
    // DebouncingOnClickListener skips repeat clicks that arrive before the main thread has handled
    // the first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCloes, "field 'MyCloes' and method 'onClick'");
    target.MyCloes = Utils.castView(view, R.id.MyCloes, "field 'MyCloes'", TextView.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myUpdatePaw, "field 'myUpdatePaw' and method 'onClick'");
    target.myUpdatePaw = Utils.castView(view, R.id.myUpdatePaw, "field 'myUpdatePaw'", RelativeLayout.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myUpdate, myAbout, myYinsi, myYonghu and myFankui are click targets only, with no field in
    // MyFragment.
    view = Utils.findRequiredView(source, R.id.myUpdate, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAbout, "method 'onClick'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myYinsi, "method 'onClick'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myYonghu, "method 'onClick'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myFankui, "method 'onClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views.
    target.DLtv = null;
    target.loginText = null;
    target.MyLogin = null;
    target.MyCloes = null;
    target.myUpdatePaw = null;

    // Removing each listener drops the view's reference back to the fragment, which the listener
    // holds through target.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
