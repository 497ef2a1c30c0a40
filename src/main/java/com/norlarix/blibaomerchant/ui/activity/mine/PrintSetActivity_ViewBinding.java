/*
 * Connects PrintSetActivity's view fields and click handling to a view tree. The constructor looks
 * up each required view by id and stores it in the matching activity field. Clicks on the four ids
 * are routed to target.onClick through debouncing listeners. unbind reverses all of this once; a
 * second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class PrintSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, which is how a repeated unbind is detected.
   */
  private PrintSetActivity target;

  /**
   * The four click views are kept here only so that unbind can detach their listeners.
   */
  private View viewLineBack;

  private View viewOpenFront;

  private View viewOpenVerify;

  private View viewOpenRefund;

  public PrintSetActivity_ViewBinding(PrintSetActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrintSetActivity_ViewBinding(final PrintSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llRight'", LinearLayout.class);
    target.scOpenFront = Utils.findRequiredViewAsType(source, R.id.sc_open_front, "field 'scOpenFront'", SwitchCompat.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", RelativeLayout.class);
    target.scOpenVerify = Utils.findRequiredViewAsType(source, R.id.sc_open_verify, "field 'scOpenVerify'", SwitchCompat.class);
    // divide is declared as a plain View, so no cast is needed.
    target.divide = Utils.findRequiredView(source, R.id.view_divide, "field 'divide'");
    target.scOpenRefund = Utils.findRequiredViewAsType(source, R.id.sc_open_refund, "field 'scOpenRefund'", SwitchCompat.class);
    // line_back and the three switch rows are click targets only and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // toggle a switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_open_front, "method 'onClick'");
    viewOpenFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_open_verify, "method 'onClick'");
    viewOpenVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_open_refund, "method 'onClick'");
    viewOpenRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrintSetActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRight = null;
    target.scOpenFront = null;
    target.etNumber = null;
    target.llNum = null;
    target.scOpenVerify = null;
    target.divide = null;
    target.scOpenRefund = null;

    // Removing the listeners stops the views from holding on to the activity through the target
    // captured in the constructor.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewOpenFront.setOnClickListener(null);
    viewOpenFront = null;
    viewOpenVerify.setOnClickListener(null);
    viewOpenVerify = null;
    viewOpenRefund.setOnClickListener(null);
    viewOpenRefund = null;
  }
}
