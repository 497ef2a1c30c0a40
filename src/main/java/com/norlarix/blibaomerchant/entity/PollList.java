/*
 * Wraps a list of PollOrder entries in the public field jsonInfo, with no accessors.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.List;

public class PollList {
    public List<PollOrder> jsonInfo;
}
