/*
 * Declares an empty Serializable type with no fields or behaviour of its own.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class QueueNumberMachineInfo implements Serializable {

}
