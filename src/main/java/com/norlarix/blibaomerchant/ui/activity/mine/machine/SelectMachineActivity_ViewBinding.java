/*
 * Connects SelectMachineActivity to its layout: the constructor looks up five views by id into the
 * activity's fields and wires the back arrow and the tip-close icon to the activity's click method
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and throws if it is called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.machine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SelectMachineActivity_ViewBinding implements Unbinder {
  private SelectMachineActivity target;

  private View lineBackView;
  private View ivDeleteView;

  public SelectMachineActivity_ViewBinding(SelectMachineActivity target) {
    // With no root given, views are searched in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMachineActivity_ViewBinding(final SelectMachineActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another type, naming the field in the message,
    // so a layout change fails at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlMachineTip = Utils.findRequiredViewAsType(source, R.id.rl_machine_tip, "field 'rlMachineTip'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchClose = Utils.findRequiredViewAsType(source, R.id.ll_search_close, "field 'llSearchClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // Debouncing drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.recyclerView = null;
    target.rlMachineTip = null;
    target.etSearch = null;
    target.llSearchClose = null;

    // The clicked views are kept only so that their listeners can be detached here.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
