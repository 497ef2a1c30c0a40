/*
 * Serializable response for a photo list: a success value, a message and image entries, each with
 * an id, a remote url, a local url and a choose flag.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class ChoosePhotoInfo implements Serializable {
    /**
     * success is a string here rather than a boolean, so testing it means comparing text, and an
     * unset value is null, not false.
     */
    private String success;
    private List<DatasBean> datas;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One image entry. The local and remote urls are separate fields, and setting one does not
     * change the other.
     */
    public static class DatasBean implements Serializable {
        private String image_id;
        /**
         * The choose flag starts false. Setters touch only their own entry, so nothing here limits
         * how many entries are chosen at once.
         */
        private boolean choose;
        private String image_url_local;
        private String image_url;

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getImage_url_local() {
            return image_url_local;
        }

        public void setImage_url_local(String image_url_local) {
            this.image_url_local = image_url_local;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
