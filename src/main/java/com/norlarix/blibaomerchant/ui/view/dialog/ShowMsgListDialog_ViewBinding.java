/*
 * Wires ShowMsgListDialog's title, content, confirm and list fields to views in its dialog layout.
 * Confirm clicks reach onClick through a debouncing listener that ignores rapid repeats, and
 * unbind clears all of it.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ShowMsgListDialog_ViewBinding implements Unbinder {
  private ShowMsgListDialog target;

  private View viewOkDialog;

  public ShowMsgListDialog_ViewBinding(final ShowMsgListDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'contentTv'", TextView.class);
    // One lookup serves both the confirmTv field and the click handler. The description strings
    // end up in ButterKnife's error when a view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ok_dialog, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.ok_dialog, "field 'confirmTv'", TextView.class);
    viewOkDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list view is looked up as a RecyclerView, so a layout without rl_msg_list fails here
    // rather than later in onCreateDialog.
    target.rlMsgList = Utils.findRequiredViewAsType(source, R.id.rl_msg_list, "field 'rlMsgList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowMsgListDialog target = this.target;
    // The binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.confirmTv = null;
    target.rlMsgList = null;

    // Removing the listener drops the reference its anonymous class holds to the dialog.
    viewOkDialog.setOnClickListener(null);
    viewOkDialog = null;
  }
}
