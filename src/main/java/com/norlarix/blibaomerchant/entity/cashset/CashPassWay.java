/*
 * Groups payment channels under one pay type string. Each channel has a description, a pay model
 * and a checked marker, all kept as strings.
 */
package com.norlarix.blibaomerchant.entity.cashset;

import java.io.Serializable;
import java.util.List;

public class CashPassWay implements Serializable {
    private String payType;
    /**
     * Null until setChannels is called. The getter returns the stored list itself.
     */
    private List<CashPassWay.ChannelsBean> channels;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<CashPassWay.ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<CashPassWay.ChannelsBean> channels) {
        this.channels = channels;
    }

    public static class ChannelsBean implements Serializable {
        private String descript;
        /**
         * A string here, while PayWay.PayDataBean keeps payModel as an int, so moving values
         * between them needs parsing or formatting.
         */
        private String payModel;
        /**
         * A string, not a boolean, so checks must compare text and not test truth.
         */
        private String isChecked;

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }
    }
}
