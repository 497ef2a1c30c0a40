/*
 * Holds an order number, its status text and an event time as a Date, all as public fields.
 */
package com.norlarix.blibaomerchant.entity;

import java.util.Date;

public class PollOrder {
    public String status;

    public String orderNum;

    public Date eventTime;
}
