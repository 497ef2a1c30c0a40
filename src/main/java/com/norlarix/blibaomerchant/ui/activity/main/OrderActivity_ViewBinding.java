/*
 * Binds OrderActivity's title, WebView, progress bar and LoadingDialog view to their layout ids,
 * and sends clicks on the close and back controls to the activity's click method. close_back is
 * both an activity field and a click source, so it is held twice: on target for the activity to
 * use, and here so its listener can be removed. unbind clears the five fields and both listeners,
 * and throws if it runs a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewCloseBack;

  private View viewLineBack;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    // LoadingDialog here is a View in the layout tree, since findRequiredViewAsType only returns
    // views.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    // The description names both uses, so an error for a missing id reports the field and the
    // method together.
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
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.dialog = null;
    // close_back is nulled on the activity here. Its listener is removed below through
    // viewCloseBack, which points at the same view.
    target.close_back = null;

    viewCloseBack.setOnClickListener(null);
    viewCloseBack = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
