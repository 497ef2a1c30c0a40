/*
 * Connects PushSetActivity's fields and click handling to a view tree. The four rows and tvTime
 * are both fields and click targets: each is looked up once, cast into its field and given a
 * debouncing listener that forwards to target.onClick. The radio buttons, title and right
 * container are fields only, and line_back is a click target only. unbind clears every field and
 * all six listeners once; a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PushSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind so that a repeated unbind can be detected.
   */
  private PushSetActivity target;

  /**
   * The six click views are kept here so that unbind can detach their listeners.
   */
  private View viewLineBack;

  private View viewRlVerify;

  private View viewRlReceive;

  private View viewRlPre;

  private View viewRlNo;

  private View viewTvTime;

  public PushSetActivity_ViewBinding(PushSetActivity target) {
    // Uses the window's decor view, so the layout must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public PushSetActivity_ViewBinding(final PushSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llRight'", LinearLayout.class);
    target.rbVerify = Utils.findRequiredViewAsType(source, R.id.rb_verify, "field 'rbVerify'", RadioButton.class);
    // The description names both the field and the handler method, so a lookup failure reports
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.rl_verify, "field 'rlVerify' and method 'onClick'");
    // castView fails with the given description if the found view is not a RelativeLayout.
    target.rlVerify = Utils.castView(view, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    viewRlVerify = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap cannot start two saves for
    // the same row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_receive, "field 'rlReceive' and method 'onClick'");
    target.rlReceive = Utils.castView(view, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    viewRlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rbPre = Utils.findRequiredViewAsType(source, R.id.rb_pre, "field 'rbPre'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_pre, "field 'rlPre' and method 'onClick'");
    target.rlPre = Utils.castView(view, R.id.rl_pre, "field 'rlPre'", RelativeLayout.class);
    viewRlPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onClick'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
    viewRlNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvTime is also a click target so that tapping the delay label reaches onClick, which opens
    // the time dialog.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // line_back is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PushSetActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRight = null;
    target.rbVerify = null;
    target.rlVerify = null;
    target.rbReceive = null;
    target.rlReceive = null;
    target.rbPre = null;
    target.rlPre = null;
    target.rbNo = null;
    target.rlNo = null;
    target.tvTime = null;

    // Removing the listeners stops the views from holding on to the activity through the target
    // captured in the constructor.
    viewRlVerify.setOnClickListener(null);
    viewRlVerify = null;
    viewRlReceive.setOnClickListener(null);
    viewRlReceive = null;
    viewRlPre.setOnClickListener(null);
    viewRlPre = null;
    viewRlNo.setOnClickListener(null);
    viewRlNo = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
