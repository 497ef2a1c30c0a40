/*
 * Holds one custom permission name as a string constant.
 */
package com.norlarix.blibaomerchant;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.norlarix.blibaomerchant.permission.JPUSH_MESSAGE";
  }
}
