/*
 * Immutable event carrying a boolean flag and a list of MemberInfo.
 */
package com.norlarix.blibaomerchant.event;

import com.norlarix.blibaomerchant.entity.MemberInfo;

import java.util.List;

/**
 * 传递一个 boolean 和会员列表到其他页面
 */
public class MemberEvent {
    private boolean msg;
    private List<MemberInfo> list;

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getList.
     */
    public MemberEvent(boolean msg, List<MemberInfo> list) {
        super();
        this.msg = msg;
        this.list = list;
    }

    public boolean getMsg() {
        return msg;
    }

    public List<MemberInfo> getList() {
        return list;
    }
}
