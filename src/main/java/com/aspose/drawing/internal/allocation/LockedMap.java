/*
 * Wraps a HashMap so lookups take the read side and changes take the write side of one LockPair,
 * each released in a finally block even when the map call throws. size, values and iterator read
 * the map without the lock, and values and iterator return the HashMap's live views.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.concurrency.LockPair;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LockedMap<TKey, TValue> implements Iterable<Map.Entry<TKey, TValue>> {
    private final HashMap<TKey, TValue> map;
    private final LockPair lock;

    public LockedMap() {
        this.map = new HashMap<TKey, TValue>();
        this.lock = new LockPair();
    }

    public final int size() {
        return map.size();
    }

    public final Collection<TValue> values() {
        return this.map.values();
    }

    public final TValue get(TKey key) {
        this.lock.acquireRead();
        try {
           return this.map.get(key);
        } finally {
            this.lock.releaseRead();
        }
    }

    public final void put(TKey key, TValue value) {
        this.lock.acquireWrite();
        try {
           this.map.put(key, value);
        } finally {
            this.lock.releaseWrite();
        }
    }

    public final void clear() {
        this.lock.acquireWrite();
        try {
            this.map.clear();
        } finally {
            this.lock.releaseWrite();
        }
    }

    public final boolean containsKey(TKey key) {
        this.lock.acquireRead();
        try {
            return this.map.containsKey(key);
        } finally {
            this.lock.releaseRead();
        }
    }

    /**
     * Same locked write as put.
     */
    public final void store(TKey key, TValue value) {
        this.lock.acquireWrite();
        try {
            this.map.put(key, value);
        } finally {
            this.lock.releaseWrite();
        }
    }

    public final boolean remove(TKey key) {
        this.lock.acquireWrite();
        try {
            // True only when the key held a non-null value; a key mapped to null is removed yet
            // reports false.
            return this.map.remove(key) != null;
        } finally {
            this.lock.releaseWrite();
        }
    }

    /**
     * Locked lookup identical to get, but not final, unlike the other accessors.
     */
    public TValue find(TKey key)
    {
        this.lock.acquireRead();
        try {
            return this.map.get(key);
        } finally {
            this.lock.releaseRead();
        }
    }

    public final boolean tryPut(TKey key, TValue value) {
        try {
            // Reports false only when store throws ArgumentException; otherwise any existing value
            // is replaced and true is returned.
            this.store(key, value);
        } catch (ArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public Iterator<Map.Entry<TKey, TValue>> iterator() {
        // The HashMap iterator throws ConcurrentModificationException if the map changes
        // structurally during iteration, so removals must wait until the loop ends, as WeakCache
        // does.
        return map.entrySet().iterator();
    }
}
