/*
 * Binds AddressSelectView's three recycler views and its more button by id. It also attaches
 * debouncing click listeners to the more and confirm buttons that call the view's onClick. unbind
 * clears the fields, removes both listeners and drops its button references, and a second unbind
 * throws because target is already null.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddressSelectView_ViewBinding implements Unbinder {
  private AddressSelectView target;

  private View btnMoreClickView;

  private View btnConfirmClickView;

  public AddressSelectView_ViewBinding(AddressSelectView target) {
    // The custom view is its own search root, because it inflated its layout into itself.
    this(target, target);
  }

  public AddressSelectView_ViewBinding(final AddressSelectView target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycle_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycle_view3, "field 'recyclerView3'", RecyclerView.class);
    View view;
    // btn_more is both a field and a click target, whereas btn_confirm at 476 only gets a listener
    // and no field.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
    btnMoreClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before its
    // re-enable runs on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.btnMore = null;

    // Removing the listeners stops the buttons from keeping a reference to the unbound view.
    btnMoreClickView.setOnClickListener(null);
    btnMoreClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
