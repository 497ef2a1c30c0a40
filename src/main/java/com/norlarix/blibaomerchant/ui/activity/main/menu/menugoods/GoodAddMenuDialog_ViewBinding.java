/*
 * Binds the dialog's cancel label and menu list and routes cancel and confirm to one onClick. The
 * dialog keeps no reference to the confirm view, so this binding holds that view for unbind.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Binds the cancel label and the menu list, and routes cancel and confirm to target.onClick.
 */
public class GoodAddMenuDialog_ViewBinding implements Unbinder {
  private GoodAddMenuDialog target;

  private View confirmView;

  public GoodAddMenuDialog_ViewBinding(final GoodAddMenuDialog target, View source) {
    this.target = target;

    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    confirmView = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    // Both views call target.onClick, which must distinguish cancel from confirm by view id.
    for (View view : new View[]{target.cancelTv, confirmView}) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GoodAddMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // cancelTv's listener is removed while the field still holds the view. Nulling the field first
    // would leave the listener attached and make this line throw.
    target.cancelTv.setOnClickListener(null);
    confirmView.setOnClickListener(null);
    target.cancelTv = null;
    target.recyclerView = null;
    confirmView = null;
  }
}
