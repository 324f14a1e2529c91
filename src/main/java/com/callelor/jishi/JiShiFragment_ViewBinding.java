package com.callelor.jishi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelor.R;
import com.youth.banner.Banner;

public class JiShiFragment_ViewBinding implements Unbinder {
  private JiShiFragment target;

  private View lsClick1View;
  private View lsClick2View;
  private View jsGanuoView;

  public JiShiFragment_ViewBinding(final JiShiFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.RecyclerViewXinwen = Utils.findRequiredViewAsType(source, R.id.RecyclerView_xinwen, "field 'RecyclerViewXinwen'", RecyclerView.class);
    target.RecyclerViewJingcai = Utils.findRequiredViewAsType(source, R.id.RecyclerView_jingcai, "field 'RecyclerViewJingcai'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_play_banner, "field 'banner'", Banner.class);
    target.lsZdBf1 = Utils.findRequiredViewAsType(source, R.id.ls_zd_bf_1, "field 'lsZdBf1'", TextView.class);
    target.lsKdBf1 = Utils.findRequiredViewAsType(source, R.id.ls_kd_bf_1, "field 'lsKdBf1'", TextView.class);
    target.lsZdBf2 = Utils.findRequiredViewAsType(source, R.id.ls_zd_bf_2, "field 'lsZdBf2'", TextView.class);
    target.lsKdBf2 = Utils.findRequiredViewAsType(source, R.id.ls_kd_bf_2, "field 'lsKdBf2'", TextView.class);
    target.ls_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_name_1, "field 'ls_name_1'", TextView.class);
    target.ls_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_name_2, "field 'ls_name_2'", TextView.class);
    target.ls_time_1 = Utils.findRequiredViewAsType(source, R.id.ls_time_1, "field 'ls_time_1'", TextView.class);
    target.ls_time_2 = Utils.findRequiredViewAsType(source, R.id.ls_time_2, "field 'ls_time_2'", TextView.class);
    target.ls_zd_img_1 = Utils.findRequiredViewAsType(source, R.id.ls_zd_img_1, "field 'ls_zd_img_1'", ImageView.class);
    target.ls_kd_img_1 = Utils.findRequiredViewAsType(source, R.id.ls_kd_img_1, "field 'ls_kd_img_1'", ImageView.class);
    target.ls_zd_img_2 = Utils.findRequiredViewAsType(source, R.id.ls_zd_img_2, "field 'ls_zd_img_2'", ImageView.class);
    target.ls_kd_img_2 = Utils.findRequiredViewAsType(source, R.id.ls_kd_img_2, "field 'ls_kd_img_2'", ImageView.class);
    target.ls_zd_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_zd_name_1, "field 'ls_zd_name_1'", TextView.class);
    target.ls_kd_name_1 = Utils.findRequiredViewAsType(source, R.id.ls_kd_name_1, "field 'ls_kd_name_1'", TextView.class);
    target.ls_zd_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_zd_name_2, "field 'ls_zd_name_2'", TextView.class);
    target.ls_kd_name_2 = Utils.findRequiredViewAsType(source, R.id.ls_kd_name_2, "field 'ls_kd_name_2'", TextView.class);
    target.ls_bs_1 = Utils.findRequiredViewAsType(source, R.id.ls_bs_1, "field 'ls_bs_1'", TextView.class);
    target.ls_bs_2 = Utils.findRequiredViewAsType(source, R.id.ls_bs_2, "field 'ls_bs_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ls_click_1, "method 'onClick'");
    lsClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ls_click_2, "method 'onClick'");
    lsClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.js_ganuo, "method 'onClick'");
    jsGanuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JiShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.RecyclerViewXinwen = null;
    target.RecyclerViewJingcai = null;
    target.banner = null;
    target.lsZdBf1 = null;
    target.lsKdBf1 = null;
    target.lsZdBf2 = null;
    target.lsKdBf2 = null;
    target.ls_name_1 = null;
    target.ls_name_2 = null;
    target.ls_time_1 = null;
    target.ls_time_2 = null;
    target.ls_zd_img_1 = null;
    target.ls_kd_img_1 = null;
    target.ls_zd_img_2 = null;
    target.ls_kd_img_2 = null;
    target.ls_zd_name_1 = null;
    target.ls_kd_name_1 = null;
    target.ls_zd_name_2 = null;
    target.ls_kd_name_2 = null;
    target.ls_bs_1 = null;
    target.ls_bs_2 = null;

    lsClick1View.setOnClickListener(null);
    lsClick1View = null;
    lsClick2View.setOnClickListener(null);
    lsClick2View = null;
    jsGanuoView.setOnClickListener(null);
    jsGanuoView = null;
  }
}
