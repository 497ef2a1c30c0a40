/*
 * Callback for a "more" action on a goods list item, passing the item, position and title.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;

public interface GoodsItemClickListener {
     void onMoreClick(GoodsBeanNew.PageStoreGoodsBean.ListBean bean, int itemPosition, String title);
   }
