/*
 * Binds the activity's annotated view fields and its click handler to views found under a given
 * root view, and undoes that binding on unbind. The single-argument constructor uses the window's
 * decor view as the root, so it has to run after the layout is set. close_back and line_back both
 * get debouncing listeners that forward to the activity's click method, which tells them apart by
 * view id.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class ScanCodeWebActivity_ViewBinding implements Unbinder {
  private ScanCodeWebActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners; line_back has no field on
   * the activity, so this is its only reference.
   */
  private View viewCloseBack;

  private View viewLineBack;

  public ScanCodeWebActivity_ViewBinding(ScanCodeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeWebActivity_ViewBinding(final ScanCodeWebActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type fails the binding at
    // once, with the quoted field name in the error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    view = Utils.findRequiredView(source, R.id.close_back, "field 'close_back' and method 'click'");
    target.close_back = view;
    viewCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeWebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; fields are nulled and
    // listeners removed so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.dialog = null;
    target.close_back = null;

    viewCloseBack.setOnClickListener(null);
    viewCloseBack = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
