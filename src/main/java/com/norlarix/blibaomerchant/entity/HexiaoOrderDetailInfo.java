/*
 * Wraps one DataBean of order detail behind a success flag and a msg. The DataBean keeps a status,
 * a subject, several price and amount figures, the cancel shop and time, and the order and ticket
 * codes, every one as a String. The class holds these values without interpreting or computing any
 * of them.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class HexiaoOrderDetailInfo implements Serializable {
    private boolean success;
    private String msg;
    /**
     * data is null until setData is called, so a chained call such as getData().getStatus() needs
     * a null check first.
     */
    private HexiaoOrderDetailInfo.DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HexiaoOrderDetailInfo.DataBean getData() {
        return data;
    }

    public void setData(HexiaoOrderDetailInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * status is free text; nothing here maps it to a fixed set of states.
         */
        private String status;
        private String subject;
        private String originalPrice;
        /**
         * originalPrice, nowPrice and amount are separate strings, and no code here keeps amount
         * equal to nowPrice or to any sum of the other fields.
         */
        private String nowPrice;
        private String amount;
        private String discountAmount;
        /**
         * discountAmount and koubeiAmount are kept apart and never combined here.
         */
        private String koubeiAmount;
        private String cancelShop;
        /**
         * cancelTime is unparsed text in whatever format was stored.
         */
        private String cancelTime;
        /**
         * orderNo and ticketCode are independent strings with no link checked between them.
         */
        private String orderNo;
        private String ticketCode;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getKoubeiAmount() {
            return koubeiAmount;
        }

        public void setKoubeiAmount(String koubeiAmount) {
            this.koubeiAmount = koubeiAmount;
        }

        public String getCancelShop() {
            return cancelShop;
        }

        public void setCancelShop(String cancelShop) {
            this.cancelShop = cancelShop;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }
    }
}
