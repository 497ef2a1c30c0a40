/*
 * Builds a year or month picker as rows of four cells, each row inflated from the same layout.
 * Year mode lists 2014 through DefaultConfig.MAX_YEAR. Month mode lists twelve months and greys
 * out, and disables, months after CURMONTH when the centre year is MAX_YEAR. The centre value is
 * highlighted, and a tap stores the chosen value and reports it to the listener. Content exists
 * only after setCenterYearOrMonth, which rebuilds every row each time it is called.
 */
package com.norlarix.blibaomerchant.ui.view.widgetcalendar.day_week;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.config.DefaultConfig;

public class XiaoYaSelectYearsMonth extends LinearLayout {

    private int centerYear;
    private int centerMonth;
    private boolean isYears = true;
    private LayoutInflater inflater;

    public XiaoYaSelectYearsMonth(Context context) {
        super(context);
        this.initLayout(context);
    }

    public XiaoYaSelectYearsMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLayout(context);
    }

    /**
     * 设置中心日期
     *
     * @param isYears     是否是年
     * @param centerYear  中心年
     * @param centerMonth 中心月
     * @return this
     */
    public XiaoYaSelectYearsMonth setCenterYearOrMonth(boolean isYears, int centerYear, int centerMonth) {
        this.isYears = isYears;
        this.centerYear = centerYear;
        this.centerMonth = centerMonth;
        this.resetYearsMonthView();
        return this;
    }

    /**
     * 初始化布局
     *
     * @param context context
     */
    private void initLayout(Context context) {
        this.setOrientation(VERTICAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setPadding(10, 10, 10, 10);
    }

    /**
     * 重值年和月的view
     */
    private void resetYearsMonthView() {
        this.removeAllViews();
        if (this.isYears) {
            // Rows hold four years each and a partial last row is rounded up. Example: seven years
            // give 7 / 4 = 1 full row plus one for the remainder of 3, so two rows.
            int fullYears = DefaultConfig.MAX_YEAR - 2014 + 1;
            int rem = fullYears % 4;
            int fullCount = fullYears / 4 + (rem == 0 ? 0 : 1);
            for (int i = 0; i < fullCount; i++) {
                LinearLayout yearsView = (LinearLayout) inflater.inflate(R.layout.xiaoya_select_yearsmonth_view, null);
                this.setYearsView(yearsView, i);
                this.addView(yearsView);
            }
        } else {
            // Three rows of four cells cover the twelve months, which relies on resultTvs
            // returning four cells per row.
            for (int i = 0; i < 3; i++) {
                LinearLayout monthView = (LinearLayout) inflater.inflate(R.layout.xiaoya_select_yearsmonth_view, null);
                this.setMonthView(monthView, i);
                this.addView(monthView);
            }
        }
    }

    /**
     * 设置年份
     *
     * @param yearsView yearsView
     * @param i         行号
     */
    private void setYearsView(LinearLayout yearsView, int i) {
        TextView[] tvs = this.resultTvs(yearsView);
        for (int k = 0; k < tvs.length; k++) {
            // Row i, cell k holds year 2014 + 4i + k. Example: row 1, cell 2 is 2020. Cells past
            // MAX_YEAR are blanked and made invisible.
            int year = 2014 + i * 4 + k;
            if (year <= DefaultConfig.MAX_YEAR) {
                tvs[k].setText(year + "");
                if (this.centerYear == year) {
                    tvs[k].setBackgroundResource(R.color.light_gray);
                } else {
                    tvs[k].setBackgroundResource(R.color.white);
                }
            } else {
                tvs[k].setText("");
                tvs[k].setVisibility(View.INVISIBLE);
            }
            tvs[k].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView selectTv = (TextView) v;
                    // The year is read back from the cell's text, which is set above only for
                    // cells up to MAX_YEAR.
                    centerYear = Integer.parseInt(selectTv.getText().toString());
                    if (onSelectYearsOrMonthListener != null) {
                        onSelectYearsOrMonthListener.resultSelectYear(centerYear);
                    }
                }
            });
        }
    }

    /**
     * 设置月份
     *
     * @param monthView monthView
     * @param i         行号
     */
    private void setMonthView(LinearLayout monthView, int i) {
        // Months after CURMONTH can be chosen only in years other than MAX_YEAR.
        int maxMonth = this.centerYear == DefaultConfig.MAX_YEAR ? DefaultConfig.CURMONTH : 12;
        TextView[] tvs = this.resultTvs(monthView);
        for (int k = 0; k < tvs.length; k++) {
            // Row i, cell k holds month 4i + k + 1. Example: row 2, cell 3 is 12, which reads
            // DefaultConfig.MONTHS[11] for its label.
            int month = k + 1 + i * 4;
            tvs[k].setText(DefaultConfig.MONTHS[month - 1]);
            // The number goes in the tag because the shown text is a label from
            // DefaultConfig.MONTHS, not a number that could be parsed back.
            tvs[k].setTag(month);
            if (month > maxMonth) {
                tvs[k].setTextColor(Color.GRAY);
                // Disabled cells keep their listener, but Android does not deliver clicks to a
                // disabled view.
                tvs[k].setEnabled(false);
            } else {
                tvs[k].setTextColor(Color.BLACK);
            }
            if (this.centerMonth == month) {
                tvs[k].setBackgroundResource(R.color.light_gray);
            } else {
                tvs[k].setBackgroundResource(R.color.white);
            }
            tvs[k].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView selectTv = (TextView) v;
                    centerMonth = Integer.parseInt(selectTv.getTag().toString());
                    if (onSelectYearsOrMonthListener != null) {
                        onSelectYearsOrMonthListener.resultSelectMonth(centerMonth);
                    }
                }
            });
        }
    }

    /**
     * Finds the four cells of one row by fixed ids, in left-to-right order; both setYearsView and
     * setMonthView rely on that order for their index maths.
     */
    private TextView[] resultTvs(LinearLayout linearLayout) {
        TextView tv0 = (TextView) linearLayout.findViewById(R.id.xiaoye_select_yearsmonth0);
        TextView tv1 = (TextView) linearLayout.findViewById(R.id.xiaoye_select_yearsmonth1);
        TextView tv2 = (TextView) linearLayout.findViewById(R.id.xiaoye_select_yearsmonth2);
        TextView tv3 = (TextView) linearLayout.findViewById(R.id.xiaoye_select_yearsmonth3);
        return new TextView[]{tv0, tv1, tv2, tv3};
    }

    private OnSelectYearsOrMonthListener onSelectYearsOrMonthListener;

    public void setOnSelectYearsOrMonthListener(OnSelectYearsOrMonthListener onSelectYearsOrMonthListener) {
        this.onSelectYearsOrMonthListener = onSelectYearsOrMonthListener;
    }

    /**
     * XiaoYaDayView implements this interface. Each callback receives the value already stored in
     * centerYear or centerMonth.
     */
    public interface OnSelectYearsOrMonthListener {

        /**
         * @param year 选择的年
         */
        void resultSelectYear(int year);

        /**
         * @param month 选择的月
         */
        void resultSelectMonth(int month);
    }

}
