/*
 * Holds the view references of one coupon list row, so an adapter can fill them when binding
 * without searching the layout again. They cover several text views, three image views, a layout
 * for the more action and a line chart from the com.jn.chart library. All lookups run once, in the
 * constructor.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jn.chart.charts.LineChart;
import com.norlarix.blibaomerchant.R;

class CouponHolder extends RecyclerView.ViewHolder {
    public TextView mTvUnit;
    public LinearLayout mLlMore;
    public TextView mTvHead;
    public TextView mTvMonths;
    public ImageView mView;
    public TextView mTvLed;
    public TextView mTvVerification;
    public TextView mTvWhen;
    public LineChart mLineChart;
    public ImageView mImageRed;
    public ImageView mImageBule;

    //初始化view
    public CouponHolder(View itemView) {
        // Each cast assumes the ID exists in the row's layout with that view type. A missing ID
        // leaves the field null, and a different view type throws ClassCastException here.
        super(itemView);
        mView=(ImageView)itemView.findViewById(R.id.view);
        mTvHead=(TextView)itemView.findViewById(R.id.tv_item_head);
        mTvMonths=(TextView)itemView.findViewById(R.id.tv_item_months);
        mTvWhen=(TextView)itemView.findViewById(R.id.tv_item_when);
        mTvLed=(TextView)itemView.findViewById(R.id.tv_led_coupon);
        mTvUnit=(TextView)itemView.findViewById(R.id.tv_unit);
        mTvVerification=(TextView)itemView.findViewById(R.id.tv_verification_coupon);
        mTvWhen=(TextView)itemView.findViewById(R.id.tv_item_when);
        //绑定更多
        mLlMore=(LinearLayout)itemView.findViewById(R.id.ll_more);
        mImageRed=(ImageView)itemView.findViewById(R.id.image_red);
        mImageBule=(ImageView)itemView.findViewById(R.id.image_bule);
        mLineChart=(LineChart)itemView.findViewById(R.id.lineChart);

    }
}
