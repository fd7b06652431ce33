package com.aspose.drawing.internal.primitives;

import java.util.Arrays;

/**
 * A growable list of long values, kept in an array without boxing.
 */
public class LongList {
    private long[] items;
    private int count;

    public LongList() {
        this(4);
    }

    public LongList(int capacity) {
        items = new long[Math.max(capacity, 1)];
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    /**
     * Whether the list holds any value.
     */
    public boolean hasItems() {
        return count > 0;
    }

    /**
     * @throws IndexOutOfBoundsException when the index is not below size()
     */
    public long get(int index) {
        checkIndex(index, count);
        return items[index];
    }

    public void add(long value) {
        insert(count, value);
    }

    /**
     * Puts the value at the index, moving the later values up by one.
     *
     * @throws IndexOutOfBoundsException when the index is above size()
     */
    public void insert(int index, long value) {
        checkIndex(index, count + 1);
        if (count == items.length) {
            items = Arrays.copyOf(items, items.length * 2);
        }
        System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = value;
        count++;
    }

    /**
     * Removes the value at the index, moving the later values down by one.
     *
     * @throws IndexOutOfBoundsException when the index is not below size()
     */
    public void removeAt(int index) {
        checkIndex(index, count);
        System.arraycopy(items, index + 1, items, index, count - index - 1);
        count--;
    }

    public boolean contains(long value) {
        for (int i = 0; i < count; i++) {
            if (items[i] == value) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        count = 0;
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of range.");
        }
    }
}
