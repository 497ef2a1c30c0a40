/*
 * Binds VerificationActivity's views by id and routes clicks on four of them to its onClick method
 * through ButterKnife's Unbinder contract. The constructor fills six activity fields with required
 * views. It attaches a debouncing listener to each clickable view and keeps those views in private
 * fields. unbind must come after construction and only once: it nulls the activity's fields,
 * removes each listener and drops the saved views, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other three View fields below play
   * the same role for their views.
   */
  private View titleRightLlView;

  private View lineBackView;

  private View linearLayoutSelectView;

  private View linearLayoutSelectV2View;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view under source has the id or if the view is not the
    // given class; the quoted text names the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    View view;
    // title_right_ll is both a field and a click target, so it is found once, cast for the field
    // and saved for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'onClick'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.TV_verification = Utils.findRequiredViewAsType(source, R.id.TextView_verification, "field 'TV_verification'", TextView.class);
    target.TextView_verificationV2 = Utils.findRequiredViewAsType(source, R.id.TextView_verificationV2, "field 'TextView_verificationV2'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_select_two = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'iv_select_two'", ImageView.class);
    // line_back and the two LinearLayout_select views get listeners but no activity field, so the
    // saved View is their only reference here.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_select, "method 'onClick'");
    linearLayoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_selectV2, "method 'onClick'");
    linearLayoutSelectV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind fail instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.refresh = null;
    target.title_right_tv = null;
    target.TV_verification = null;
    target.TextView_verificationV2 = null;
    target.iv_select = null;
    target.iv_select_two = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable.
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    linearLayoutSelectView.setOnClickListener(null);
    linearLayoutSelectView = null;
    linearLayoutSelectV2View.setOnClickListener(null);
    linearLayoutSelectV2View = null;
  }
}
