/*
 * Adds nothing to AvailablePeriodsInfo; it only gives that type another name.
 */
package com.norlarix.blibaomerchant.entity;

public class AvailableFoot extends AvailablePeriodsInfo{
}
