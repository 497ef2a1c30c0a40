/*
 * Shows store entries in a list. The base adapter asks for the row layout and for one holder per
 * row, and each holder fills in the store's nickname and shop code. The holder's two view fields
 * are filled by the matching view-binding class.
 */
package com.norlarix.blibaomerchant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.StoreManage;

import java.util.List;

public class StoreManageAdapter extends DefaultAdapter<StoreManage.ListBean> {


    public StoreManageAdapter(List<StoreManage.ListBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new StoreManageHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_store_manage;
    }

    public class StoreManageHolder extends BaseHolder<StoreManage.ListBean> {

        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_number)
        TextView tvShopNumber;

        public StoreManageHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void setData(StoreManage.ListBean data, int position) {
            tvShopName.setText(data.nick);
            // TextUtils.isEmpty treats null and "" alike, so a store with no code shows the label
            // followed by a no-data placeholder.
            if (TextUtils.isEmpty(data.shop_code)) {
                tvShopNumber.setText("店铺编码：暂无数据");
            } else {
                tvShopNumber.setText("店铺编码：" + data.shop_code);
            }


        }
    }
}
