/*
 * Connects AbnormalOrderActivity to its layout by finding the tab host, WebView, progress bar,
 * loading dialog and status bar spacer, then assigning them to the activity's fields. It also
 * routes back button clicks to click(). These fields must be bound before initView uses them.
 * unbind() clears every field and the listener, and fails if called twice.
 */
package com.norlarix.blibaomerchant.ui.activity.main.abnormal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.XTabHost;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class AbnormalOrderActivity_ViewBinding implements Unbinder {
  private AbnormalOrderActivity target;

  private View viewLineBack;

  public AbnormalOrderActivity_ViewBinding(AbnormalOrderActivity target) {
    // Searches from the window's decor view, so all five ids and the back button must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalOrderActivity_ViewBinding(final AbnormalOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view is not of the requested class,
    // naming the field in the message.
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabHost'", XTabHost.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    // The description names the target method, so a missing back view reports which handler could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    // Stored only so unbind can remove the listener.
    viewLineBack = view;
    // Debouncing ignores a repeat click while one is being handled, so click() runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.dialog = null;
    target.status_bar_fix = null;

    // Detaching the listener drops its reference to the activity after unbinding.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
