/*
 * Binds an ElectronicOrderFragment to the views of its layout. The start and end date labels, the
 * list and the loading view are found by id and assigned to the fragment. Five views, including
 * the search button and the back/next date controls, forward their taps to the fragment's click
 * method. Each listener-bearing view is remembered here so unbind can strip the listener and null
 * the fragment's view fields. unbind only works once.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class ElectronicOrderFragment_ViewBinding implements Unbinder {
  private ElectronicOrderFragment target;

  private View viewDateStart;

  private View viewDateEnd;

  private View viewSearchBtn;

  private View viewSelectDateBack;

  private View viewSelectDateNext;

  public ElectronicOrderFragment_ViewBinding(final ElectronicOrderFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup throws IllegalStateException, and its message
    // uses the quoted description. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    viewDateStart = view;
    // The debouncing wrapper ignores a tap that arrives too soon after the previous one. Every
    // listener here ends in the same click(v), which must branch on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    // This list and loading view only need to exist with the right type. They get no listener, so
    // unbind only nulls their fragment fields.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    // These two date-stepping views are stored only in this binding, so their listeners can be
    // removed later without any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_select_date_back, "method 'click'");
    viewSelectDateBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_next, "method 'click'");
    viewSelectDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicOrderFragment target = this.target;
    // A binding can be cleared once. Because target is set to null before anything else, a repeat
    // call throws instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.listView = null;
    target.loadingView = null;

    // Each stored view has its listener removed before its reference is dropped. Otherwise the
    // view would still point at the fragment after unbind.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewSelectDateBack.setOnClickListener(null);
    viewSelectDateBack = null;
    viewSelectDateNext.setOnClickListener(null);
    viewSelectDateNext = null;
  }
}
