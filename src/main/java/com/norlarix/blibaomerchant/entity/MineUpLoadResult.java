/*
 * Holds an upload result made of a success flag, a message and a list of ResultBean entries. Each
 * entry carries path strings and a nick, and every member is a plain getter or setter.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class MineUpLoadResult {


    /**
     * success : true
     * msg :
     * couponList : [{"backGroundPath":"acf698e1-62e3-4e0a-a26f-51cb4fd93f76.jpg","imgUrlPath":"acf698e1-62e3-4e0a-a26f-51cb4fd93f76.jpg","nick":""}]
     */

    private boolean success;
    private String msg;
    /**
     * couponList stays null until set, so callers must check it before iterating.
     */
    private List<ResultBean> couponList;

    /**
     * success is a primitive boolean, so a result that never set it reads as false.
     */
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

    public List<ResultBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ResultBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Besides the keys in the sample above, this class also holds headPath; any key missing from
     * the input leaves its field null.
     */
    public static class ResultBean {
        /**
         * backGroundPath : acf698e1-62e3-4e0a-a26f-51cb4fd93f76.jpg
         * imgUrlPath : acf698e1-62e3-4e0a-a26f-51cb4fd93f76.jpg
         * nick :
         */

        private String headPath;
        private String backGroundPath;
        private String imgUrlPath;
        private String nick;

        public String getHeadPath() {
            return headPath;
        }

        public void setHeadPath(String headPath) {
            this.headPath = headPath;
        }

        public String getBackGroundPath() {
            return backGroundPath;
        }

        public void setBackGroundPath(String backGroundPath) {
            this.backGroundPath = backGroundPath;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }

        public void setImgUrlPath(String imgUrlPath) {
            this.imgUrlPath = imgUrlPath;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
