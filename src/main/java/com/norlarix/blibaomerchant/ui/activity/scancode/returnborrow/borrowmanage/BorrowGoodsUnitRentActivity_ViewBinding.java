/*
 * Wires the activity's annotated fields and click handler to views in its layout. The constructor
 * finds each view by id and assigns it to the matching activity field. It attaches a debouncing
 * listener to the back, three unit selector and save views, and each listener forwards to the
 * activity's single onClick. unbind reverses all of this: it nulls the fields, detaches the
 * listeners and drops the activity reference, so it can run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class BorrowGoodsUnitRentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BorrowGoodsUnitRentActivity target;

  /**
   * Click views are kept so unbind can detach their listeners later.
   */
  private View backView;

  private View unitTimeView;

  private View pricingUnitView;

  private View lowerUnitView;

  private View saveView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs.
   */
  public BorrowGoodsUnitRentActivity_ViewBinding(BorrowGoodsUnitRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BorrowGoodsUnitRentActivity_ViewBinding(final BorrowGoodsUnitRentActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception naming the field when an id is missing from the
    // layout or the view has the wrong type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll'");
    target.ur_timetv0 = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_timetv0, "field 'ur_timetv0'", TextView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_money, "field 'money_et'", EditText.class);
    target.ur_timetv1 = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_timetv1, "field 'ur_timetv1'", EditText.class);
    target.ur_time1tv = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_time1tv, "field 'ur_time1tv'", TextView.class);
    target.ur_timetv2 = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_timetv2, "field 'ur_timetv2'", EditText.class);
    target.ur_time2tv = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_time2tv, "field 'ur_time2tv'", TextView.class);
    target.ur_time2type = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_ur_time2type, "field 'ur_time2type'", TextView.class);
    target.dailyRentCeilingView = Utils.findRequiredView(source, R.id.scancode_borrowgoods_dailyRentCeilingView, "field 'dailyRentCeilingView'");
    target.dailyRentCeiling = Utils.findRequiredViewAsType(source, R.id.scancode_borrowgoods_dailyRentCeiling, "field 'dailyRentCeiling'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // run, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Every listener calls the same onClick, and the activity tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.scancode_borrowgoods_ur_time, "method 'onClick'");
    unitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_borrowgoods_ur_time1View, "method 'onClick'");
    pricingUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_borrowgoods_ur_time2View, "method 'onClick'");
    lowerUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BorrowGoodsUnitRentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.title_tv = null;
    target.title_right_ll = null;
    target.ur_timetv0 = null;
    target.money_et = null;
    target.ur_timetv1 = null;
    target.ur_time1tv = null;
    target.ur_timetv2 = null;
    target.ur_time2tv = null;
    target.ur_time2type = null;
    target.dailyRentCeilingView = null;
    target.dailyRentCeiling = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    unitTimeView.setOnClickListener(null);
    unitTimeView = null;
    pricingUnitView.setOnClickListener(null);
    pricingUnitView = null;
    lowerUnitView.setOnClickListener(null);
    lowerUnitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
