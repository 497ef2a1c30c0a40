/*
 * Wraps a list of StaffPositionInfo in a Serializable holder so the whole list can travel as a
 * single object.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class WrapPositionBean implements Serializable{

    List<StaffPositionInfo> positions;

    public List<StaffPositionInfo> getPositions() {
        return positions;
    }

    public void setPositions(List<StaffPositionInfo> positions) {
        this.positions = positions;
    }
}
