/*
 * Attaches AreaBatchAddActivity's RecyclerView field and sends clicks on the bottom button to its
 * onClick method, undoing both in unbind.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AreaBatchAddActivity_ViewBinding implements Unbinder {
  private AreaBatchAddActivity target;

  /**
   * Stored only so unbind can remove the bottom button's listener.
   */
  private View viewBtnBottom;

  public AreaBatchAddActivity_ViewBinding(AreaBatchAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws when either id is absent from source. If the RecyclerView lookup is the one that fails,
   * no listener has been set yet.
   */
  public AreaBatchAddActivity_ViewBinding(final AreaBatchAddActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onClick'");
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AreaBatchAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // listener.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
