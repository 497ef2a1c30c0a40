/*
 * Contract for a store of values keyed by an integer position, emptied all at once by clean.
 */
package com.norlarix.blibaomerchant.ui.view.decoration.cache;

public interface CacheInterface<T> {
    public T get(int position);
    public void put(int position, T t);
    public void remove(int position);
    public void clean();
}
