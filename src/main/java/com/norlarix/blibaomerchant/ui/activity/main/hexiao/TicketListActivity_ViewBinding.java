/*
 * Connects TicketListActivity's views to its fields and sends clicks on five views to its click
 * method. The constructor looks up each required view in the source view and keeps the clickable
 * ones. unbind later clears every bound field and listener, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class TicketListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private TicketListActivity target;

  private View tvHexiaoView;

  private View lineBackView;

  private View titleRightView;

  private View rlItemMsgView;

  private View continueCheckView;

  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TicketListActivity_ViewBinding(final TicketListActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // tv_hexiao is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_hexiao, "field 'tv_hexiao' and method 'click'");
    target.tv_hexiao = Utils.castView(view, R.id.tv_hexiao, "field 'tv_hexiao'", TextView.class);
    tvHexiaoView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so one tap cannot
    // run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_ticket_msg = Utils.findRequiredViewAsType(source, R.id.tv_ticket_msg, "field 'tv_ticket_msg'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.lv_ticket = Utils.findRequiredViewAsType(source, R.id.lv_ticket, "field 'lv_ticket'", ListView.class);
    target.ll_query_fail = Utils.findRequiredViewAsType(source, R.id.ll_query_fail, "field 'll_query_fail'", LinearLayout.class);
    target.tv_fail_msg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'tv_fail_msg'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // These views have no field in the activity; they are kept only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_msg, "method 'click'");
    rlItemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_check_ticket, "method 'click'");
    continueCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_hexiao = null;
    target.tv_ticket_msg = null;
    target.refresh = null;
    target.lv_ticket = null;
    target.ll_query_fail = null;
    target.tv_fail_msg = null;
    target.loadingView = null;

    // The anonymous listeners hold target, so clearing them means the views no longer reference
    // the activity.
    tvHexiaoView.setOnClickListener(null);
    tvHexiaoView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    rlItemMsgView.setOnClickListener(null);
    rlItemMsgView = null;
    continueCheckView.setOnClickListener(null);
    continueCheckView = null;
  }
}
