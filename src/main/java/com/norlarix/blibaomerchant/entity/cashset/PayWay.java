/*
 * The outer class has no fields of its own. It only nests PayDataBean, a serializable pair of int
 * pay model and pay type codes.
 */
package com.norlarix.blibaomerchant.entity.cashset;

import java.io.Serializable;

public class PayWay implements Serializable {
    public static class PayDataBean implements Serializable {
        /**
         * Defaults to 0 until set. Zero may be hard to tell apart from a real code.
         */
        private int payModel;
        private int payType;

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
