/*
 * Connects MarketingActivity to its layout by storing eight views from source in the activity's
 * fields. It also attaches debounced click listeners to right_tv and line_back, both of which
 * forward to target.click, where they are told apart by view id. unbind reverses all of this: it
 * nulls every bound field, detaches both listeners and drops the target, and it may run only once
 * per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class MarketingActivity_ViewBinding implements Unbinder {
  private MarketingActivity target;

  private View rightTvView;

  private View lineBackView;

  public MarketingActivity_ViewBinding(MarketingActivity target) {
    // Uses the window's decor view, so it must run after setContentView or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingActivity_ViewBinding(final MarketingActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // right_tv is both a field and a click source, so it is looked up untyped, then cast, and the
    // same view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'click'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingDialog'", LoadingDialog.class);
    target.rl_webView = Utils.findRequiredViewAsType(source, R.id.rl_webView, "field 'rl_webView'", LinearLayout.class);
    // status_bar_fix and bottom_height are plain View fields, so no cast is needed. The activity
    // later sets their heights.
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.bottom_height = Utils.findRequiredView(source, R.id.bottom_height, "field 'bottom_height'");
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
    MarketingActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.right_tv = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.loadingDialog = null;
    target.rl_webView = null;
    target.status_bar_fix = null;
    target.bottom_height = null;

    // Detaching the listeners stops these views from keeping the activity reachable.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
