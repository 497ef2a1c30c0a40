/*
 * Connects a CancelAfterVerificationOrderFragment to its inflated layout. The constructor looks up
 * the two date labels, the list and the loading view by resource id and writes them into the
 * fragment's fields. It then sends taps on five views to the fragment's single click method. The
 * binding keeps each clickable view itself, so unbind can later detach the listeners and clear the
 * fragment's fields. The layout must already be inflated when the constructor runs, and unbind may
 * be called only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class CancelAfterVerificationOrderFragment_ViewBinding implements Unbinder {
  private CancelAfterVerificationOrderFragment target;

  private View viewDateStart;

  private View viewDateEnd;

  private View viewSearchBtn;

  private View viewSelectDateBack;

  private View viewSelectDateNext;

  public CancelAfterVerificationOrderFragment_ViewBinding(
      final CancelAfterVerificationOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id, and the
    // quoted text names the field and method in that error. The same view becomes the dateStart
    // field and also a click source.
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    viewDateStart = view;
    // All five listeners call the same click(v), so the fragment has to tell the views apart by
    // the id of v. The debouncing wrapper drops a tap that comes too soon after another.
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
    // findRequiredViewAsType combines the lookup with a type check, so a layout that puts a
    // different widget under this id fails here rather than at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // The search and date-stepping views get no fragment field. This binding holds the only
    // reference to them, which unbind needs in order to remove their listeners.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_back, "method 'click'");
    viewSelectDateBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_date_next, "method 'click'");
    viewSelectDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAfterVerificationOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the exception above, instead of
    // touching fields that are already cleared.
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;
    target.listView = null;
    target.loadingView = null;

    // Detaching each listener stops views that outlive this binding from keeping the fragment
    // reachable through the anonymous listener objects.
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
