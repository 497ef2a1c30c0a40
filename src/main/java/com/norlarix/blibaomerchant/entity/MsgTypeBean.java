/*
 * Pairs a msg_type_name with a msg_type_id, both Strings. Because the id is text, ids are matched
 * with equals rather than by numeric comparison.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class MsgTypeBean implements Serializable {
    private String msg_type_name;
    private String msg_type_id;

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }
}
