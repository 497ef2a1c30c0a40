/*
 * Wraps one YaxinOrder as an OldResult, and getData returns the stored order so generic result
 * handling reaches it.
 */
package com.norlarix.blibaomerchant.ui.yaxin.bean;

import com.norlarix.blibaomerchant.api.token.bean.OldResult;

public class YaxinResult extends OldResult<YaxinOrder> {

    public void setOrder(YaxinOrder order) {
        this.order = order;
    }

    public YaxinOrder getOrder() {
        return order;
    }

    private YaxinOrder order;

    @Override
    public YaxinOrder getData() {
        return order;
    }
}
