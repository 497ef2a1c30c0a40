/*
 * Binds NoviceGuideActivity's web page views and title bar parts to fields found by id, and routes
 * the close, back and title-right buttons to its one click method. close_back and title_right_ll
 * are both fields and click targets, so each is looked up twice, once per role. unbind clears all
 * ten fields and the three listeners, and throws if the bindings were already cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.main.novice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class NoviceGuideActivity_ViewBinding implements Unbinder {
  private NoviceGuideActivity target;

  private View viewCloseBack;

  private View viewLineBack;

  private View viewTitleRightLl;

  public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target) {
    // Searches the activity window's decor view, so the layout must already be set by the time
    // this runs. Any id missing from it makes findRequiredView throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  public NoviceGuideActivity_ViewBinding(final NoviceGuideActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.closeBack = Utils.findRequiredViewAsType(source, R.id.close_back, "field 'closeBack'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.bgTitle = Utils.findRequiredView(source, R.id.title, "field 'bgTitle'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // A second lookup of close_back, kept in viewCloseBack as a plain View so unbind can detach
    // the listener even after target.closeBack has been nulled.
    view = Utils.findRequiredView(source, R.id.close_back, "method 'click'");
    viewCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.click receives the clicked view, so it must branch on id to tell close, back and
        // title-right apart.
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
    // title_right_ll works the same way: target.title_right_ll and viewTitleRightLl point at the
    // same view.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    viewTitleRightLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoviceGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.closeBack = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.title_tv = null;
    target.title_right_ll = null;
    target.title_right_tv = null;
    target.status_bar_fix = null;
    target.bgTitle = null;
    target.divider = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // after unbinding.
    viewCloseBack.setOnClickListener(null);
    viewCloseBack = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewTitleRightLl.setOnClickListener(null);
    viewTitleRightLl = null;
  }
}
