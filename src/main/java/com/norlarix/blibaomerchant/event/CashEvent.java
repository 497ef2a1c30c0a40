/*
 * Pairs a CashierStatistics object with a list of strings. Both are kept by reference, so changing
 * the list after setList changes what getList returns.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.statistics.CashierStatistics;
import java.util.List;

public class CashEvent {
    private CashierStatistics cashierStatistics;
    private List<String> list;

    public CashierStatistics getCashierStatistics() {
        return cashierStatistics;
    }

    public void setCashierStatistics(CashierStatistics cashierStatistics) {
        this.cashierStatistics = cashierStatistics;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
