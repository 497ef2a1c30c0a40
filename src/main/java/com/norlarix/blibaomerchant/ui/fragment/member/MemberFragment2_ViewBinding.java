/*
 * Connects a MemberFragment2 to its inflated layout: the constructor looks up every view the
 * fragment keeps in a field, assigns those fields, and routes each of nine clickable ids to the
 * fragment's click method. References to the clickable views are kept so that unbind can remove
 * their listeners. unbind then clears the fragment's fields and the binding's own references, and
 * it may run only once.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class MemberFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private MemberFragment2 target;

  /**
   * Each view field holds one clickable view, so unbind can detach its listener without another
   * lookup.
   */
  private View viewFormToday;

  private View viewFormYesterday;

  private View viewFormWeek;

  private View viewFormMonth;

  private View viewCalendarOrange;

  private View viewStartDateLl;

  private View viewEndDateLl;

  private View viewQuery;

  private View viewCloseTime;

  /**
   * Must run after the layout is inflated; source is the root searched for every id.
   */
  public MemberFragment2_ViewBinding(MemberFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source, and casts the found view to the given class.
    target.increaseMember_tv = Utils.findRequiredViewAsType(source, R.id.increaseMember_tv, "field 'increaseMember_tv'", TextView.class);
    target.cumulativeMember_tv = Utils.findRequiredViewAsType(source, R.id.cumulativeMember_tv, "field 'cumulativeMember_tv'", TextView.class);
    target.rechargeCounts_tv = Utils.findRequiredViewAsType(source, R.id.rechargeCounts_tv, "field 'rechargeCounts_tv'", TextView.class);
    target.rechargePrice_tv = Utils.findRequiredViewAsType(source, R.id.rechargePrice_tv, "field 'rechargePrice_tv'", TextView.class);
    target.givePrice_tv = Utils.findRequiredViewAsType(source, R.id.givePrice_tv, "field 'givePrice_tv'", TextView.class);
    target.consumptionMember_tv = Utils.findRequiredViewAsType(source, R.id.consumptionMember_tv, "field 'consumptionMember_tv'", TextView.class);
    target.consumptionPrice_tv = Utils.findRequiredViewAsType(source, R.id.consumptionPrice_tv, "field 'consumptionPrice_tv'", TextView.class);
    target.perConsumption_tv = Utils.findRequiredViewAsType(source, R.id.perConsumption_tv, "field 'perConsumption_tv'", TextView.class);
    // The loadingDialog field is bound to the id loadingdialog2, whose name differs from the
    // field.
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog2, "field 'loadingDialog'", LoadingDialog.class);
    target.tv_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    // Plain View fields use findRequiredView, since no cast is needed.
    target.view_yesterday = Utils.findRequiredView(source, R.id.view_yesterday, "field 'view_yesterday'");
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.view_month = Utils.findRequiredView(source, R.id.view_month, "field 'view_month'");
    target.view_today = Utils.findRequiredView(source, R.id.view_today, "field 'view_today'");
    target.view_week = Utils.findRequiredView(source, R.id.view_week, "field 'view_week'");
    target.view_calendar = Utils.findRequiredView(source, R.id.view_calendar, "field 'view_calendar'");
    target.query_date_ll = Utils.findRequiredViewAsType(source, R.id.query_date_ll, "field 'query_date_ll'", FrameLayout.class);
    // The fields startDate_tv and endDate_tv are bound to the ids startDate and endDate.
    target.startDate_tv = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate_tv'", TextView.class);
    target.endDate_tv = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_today, "method 'click'");
    viewFormToday = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick; every
    // listener here calls the same click method, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_yesterday, "method 'click'");
    viewFormYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_week, "method 'click'");
    viewFormWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_month, "method 'click'");
    viewFormMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The calendar, picker, query and close buttons are wired exactly like the tabs.
    view = Utils.findRequiredView(source, R.id.calendar_orange, "method 'click'");
    viewCalendarOrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startDate_ll, "method 'click'");
    viewStartDateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate_ll, "method 'click'");
    viewEndDateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'click'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_time, "method 'click'");
    viewCloseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first.
    MemberFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views after unbind; touching one of them
    // afterward throws NullPointerException.
    target.increaseMember_tv = null;
    target.cumulativeMember_tv = null;
    target.rechargeCounts_tv = null;
    target.rechargePrice_tv = null;
    target.givePrice_tv = null;
    target.consumptionMember_tv = null;
    target.consumptionPrice_tv = null;
    target.perConsumption_tv = null;
    target.loadingDialog = null;
    target.tv_yesterday = null;
    target.tv_today = null;
    target.tv_week = null;
    target.view_yesterday = null;
    target.tv_month = null;
    target.view_month = null;
    target.view_today = null;
    target.view_week = null;
    target.view_calendar = null;
    target.query_date_ll = null;
    target.startDate_tv = null;
    target.endDate_tv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    viewFormToday.setOnClickListener(null);
    viewFormToday = null;
    viewFormYesterday.setOnClickListener(null);
    viewFormYesterday = null;
    viewFormWeek.setOnClickListener(null);
    viewFormWeek = null;
    viewFormMonth.setOnClickListener(null);
    viewFormMonth = null;
    viewCalendarOrange.setOnClickListener(null);
    viewCalendarOrange = null;
    viewStartDateLl.setOnClickListener(null);
    viewStartDateLl = null;
    viewEndDateLl.setOnClickListener(null);
    viewEndDateLl = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewCloseTime.setOnClickListener(null);
    viewCloseTime = null;
  }
}
