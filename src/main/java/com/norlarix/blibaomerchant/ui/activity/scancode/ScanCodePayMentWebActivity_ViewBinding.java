/*
 * Butter Knife binding for ScanCodePayMentWebActivity. The constructor finds the activity's views
 * inside the given source view and assigns them to its fields. It also wires the close and back
 * buttons to the activity's click method through debouncing listeners. unbind reverses this: it
 * clears the fields and removes both listeners, and it may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class ScanCodePayMentWebActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call sees null and throws.
   */
  private ScanCodePayMentWebActivity target;

  private View viewclose_back;

  /**
   * Kept only so unbind can remove its listener, because line_back has no field on the activity.
   */
  private View viewline_back;

  public ScanCodePayMentWebActivity_ViewBinding(ScanCodePayMentWebActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodePayMentWebActivity_ViewBinding(final ScanCodePayMentWebActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'dialog'", LoadingDialog.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.title_right_img = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'title_right_img'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close_back, "field 'close_back' and method 'click'");
    target.close_back = view;
    viewclose_back = view;
    // The debouncing listener ignores rapid repeat taps, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewline_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodePayMentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
    target.title_right_tv = null;
    target.title_right_img = null;
    target.title_tv = null;
    target.mWebView = null;
    target.close_back = null;
    target.mProgressBar = null;

    // Removing the listeners drops their reference to the activity, which they captured as the
    // final target.
    viewclose_back.setOnClickListener(null);
    viewclose_back = null;
    viewline_back.setOnClickListener(null);
    viewline_back = null;
  }
}
