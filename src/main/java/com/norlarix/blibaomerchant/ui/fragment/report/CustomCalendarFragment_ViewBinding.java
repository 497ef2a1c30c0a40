/*
 * Connects the fragment's annotated view fields to the inflated layout and later releases them.
 * The constructor looks up each id in the source view, checks its type and stores the view in the
 * fragment's field, so the layout must contain every one of these ids. unbind clears those fields
 * and the stored target.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norlarix.blibaomerchant.R;

public class CustomCalendarFragment_ViewBinding implements Unbinder {
  private CustomCalendarFragment target;

  public CustomCalendarFragment_ViewBinding(CustomCalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field given in the text, when an id is missing or
    // the view has another type.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomCalendarFragment target = this.target;
    // A second call finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextCurrentDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mCalendarLayout = null;
    target.commit = null;
  }
}
