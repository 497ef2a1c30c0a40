/*
 * Row holder that looks up its nine child views once, when it is created. Binding code can then
 * set them through the public fields without searching the layout each time.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.image.RoundSmartImageView;

@SuppressWarnings("ALL")
class TradeOrderHolder extends RecyclerView.ViewHolder {
    public ImageView mView;
    public TextView mTvHead;
    public TextView mTvMonths;
    public TextView mTvWhen;
    /**
     * Despite the mTv prefix, this field holds a rounded image view, not a text view.
     */
    public RoundSmartImageView mTvImage;
    public TextView mTvAmount;
    public TextView mTvSucceed;
    public LinearLayout mLlMore;
    public LinearLayout mLlContent;

    public TradeOrderHolder(View itemView) {
        super(itemView);
        // Each lookup expects the row layout to contain that id. If an id is not in the layout,
        // its field stays null.
        mView = itemView.findViewById(R.id.view);
        mTvHead = itemView.findViewById(R.id.tv_item_head);
        mTvMonths = itemView.findViewById(R.id.tv_item_months);
        mTvWhen = itemView.findViewById(R.id.tv_item_when);
        mTvImage = itemView.findViewById(R.id.image);
        mTvAmount = itemView.findViewById(R.id.tv_item_amount);
        mTvSucceed = itemView.findViewById(R.id.tv_item_succeed);
        mLlMore = itemView.findViewById(R.id.ll_more);
        mLlContent = itemView.findViewById(R.id.ll_content);
    }
}
