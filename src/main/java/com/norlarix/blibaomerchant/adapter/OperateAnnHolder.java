/*
 * Holds the views of one row: a vertical image, a header, month and day texts, a detail, a result
 * text and a "view more" container. Each view is looked up once in the constructor, so binding
 * code reads the fields directly without repeated findViewById calls.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

class OperateAnnHolder extends RecyclerView.ViewHolder {
    public ImageView mView;               // 竖状视图
    public TextView mTvHead;              // 头部信息
    public TextView mTvMonths;            // 日期(月份)
    public TextView mTvWhen;              // 日期(日)
    public TextView mTvDetail;            // 详细
    public TextView mTvSucceed;           // 是否成功
    public LinearLayout mLlMore;          // 查看更多

    /**
     * The given view should contain all seven ids. findViewById returns null for a missing id, so
     * that field would stay null without an error at this point.
     */
    public OperateAnnHolder(View view) {
        super(view);
        mView = (ImageView) view.findViewById(R.id.view);
        mTvHead = (TextView) view.findViewById(R.id.tv_item_head);
        mTvMonths = (TextView) view.findViewById(R.id.tv_item_months);
        mTvWhen = (TextView) view.findViewById(R.id.tv_item_when);
        mTvDetail = (TextView) view.findViewById(R.id.tv_item_detail);
        mTvSucceed = (TextView) view.findViewById(R.id.tv_item_succeed);
        mLlMore = (LinearLayout) view.findViewById(R.id.ll_more);
    }
}
