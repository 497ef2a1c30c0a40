/*
 * Binds one payment-method row of a sales report from figures that arrive already computed on each
 * item, in a count or money mode fixed at construction. Unlike the count-based adapter it does no
 * division and sets no bar colour; the percentage strings are shown as they are and parsed only to
 * size the bar.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.SellReportInfo;

import java.util.List;

/**
 * Description:收银结算报表--收银方式统计
 */

public class SalesStatisticsAdapter_v2 extends MyBaseAdapter<SellReportInfo.ResultBean.ListBean> {

    private SellReportInfo.ResultBean.SalesBean statistic;
    private boolean isChecked;

    public SalesStatisticsAdapter_v2(Context context, List<SellReportInfo.ResultBean.ListBean> mDatas, SellReportInfo.ResultBean.SalesBean statistic, boolean isChecked, int layoutId) {
        super(context, mDatas, layoutId);
        this.statistic = statistic;
        this.isChecked = isChecked;
    }

    @Override
    public void convert(ViewHolder helper, SellReportInfo.ResultBean.ListBean bean) {

        if (isChecked) {//次数
            helper.setText(R.id.tv_pay_model, bean.getName());
            helper.setText(R.id.tv_total_pay, String.valueOf(bean.getCounts()));
            helper.setText(R.id.tv_pay_percent, bean.getCountsPro() + "%");
            // The count share must be a plain number string; "0.40" draws a bar of 1 so small
            // shares stay visible, while "45.80" is truncated to 45.
            if (Double.parseDouble(bean.getCountsPro()) < 1.0) {
                helper.setProgress(R.id.pb, 1);
            } else {
                helper.setProgress(R.id.pb, (int) Double.parseDouble(bean.getCountsPro()));
            }
        } else {

            helper.setText(R.id.tv_pay_model, bean.getName());
            helper.setText(R.id.tv_total_pay, "¥ " + bean.getMoneys());
            helper.setText(R.id.tv_pay_percent, bean.getMoneyPro() + "%");
            // Same floor and truncation for the money share, for example "0.75" draws 1 and
            // "62.30" draws 62.
            if (Double.parseDouble(bean.getMoneyPro()) < 1.0) {
                helper.setProgress(R.id.pb, 1);
            } else {
                helper.setProgress(R.id.pb, (int) Double.parseDouble(bean.getMoneyPro()));
            }
        }
    }
}
