/*
 * Maps int keys to values through two parallel arrays. Only the first count slots are in use, and
 * their keys stay strictly ascending. Every lookup binary-searches keys[0..count). insertAt shifts
 * the tail right to keep the order, and removeAt shifts it left. Capacity doubles when the arrays
 * are full. add rejects a key that already exists, while put overwrites its value.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Map of key-value pairs where key is a 4-byte integer value.
 * All unique keys are sorted.
 */
public class SortedIntMap {

    private static final String INDEX_ARG_NAME = "index";
    private static final int INITIAL_CAPACITY = 16;

    /**
     * values[i] belongs to keys[i]. Slots from count onward are cleared to 0 and null on removal,
     * so removed values are not kept alive.
     */
    private int[] keys;
    private Object[] values;
    private int count;

    public SortedIntMap() {
        this.keys = new int[INITIAL_CAPACITY];
        this.values = new Object[INITIAL_CAPACITY];
    }

    /**
     * A capacity of zero is allowed; the first insert then grows the arrays to 16 slots.
     */
    public SortedIntMap(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new ArgumentOutOfRangeException("initialCapacity");
        }
        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public void add(int key, Object value) {
        // A negative result is the complement of the insertion point. For example, adding 5 to
        // keys [3,7] gives ~1, so the key goes in at index 1 and the keys become [3,5,7].
        int found = ArrayUtils.binarySearch(keys, 0, count, key);
        if (found >= 0) {
            throw new ArgumentException("duplicate");
        }
        insertAt(~found, key, value);
    }

    public int getCapacity() {
        return keys.length;
    }

    /**
     * A capacity below count throws. A value of 0 is only possible when the map is empty, and it
     * installs fresh 16-slot arrays, so getCapacity then returns 16, not 0.
     */
    public void setCapacity(int value) {
        if (value != keys.length) {
            if (value < count) {
                throw new ArgumentOutOfRangeException("value");
            }
            if (value > 0) {
                int[] newKeys = new int[value];
                Object[] newValues = new Object[value];
                if (count > 0) {
                    System.arraycopy(keys, 0, newKeys, 0, count);
                    SystemArray.copy(values, 0, newValues, 0, count);
                }
                keys = newKeys;
                values = newValues;
            } else {
                keys = new int[INITIAL_CAPACITY];
                values = new Object[INITIAL_CAPACITY];
            }
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Replaces both arrays with new 16-slot ones, whatever the previous capacity was.
     */
    public void clear() {
        count = 0;
        keys = new int[INITIAL_CAPACITY];
        values = new Object[INITIAL_CAPACITY];
    }

    /**
     * Returns a new empty map with the same capacity and none of the entries.
     */
    public SortedIntMap cloneEmpty() {
        return new SortedIntMap(keys.length);
    }

    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    public boolean hasKey(int key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Doubles the capacity, for example from 16 to 32, or starts at 16 when the arrays are empty.
     * The result is never below minimum.
     */
    private void ensureCapacity(int minimum) {
        int newCapacity = keys.length == 0 ? 16 : keys.length * 2;
        if (newCapacity < minimum) {
            newCapacity = minimum;
        }
        setCapacity(newCapacity);
    }

    public Object getValueAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException(INDEX_ARG_NAME);
        }
        return values[index];
    }

    public int getKeyAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException(INDEX_ARG_NAME);
        }
        return keys[index];
    }

    /**
     * Returns null both for a missing key and for a stored null; containsKey tells the two apart.
     */
    public Object getValue(int key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    public void put(int key, Object value) {
        int found = ArrayUtils.binarySearch(keys, 0, count, key);
        if (found >= 0) {
            values[found] = value;
        } else {
            insertAt(~found, key, value);
        }
    }

    /**
     * Any negative search result becomes -1, so the insertion point is not returned to callers.
     */
    public int indexOfKey(int key) {
        int found = ArrayUtils.binarySearch(keys, 0, count, key);
        return found >= 0 ? found : -1;
    }

    /**
     * Scans only the used slots, in order.
     */
    public int indexOfValue(Object value) {
        return SystemArray.indexOf(values, value, 0, count);
    }

    /**
     * Grows only when full. Inserting at index 1 with count 3 first moves slots 1..2 to 2..3.
     */
    private void insertAt(int index, int key, Object value) {
        if (count == keys.length) {
            ensureCapacity(count + 1);
        }
        if (index < count) {
            System.arraycopy(keys, index, keys, index + 1, count - index);
            System.arraycopy(values, index, values, index + 1, count - index);
        }
        keys[index] = key;
        values[index] = value;
        count++;
    }

    public void removeAt(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException(INDEX_ARG_NAME);
        }
        // count is decremented first, so it now points at the last used slot, which is cleared
        // after the tail moves left.
        count--;
        if (index < count) {
            System.arraycopy(keys, index + 1, keys, index, count - index);
            System.arraycopy(values, index + 1, values, index, count - index);
        }
        keys[count] = 0;
        values[count] = null;
    }

    public void remove(int key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void setValueAt(int index, Object value) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException(INDEX_ARG_NAME);
        }
        values[index] = value;
    }

    public void trimToSize() {
        // For an empty map this resets the capacity to 16 rather than 0.
        setCapacity(count);
    }

    /**
     * Copies both arrays, but the copies are shallow, so the clone and the original share the same
     * value objects.
     */
    protected Object clone() {
        final SortedIntMap result = new SortedIntMap();
        result.count = count;
        result.keys = keys.clone();
        result.values = values.clone();
        return result;
    }
}
