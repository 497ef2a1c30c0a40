/*
 * A generic serializable pair of key and value, plus an int isSpec, all fixed at construction
 * since the class has no setters.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;

public class Node<K, V> implements Serializable {
    private K key;
    private V value;
    private int isSpec;

    /**
     * This constructor leaves isSpec at its default of 0.
     */
    public Node(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public Node(K key, V value, int isSpec) {
        this.key = key;
        this.value = value;
        this.isSpec = isSpec;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    public int getIsSpec() {
        return isSpec;
    }
}
