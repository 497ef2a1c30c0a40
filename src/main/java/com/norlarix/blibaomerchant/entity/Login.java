/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.norlarix.blibaomerchant.entity;

public interface Login {
}
