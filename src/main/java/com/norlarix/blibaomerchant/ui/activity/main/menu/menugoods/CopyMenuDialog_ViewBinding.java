/*
 * Binds CopyMenuDialog's views from a source view the caller supplies, since there is no
 * constructor that finds the source itself. unbind reverses the binding exactly once.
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
 * Binds the menu list, the right-hand "new" label and the title, and routes cancel and new to
 * target.onClick.
 */
public class CopyMenuDialog_ViewBinding implements Unbinder {
  private CopyMenuDialog target;

  private View cancelView;

  public CopyMenuDialog_ViewBinding(final CopyMenuDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvRight' and method 'onClick'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // Cancel and the "new" label share the same handler, so target.onClick must tell them apart by
    // view id.
    for (View view : new View[]{cancelView, target.tvRight}) {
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
    CopyMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners come off before the fields are nulled. tvRight is reached only through target, so
    // nulling it first would leave no way to detach its listener, and the next line would throw.
    cancelView.setOnClickListener(null);
    target.tvRight.setOnClickListener(null);
    target.recyclerView = null;
    target.tvRight = null;
    target.tvTitle = null;
    cancelView = null;
  }
}
