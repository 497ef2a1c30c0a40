/*
 * Connects PwdGuideActivity to its layout by looking up the title text, the right header area and
 * the WebView, then storing them in the activity's fields. It also forwards clicks on the back
 * button to the activity's onClick. unbind() reverses this and may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PwdGuideActivity_ViewBinding implements Unbinder {
  private PwdGuideActivity target;

  private View viewLineBack;

  public PwdGuideActivity_ViewBinding(PwdGuideActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PwdGuideActivity_ViewBinding(final PwdGuideActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type; the quoted name appears
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredView(source, R.id.title_right_ll, "field 'llRight'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    // Keeps a reference to the back view so unbind can detach its listener later.
    viewLineBack = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a double tap cannot close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PwdGuideActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRight = null;
    target.webView = null;

    // Removes the listener so the anonymous class stops holding the activity after unbinding.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
