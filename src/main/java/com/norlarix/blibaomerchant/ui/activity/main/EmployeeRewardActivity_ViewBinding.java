/*
 * ButterKnife binding for EmployeeRewardActivity, shaped like the V2 binding but covering only
 * five fields: the title, WebView, progress bar, loading dialog and close_back. Clicks on both
 * close_back and line_back go to the activity's click method. unbind clears those fields and
 * listeners and throws on a second call.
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

public class EmployeeRewardActivity_ViewBinding implements Unbinder {
  private EmployeeRewardActivity target;

  private View closeBackView;
  private View lineBackView;

  public EmployeeRewardActivity_ViewBinding(EmployeeRewardActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeRewardActivity_ViewBinding(final EmployeeRewardActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    View view = Utils.findRequiredView(source, R.id.close_back, "field 'close_back' and method 'click'");
    target.close_back = view;
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // line_back is looked up only for its click handler; lineBackView keeps it so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeRewardActivity target = this.target;
    // A null target means unbind already ran, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.dialog = null;
    target.close_back = null;

    closeBackView.setOnClickListener(null);
    closeBackView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
