/*
 * Attaches the verification result screen's views and click handlers to a VeryResultActivity, and
 * detaches them again. The constructor finds five views by id and writes them into the activity's
 * fields. It sends clicks on line_back and tv_continue_check_ticket to the activity's single
 * OnClick, which tells the two apart by view id. The two clickable views are kept here so that
 * unbind can clear their listeners after it nulls the fields.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class VeryResultActivity_ViewBinding implements Unbinder {
  private VeryResultActivity target;

  private View lineBackView;

  private View continueCheckTicketView;

  public VeryResultActivity_ViewBinding(VeryResultActivity target) {
    // The decor view serves as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VeryResultActivity_ViewBinding(final VeryResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // which names the field in the message.
    target.ivVeryStatus = Utils.findRequiredViewAsType(source, R.id.iv_very_status, "field 'ivVeryStatus'", ImageView.class);
    target.tvVeryStatus = Utils.findRequiredViewAsType(source, R.id.tv_very_status, "field 'tvVeryStatus'", TextView.class);
    target.tvVeryMsg = Utils.findRequiredViewAsType(source, R.id.tv_very_msg, "field 'tvVeryMsg'", TextView.class);
    target.tvVeryName = Utils.findRequiredViewAsType(source, R.id.tv_very_name, "field 'tvVeryName'", TextView.class);
    target.llVeryName = Utils.findRequiredViewAsType(source, R.id.ll_very_name, "field 'llVeryName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'OnClick'");
    // Stored so that unbind can detach this listener.
    lineBackView = view;
    // Debouncing drops rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_check_ticket, "method 'OnClick'");
    // Stored for the same reason as lineBackView.
    continueCheckTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VeryResultActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVeryStatus = null;
    target.tvVeryStatus = null;
    target.tvVeryMsg = null;
    target.tvVeryName = null;
    target.llVeryName = null;

    // Clearing listeners removes the last references from these views back to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    continueCheckTicketView.setOnClickListener(null);
    continueCheckTicketView = null;
  }
}
