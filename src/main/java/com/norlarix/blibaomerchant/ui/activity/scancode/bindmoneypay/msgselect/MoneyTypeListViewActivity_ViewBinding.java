package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Binds MoneyTypeListViewActivity's title, right-hand title area and list to views found under a
 * root view. Clicks on line_back are routed to the activity's onClick through a debouncing
 * listener. unbind clears the fields and the listener, and a repeated unbind throws
 * IllegalStateException.
 */
public class MoneyTypeListViewActivity_ViewBinding implements Unbinder {
  private MoneyTypeListViewActivity target;

  private View lineBackView;

  public MoneyTypeListViewActivity_ViewBinding(MoneyTypeListViewActivity target) {
    // The window decor view serves as the root when none is passed in.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyTypeListViewActivity_ViewBinding(final MoneyTypeListViewActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    // The reference is held so that unbind can detach the click listener.
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTypeListViewActivity target = this.target;
    // A second unbind is rejected here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.listView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
