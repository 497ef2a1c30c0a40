/*
 * Binds a YaxinOrderActivity's title text, list and bottom button to views found under a source
 * view, and sends clicks on the bottom button and the back row to the activity's click method
 * through debouncing listeners. The constructor fills the activity's fields and keeps both clicked
 * views, so that unbind can later clear their listeners and null the fields. Unbind may run only
 * once per binding.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class YaxinOrderActivity_ViewBinding implements Unbinder {
  private YaxinOrderActivity target;

  private View viewbtn_bottom;

  private View viewline_back;

  public YaxinOrderActivity_ViewBinding(YaxinOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YaxinOrderActivity_ViewBinding(final YaxinOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'click'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    // Kept so unbind can remove the listener. The back row is kept the same way, though the
    // activity has no field for it.
    viewbtn_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewline_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    YaxinOrderActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btnBottom = null;

    viewbtn_bottom.setOnClickListener(null);
    viewbtn_bottom = null;
    viewline_back.setOnClickListener(null);
    viewline_back = null;
  }
}
