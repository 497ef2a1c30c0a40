/*
 * HashMap for request parameters that drops null keys with an error log and stores null values as
 * an empty string.
 */
package com.norlarix.blibaomerchant.utils;

import android.util.Log;

import java.util.HashMap;

public class ParamsMap<K, V> extends HashMap<K, V>
{
    @Override
    public V put(K key, V value)
    {
        if (key == null)
        {
            Log.e("ParamsMap", "ParamsMap 的 key 为null");
            // The null key is never stored; the given value is returned.
            return value;
        }
        if (value == null)
        {
            value = (V)"";
        }
        return super.put(key, value);
    }
}
