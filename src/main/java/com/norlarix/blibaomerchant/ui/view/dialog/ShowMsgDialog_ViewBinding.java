/*
 * Connects ShowMsgDialog's annotated fields to views in the inflated dialog layout and routes
 * confirm clicks to its onClick. unbind releases them again.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ShowMsgDialog_ViewBinding implements Unbinder {
  private ShowMsgDialog target;

  private View viewOkDialog;

  public ShowMsgDialog_ViewBinding(final ShowMsgDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'contentTv'", TextView.class);
    // One lookup of the confirm view serves both the field and the click handler. The description
    // strings appear in ButterKnife's error if a view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.ok_dialog, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.ok_dialog, "field 'confirmTv'", TextView.class);
    viewOkDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowMsgDialog target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.confirmTv = null;

    // Detaching the listener drops the reference it holds to the dialog.
    viewOkDialog.setOnClickListener(null);
    viewOkDialog = null;
  }
}
