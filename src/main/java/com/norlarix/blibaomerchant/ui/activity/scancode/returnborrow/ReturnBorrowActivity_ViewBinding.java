/*
 * Binds ReturnBorrowActivity's title text and right-side title container to fields and sends
 * clicks on four views (back, money pay, table and store) to the activity's single onClick. Each
 * clickable view is kept in a private field so unbind can detach its listener. unbind also nulls
 * the two activity fields and throws on a second call.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ReturnBorrowActivity_ViewBinding implements Unbinder {
  private ReturnBorrowActivity target;

  private View lineBackView;

  private View moneyPayView;

  private View tableView;

  private View storeView;

  public ReturnBorrowActivity_ViewBinding(ReturnBorrowActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnBorrowActivity_ViewBinding(final ReturnBorrowActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Looked up without a type, so the activity receives a plain View here.
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The money pay, table and store views share onClick with the back view; the activity branches
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.scancode_bind_moneypay, "method 'onClick'");
    moneyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_bind_table, "method 'onClick'");
    tableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_bind_store, "method 'onClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnBorrowActivity target = this.target;
    // Guards against unbinding twice, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;

    // Clearing each listener removes the anonymous listener that holds the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    moneyPayView.setOnClickListener(null);
    moneyPayView = null;
    tableView.setOnClickListener(null);
    tableView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
