/*
 * Binds OrderRecordActivity's views and click handlers, and undoes both in unbind. The constructor
 * looks up each required view in source, stores four of them in the target's fields and routes
 * seven clickable views to target.click, keeping those seven so unbind can detach their listeners.
 * unbind must run only once: it clears the target's fields and every listener, and throws if
 * called again.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class OrderRecordActivity_ViewBinding implements Unbinder {
  private OrderRecordActivity target;

  private View viewDateStart;
  private View viewDateEnd;
  private View viewLineBack;
  private View viewConfirm;
  private View viewTvSelectDateBack;
  private View viewTvSelectDateNext;
  private View viewSearchBtn;

  public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRecordActivity_ViewBinding(final OrderRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is kept in its own field.
    View view;
    // findRequiredView and its variants throw at bind time when the id is absent, naming the field
    // or method in the message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    viewDateStart = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession; every view hands itself
    // to the one click method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // line_back and the views below have no field on the target; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_back, "method 'click'");
    viewTvSelectDateBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_next, "method 'click'");
    viewTvSelectDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRecordActivity target = this.target;
    // A second unbind fails loudly instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.loadingView = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.listView = null;

    // Listeners are removed so the views no longer reach the target through the click closures.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTvSelectDateBack.setOnClickListener(null);
    viewTvSelectDateBack = null;
    viewTvSelectDateNext.setOnClickListener(null);
    viewTvSelectDateNext = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
