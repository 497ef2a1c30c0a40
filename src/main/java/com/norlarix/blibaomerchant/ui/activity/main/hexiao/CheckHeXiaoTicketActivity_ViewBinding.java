/*
 * Butter Knife view binding for CheckHeXiaoTicketActivity. The constructor finds five views in the
 * root and writes them into the activity's fields. It also attaches debouncing click listeners to
 * the back view and the continue view, and both call the activity's single click method, which
 * switches on the view id. unbind clears the fields, detaches both listeners and throws if it is
 * called twice.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class CheckHeXiaoTicketActivity_ViewBinding implements Unbinder {
  private CheckHeXiaoTicketActivity target;

  private View lineBackView;

  private View continueCheckTicketView;

  /**
   * Binding against the decor view searches the whole activity layout for each id.
   */
  public CheckHeXiaoTicketActivity_ViewBinding(CheckHeXiaoTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckHeXiaoTicketActivity_ViewBinding(final CheckHeXiaoTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw at binding time if an id is missing or has the wrong
    // view type, rather than leaving a null field.
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_hexiao_result_msg = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_result_msg, "field 'tv_hexiao_result_msg'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.lv_goods_info = Utils.findRequiredViewAsType(source, R.id.lv_goods_info, "field 'lv_goods_info'", ListView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so one fast double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The same method handles this view, and it tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_continue_check_ticket, "method 'click'");
    continueCheckTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckHeXiaoTicketActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_right_ll = null;
    target.title_tv = null;
    target.tv_hexiao_result_msg = null;
    target.iv_icon = null;
    target.lv_goods_info = null;

    // Both listeners are detached and their references dropped, so neither view keeps the activity
    // alive.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    continueCheckTicketView.setOnClickListener(null);
    continueCheckTicketView = null;
  }
}
