/*
 * Connects KaGoodsReportActivity's view fields to its layout and routes clicks on the title, the
 * back line and the time selector to the activity's click method. The constructor looks up each
 * view by id and fails if a required view is missing. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field and listener and may run only
 * once.
 */
package com.norlarix.blibaomerchant.ui.activity.KaBusiness;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.ReportFormsDateView;

public class KaGoodsReportActivity_ViewBinding implements Unbinder {
  private KaGoodsReportActivity target;

  /**
   * These three views are held here so unbind can clear their listeners; only the title view is
   * also stored on the activity.
   */
  private View titleTvView;

  private View lineBackView;

  private View selectTimeView;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set.
   */
  public KaGoodsReportActivity_ViewBinding(KaGoodsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaGoodsReportActivity_ViewBinding(final KaGoodsReportActivity target, View source) {
    this.target = target;

    // Reused as the holder for each clickable view found below.
    View view;
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.rg_select_rb = Utils.findRequiredViewAsType(source, R.id.rg_select_rb, "field 'rg_select_rb'", RadioGroup.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.rfdView = Utils.findRequiredViewAsType(source, R.id.rfdView, "field 'rfdView'", ReportFormsDateView.class);
    target.rfdView_right = Utils.findRequiredViewAsType(source, R.id.rfdView_right, "field 'rfdView_right'", ReportFormsDateView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_left_money = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tv_left_money'", TextView.class);
    target.tv_nodata_left = Utils.findRequiredViewAsType(source, R.id.tv_nodata_left, "field 'tv_nodata_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_right_money = Utils.findRequiredViewAsType(source, R.id.tv_right_money, "field 'tv_right_money'", TextView.class);
    target.tv_nodata_right = Utils.findRequiredViewAsType(source, R.id.tv_nodata_right, "field 'tv_nodata_right'", TextView.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.left_listView = Utils.findRequiredViewAsType(source, R.id.left_listView, "field 'left_listView'", LoadListView.class);
    target.right_listView = Utils.findRequiredViewAsType(source, R.id.right_listView, "field 'right_listView'", LoadListView.class);
    // The title is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv' and method 'click'");
    target.title_tv = Utils.castView(view, R.id.title_tv, "field 'title_tv'", TextView.class);
    titleTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back line and time selector are click-only. All three listeners call the same click
    // method, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'click'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    KaGoodsReportActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_fix = null;
    target.rg_select_rb = null;
    target.loadingView = null;
    target.rfdView = null;
    target.rfdView_right = null;
    target.tv_left = null;
    target.tv_left_money = null;
    target.tv_nodata_left = null;
    target.tv_right = null;
    target.tv_right_money = null;
    target.tv_nodata_right = null;
    target.tv_select_time = null;
    target.left_listView = null;
    target.right_listView = null;
    target.title_tv = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
