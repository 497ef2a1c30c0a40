/*
 * Carries a single print flag through a getter and setter; a new instance reads false because Java
 * defaults booleans to false.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class KoubeiPrintBean implements Serializable {
    private boolean print;

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }
}
