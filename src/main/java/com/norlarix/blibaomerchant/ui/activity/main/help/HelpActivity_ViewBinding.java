/*
 * Wires HelpActivity's fields to the views in its layout and sends taps on close_back and
 * line_back to the activity's click method. The two-argument constructor looks up each view by id
 * under source, and a missing view makes the lookup fail. The one-argument form searches the
 * activity's whole decor view. The clickable views are kept in fields so that unbind can detach
 * their listeners; unbind also nulls every bound field and the target.
 */
package com.norlarix.blibaomerchant.ui.activity.main.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewCloseBack;

  private View viewLineBack;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.close_back = Utils.findRequiredView(source, R.id.close_back, "field 'close_back'");
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    // close_back is looked up a second time to attach the click handler; DebouncingOnClickListener
    // filters out rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.close_back, "method 'click'");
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
    HelpActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.title_tv = null;
    target.close_back = null;
    target.dialog = null;
    target.status_bar_fix = null;

    // Listeners are detached so the views no longer hold a reference to the activity.
    viewCloseBack.setOnClickListener(null);
    viewCloseBack = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
