package com.aspose.drawing.internal.cache2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps int ids to weak references, so registered objects can still be collected. All map access
 * holds lock.
 */
class ObjectRegistry {
    private final static HashMap<Integer, WeakReference<Object>> references = new HashMap<Integer, WeakReference<Object>>();
    private final static Object lock = new Object();
    private static int nextId = 0;
    private static BigInteger totalRegistered = BigInteger.ZERO;
    private static long lastPruneTime = 0l;

    /**
     * Limits full scans to registries over 100 entries, at most one every 100 ms.
     */
    private static boolean shouldPrune() {
        return references.size() > 100 && System.currentTimeMillis() - lastPruneTime > 100l;
    }

    /**
     * Caller must hold lock. Keys are collected first because removing while iterating the entry
     * set would throw ConcurrentModificationException.
     */
    private static void prune() {
        ArrayList<Integer> removeIndexes = new ArrayList<Integer>();
        for (Map.Entry<Integer, WeakReference<Object>> entry : references.entrySet()) {
            if (entry.getValue().get() == null) {
                removeIndexes.add(entry.getKey());
            }
        }

        for (Integer index : removeIndexes) {
            references.remove(index);
        }

        lastPruneTime = System.currentTimeMillis();
    }

    private static Integer registerReference(WeakReference<Object> reference) {
        Integer index;
        synchronized (lock) {
            if (shouldPrune()) {
                prune();
            }
            // Ids wrap around, so ids still in the map are skipped to keep live ids unique.
            do {
                index = nextIdValue();
            } while (references.containsKey(index));
            references.put(index, reference);
            // Counts every store ever made; removals and id wrap do not lower it.
            totalRegistered = totalRegistered.add(BigInteger.ONE);
        }

        return index;
    }

    /**
     * Returns the next unique identifier for an object in the cache.
     * @return the next unique identifier.
     */
    private static int nextIdValue() {
        // Wraps from MAX_VALUE to 0, so ids stay non-negative. The first id issued is 1.
        if (nextId == Integer.MAX_VALUE) {
            nextId = 0;
        } else {
            nextId++;
        }

        return nextId;
    }

    /**
     * Stores a reference to the provided object in the cache.
     *
     * @param data The object to store.
     * @return The unique identifier of the stored reference object.
     */
    public static int store(Object data) {
        if (data == null) throw new ArgumentNullException("data");
        return registerReference(new WeakReference<Object>(data));
    }

    /**
     * Retrieves a data object from the cache by its unique identifier.
     *
     * @param id The unique identifier of the data object to retrieve.
     * @return The data object if it exists in the cache; null otherwise.
     */
    public static Object retrieve(int id) {
        synchronized (lock) {
            final WeakReference<Object> reference = references.get(id);
            if (reference == null) {
                return null;
            }

            final Object target = reference.get();
            if (target == null) {
                // A cleared reference is dropped as soon as a lookup finds it.
                references.remove(id);
            }

            return target;
        }
    }

    /**
     * Returns the total number of registered objects.
     * @return the total number of registered objects.
     */
    public static BigInteger getTotalRegistered() {
        synchronized (lock) {
            return totalRegistered;
        }
    }

    /**
     * Returns the current number of cache objects in the system.
     * @return the number of cache objects.
     */
    public static int size() {
        synchronized (lock) {
            if (shouldPrune()) {
                prune();
            }
            return references.size();
        }
    }

    /**
     * Removes the identified object from the cache.
     */
    public static void remove(final Integer id) {
        synchronized (lock) {
            references.remove(id);
        }
    }
}
