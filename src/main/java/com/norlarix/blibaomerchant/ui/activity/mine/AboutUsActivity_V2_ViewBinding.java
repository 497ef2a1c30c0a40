/*
 * Wires AboutUsActivity_V2's annotated fields and click handler to views in its layout, as Butter
 * Knife does. The constructor looks up each required view by id, stores it in the activity's
 * field, and gives the two clickable rows a debouncing listener that forwards to click(View).
 * Those two rows are kept here so that unbind can detach their listeners. unbind clears every
 * field and listener and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AboutUsActivity_V2_ViewBinding implements Unbinder {
  private AboutUsActivity_V2 target;

  private View rlContractUsView;
  private View rlVersionUpdateView;

  @UiThread
  public AboutUsActivity_V2_ViewBinding(AboutUsActivity_V2 target) {
    // With no source view given, lookups search the whole window from its decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_V2_ViewBinding(final AboutUsActivity_V2 target, View source) {
    this.target = target;

    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_contract_us, "method 'click'");
    rlContractUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_update, "method 'click'");
    rlVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity_V2 target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionName = null;
    target.tvNew = null;
    target.tvNewVersion = null;
    target.ivArrow = null;

    rlContractUsView.setOnClickListener(null);
    rlContractUsView = null;
    rlVersionUpdateView.setOnClickListener(null);
    rlVersionUpdateView = null;
  }
}
