/*
 * Shared constants for the calendar widgets: unit strings, a two-digit number format, year and
 * month bounds, display names and codes for the calendar modes, colours, and two slide animations.
 * MAX_YEAR and CURMONTH are computed once, when the class is first loaded.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.config;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.DateUtil;

public class DefaultConfig {
    public  static final String YEAR="年";
    public  static final String MONTH="月";
    public  static final String FORMAT="%02d";
    public  static final int MIN_YEAR=2014;
    /**
     * Read from DateUtil once at class load, so it does not change if the app keeps running into a
     * new year; CURMONTH works the same way.
     */
    public  static final int MAX_YEAR=DateUtil.getCurrentYear();
    public  static final int MIN_MONTH=1;
    public  static final int MAX_MONTH=12;
    public  static final int CURMONTH=DateUtil.getCurrentMonth();
    public  static final String[] MONTHS={"一","二","三","四","五","六","七","八","九","十","十一","十二"};
    /**
     * Index-aligned with CALENDARDATE_TYPE: index 1 is "周" here and "W" there, so both arrays must
     * keep the same order and length.
     */
    public  static final String[] CALENDAR_TYPE={"日","周","月","自定义"};
    public  static final String[] CALENDARDATE_TYPE={"D","W","M","C"};
    public  static final int COLOR=0x2198ea;
    public  static final int TV_NORMAL_COLOR=0xff000000;


    public static  Animation leftAnimation(Context context) {
        // leftAnimation loads slide_calendar_right. Each call returns a new Animation whose
        // duration is set to 500 ms.
        Animation leftAnimation=AnimationUtils.loadAnimation(context, R.anim.slide_calendar_right);
        leftAnimation.setDuration(500);
        return leftAnimation;
    }
    public static  Animation rightAnimation(Context context) {
        Animation rightAnimation=AnimationUtils.loadAnimation(context, R.anim.slide_calendar_left);
        rightAnimation.setDuration(500);
        return rightAnimation;
    }
}
