/*
 * Immutable cashier summary row holding a name, a count, a money value and a row type.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class CashierBean implements Serializable {
    /**
     * No setters exist, so all four values are fixed by the constructor. type is the constructor's
     * last parameter even though it is declared first here.
     */
    private int type;
    private String name;
    private String count;
    private String money;

    /**
     * type: 1 header row, 2 part refund, 3 whole refund, 4 total row, 0 plain row.
     */
    public CashierBean(String name, String count, String money, int type) {
        this.name = name;
        this.count = count;
        this.money = money;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
