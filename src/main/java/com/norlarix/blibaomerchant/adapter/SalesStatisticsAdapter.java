/*
 * Fills each row of a list with one payment method's share of a cash-settlement sales report. Each
 * row shows the method's name, its total, its percentage of the overall figure and a progress bar
 * tinted by payment type. The constructor fixes the report totals and the count-or-amount mode,
 * and convert reads them for every row, so all rows are measured against the same denominator. In
 * count mode the share is the method's order count over the report's order count. Otherwise it is
 * the method's cash value over the report's order money, which is held as a string and parsed on
 * each use.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Description: 收银结算报表--收银方式统计
 */

public class SalesStatisticsAdapter extends MyBaseAdapter<CollectMoneyReportInfo.ResultBean.CashMethodBean> {

    /**
     * Chosen once at construction: true shows order counts and count shares, false shows money
     * amounts and money shares, so showing the other mode needs a new adapter.
     */
    private boolean isChecked;

    /**
     * Report-wide totals that every row's percentage divides by; convert reads it on each call, so
     * it must be set whenever rows are bound.
     */
    private CollectMoneyReportInfo.ResultBean.SaleStaticBean statistic;

    /**
     * Kept to reach Resources for the progress bar drawables chosen in convert.
     */
    private Context mContext;

    /**
     * The context, list and layout id go to the base adapter; statistic and isChecked are stored
     * here and read by convert for each row.
     */
    public SalesStatisticsAdapter(Context mContext, List<CollectMoneyReportInfo.ResultBean.CashMethodBean> mDatas, CollectMoneyReportInfo.ResultBean.SaleStaticBean statistic, boolean isChecked, int viewLayoutId) {
        super(mContext, mDatas, viewLayoutId );
        this.mContext = mContext;
        this.statistic = statistic;
        this.isChecked = isChecked;
    }

    /**
     * Binds one payment-method row: the three text views first, then the bar length, then the bar
     * drawable. The two branches differ only in numerator, denominator and the total text.
     */
    @Override
    public void convert(ViewHolder helper, CollectMoneyReportInfo.ResultBean.CashMethodBean bean) {

        // Count mode: the casts to double keep the division from truncating before scaling, so 3
        // of 8 orders gives 0.375 × 100 = 37.5.
        if (isChecked) {
            //按笔数统计
            double countRatio = ((double) bean.getOrderCounts() / (double) statistic.getOrderCounts()) * 100;
            // The pattern always gives at least one integer digit and exactly two decimals, so
            // 37.5 formats as "37.50" and 0.5 as "0.50". The US symbols keep the decimal separator
            // a dot, which the Double.parseDouble call below needs; a comma separator from another
            // default locale would not parse.
            DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String num = df.format(countRatio);
            helper.setText(R.id.tv_pay_model, bean.getCashName());
            // The total column is the bare order count, and the percent label adds a trailing
            // percent sign, for example 3 and "37.50%".
            helper.setText(R.id.tv_total_pay, String.valueOf(bean.getOrderCounts()));
            helper.setText(R.id.tv_pay_percent, num + "%");
            // Shares below one percent, such as 1 of 200 orders giving "0.50", are still drawn at
            // length 1 so the method stays visible on the bar. The test uses the rounded
            // two-decimal text, not the raw ratio.
            if (Double.parseDouble(num) < 1.0) {
                helper.setProgress(R.id.pb, 1);
            } else {
                // Otherwise the raw ratio is recomputed and truncated by the int cast, so 37.5
                // draws a bar of 37 while the label reads 37.50%.
                helper.setProgress(R.id.pb, (int)(((double) bean.getOrderCounts() / (double) statistic.getOrderCounts()) * 100));
            }

            // Maps the cash type to a bar drawable, and several types share one; for example 1,
            // 31, 401 and 1001 all use progressbar_color1. The same table is repeated in the
            // amount branch, so a change to one mapping has to be made in both to keep the two
            // modes coloured alike.
            switch (bean.getCashType()) {

                case 1:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 0:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color12));
                    break;

                case 11:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color3));
                    break;

                case 9:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color11));
                    break;

                case 50:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 20:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color9));
                    break;

                case 21:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 31:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 401:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 402:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 5201:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 5202:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 1000:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1001:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1002:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1004:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color5));
                    break;

                case 1005:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color4));
                    break;

                case 1006:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color2));
                    break;

                case 1007:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color10));
                    break;

                case 1008:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color7));
                    break;

                case 1009:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color8));
                    break;

                case 1010:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1011:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1012:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color13));
                    break;

                case 1013:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1014:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1015:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1016:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 301:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                // Any cash type not listed above gets the same drawable as types 50, 1000, 1002,
                // 1015 and 1016.
                default:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
            }

        } else {

            // Amount mode parses the report's order money from its string form, divides the
            // method's cash value by it and formats with the same two-decimal US pattern, so 250
            // of 1000 gives 25.0 and the text "25.00". An order money string that is not a plain
            // number makes Double.parseDouble throw NumberFormatException.
            String payPercent = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((bean.getCashValue() / Double.parseDouble(statistic.getOrderMoney())) * 100);
            helper.setText(R.id.tv_pay_model, bean.getCashName());
            // The amount label is the yuan sign, a space and String.valueOf of the cash value,
            // without the two-decimal pattern used for the percentage.
            helper.setText(R.id.tv_total_pay, "¥ " + String.valueOf(bean.getCashValue()));
            helper.setText(R.id.tv_pay_percent, payPercent + "%");
            // Same one-percent floor as count mode, tested on the formatted text rather than the
            // raw ratio.
            if (Double.parseDouble(payPercent) < 1.0) {
                helper.setProgress(R.id.pb, 1);
            } else {
                // Parses the order money a second time and truncates the scaled ratio with the int
                // cast, so 25.0 draws a bar of 25.
                helper.setProgress(R.id.pb, (int)((bean.getCashValue() / Double.parseDouble(statistic.getOrderMoney())) * 100));
            }

            // Same cash-type-to-drawable table as in count mode; keep both switches in step.
            switch (bean.getCashType()) {

                case 1:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 0:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color12));
                    break;

                case 11:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color3));
                    break;

                case 9:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color11));
                    break;

                case 50:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 20:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color9));
                    break;

                case 21:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 31:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 401:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 402:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 5201:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 5202:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color14));
                    break;

                case 1000:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1001:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1002:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1004:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color5));
                    break;

                case 1005:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color4));
                    break;

                case 1006:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color2));
                    break;

                case 1007:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color10));
                    break;

                case 1008:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color7));
                    break;

                case 1009:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color8));
                    break;

                case 1010:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1011:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1012:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color13));
                    break;

                case 1013:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1014:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                case 1015:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 1016:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
                    break;

                case 301:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color1));
                    break;

                // Unlisted cash types fall back to progressbar_color6, as in count mode.
                default:
                    helper.setProgressColor(R.id.pb, mContext.getResources().getDrawable(R.drawable.progressbar_color6));
            }
        }
    }
}
