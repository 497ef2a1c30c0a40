/*
 * Butter Knife binding for ScanCodeMoneySetTableListActivity. It finds the list, the title views
 * and the loading dialog in the source view and assigns them to the activity's fields. It also
 * routes the back button to onClick through a debouncing listener. unbind clears those fields and
 * the listener, and throws if it is called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.bindmoneypay.msgselect;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class ScanCodeMoneySetTableListActivity_ViewBinding implements Unbinder {
  private ScanCodeMoneySetTableListActivity target;

  private View viewLineBack;

  public ScanCodeMoneySetTableListActivity_ViewBinding(ScanCodeMoneySetTableListActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeMoneySetTableListActivity_ViewBinding(final ScanCodeMoneySetTableListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", ExpandableListView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    // The field top_right_tv is filled from R.id.title_tv, so it holds the title text view.
    target.top_right_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'top_right_tv'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'dialog'", LoadingDialog.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    // Kept only so unbind can remove the listener, because line_back has no field on the activity.
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeMoneySetTableListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.title_right_ll = null;
    target.top_right_tv = null;
    target.dialog = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
