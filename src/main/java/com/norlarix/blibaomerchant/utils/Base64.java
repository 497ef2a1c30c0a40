/*
 * Decodes a Base64 string with the platform decoder's default flags, which throws
 * IllegalArgumentException on malformed input.
 */
package com.norlarix.blibaomerchant.utils;

/**
 * Base64 解码
 */
public class Base64 {

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
