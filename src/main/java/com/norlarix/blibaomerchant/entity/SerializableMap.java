/*
 * Declares an empty Serializable type. Despite its name, it holds no map and no fields.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class SerializableMap implements Serializable {

}
