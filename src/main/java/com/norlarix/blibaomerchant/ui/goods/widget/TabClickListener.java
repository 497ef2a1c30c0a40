/*
 * Callback for a picked sub-category tab, with its bean and position.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

public interface TabClickListener {
    void onTabItemClick(GoodsCategoryBean.SubCategoryListBean bean, int position);
}
