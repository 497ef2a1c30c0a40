/*
 * Routes clicks on the close icon and the unlock label to UnlockMenuDialog.onClick without binding
 * any fields. unbind detaches both listeners, and calling it twice throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class UnlockMenuDialog_ViewBinding implements Unbinder {
  private UnlockMenuDialog target;

  private View viewIvClose;
  private View viewTvUnlockMenu;

  public UnlockMenuDialog_ViewBinding(UnlockMenuDialog target) {
    // The views are searched in the dialog window's decor view, so the dialog's content must
    // already be set when this constructor runs. Otherwise findRequiredView finds nothing and
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockMenuDialog_ViewBinding(final UnlockMenuDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unlock_menu, "method 'onClick'");
    viewTvUnlockMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners capture target, so detaching them stops the views from referring to the
    // dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvUnlockMenu.setOnClickListener(null);
    viewTvUnlockMenu = null;
  }
}
