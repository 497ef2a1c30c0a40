/*
 * Pairs a reason text with a selection flag for choosing among reasons.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class ReturnMoneyReason implements Serializable {
    private String reason;

    /**
     * Public, so code can set it directly without going through setSelect.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
