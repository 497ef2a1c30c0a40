/*
 * Fills the activity's annotated view fields from its layout and sends clicks on the back, status
 * and add views to its click method, following the Butter Knife binding pattern. The two-argument
 * constructor looks up every view as required, and it fails with the field or method name if one
 * is missing. unbind nulls the fields and detaches the listeners, and it throws if called a second
 * time.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class AboutGoodsManageActivity_ViewBinding implements Unbinder {
  private AboutGoodsManageActivity target;

  private View lineBackView;

  private View selectStatusView;

  private View titleRightView;

  public AboutGoodsManageActivity_ViewBinding(AboutGoodsManageActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutGoodsManageActivity_ViewBinding(final AboutGoodsManageActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", ListView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // title_right_ll is both a bound field and a click target, so it is found once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'click'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rl_sorry = Utils.findRequiredViewAsType(source, R.id.rl_sorry, "field 'rl_sorry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_status, "method 'click'");
    selectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutGoodsManageActivity target = this.target;
    // A null target means unbind already ran, which is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.lv_goods = null;
    target.tv_status = null;
    target.tv_msg = null;
    target.title_right_ll = null;
    target.rl_sorry = null;

    // Listeners are cleared so these views no longer reference the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    selectStatusView.setOnClickListener(null);
    selectStatusView = null;
  }
}
