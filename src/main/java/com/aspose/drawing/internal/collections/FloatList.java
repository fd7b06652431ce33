package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

import java.util.Arrays;

/**
 * A growable list of float values, kept in an array without boxing.
 */
public class FloatList {
    private float[] items;
    private int count;

    /**
     * Creates an empty list.
     */
    public FloatList() {
        this(4);
    }

    /**
     * @param capacity the initial capacity
     */
    public FloatList(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        items = new float[capacity];
    }

    private void ensureCapacity(int min) {
        if (items.length < min) {
            items = Arrays.copyOf(items, Math.max(min, Math.max(4, items.length * 2)));
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    /**
     * Adds a value at the end.
     *
     * @param value the value
     */
    public void add(float value) {
        ensureCapacity(count + 1);
        items[count++] = value;
    }

    /**
     * @param index the index
     * @return the value at the index
     */
    public float get(int index) {
        checkIndex(index);
        return items[index];
    }

    /**
     * Replaces the value at the index.
     *
     * @param index the index
     * @param value the value
     */
    public void set(int index, float value) {
        checkIndex(index);
        items[index] = value;
    }

    /** @return the number of values */
    public int size() {
        return count;
    }

    /** @return the number of values */
    public int getCount() {
        return count;
    }

    /** @return true if there are no values */
    public boolean isEmpty() {
        return count == 0;
    }

    /** Sorts the values into ascending order. */
    public void sort() {
        Arrays.sort(items, 0, count);
    }

    /** @return a new array of the values, in order */
    public float[] toArray() {
        return Arrays.copyOf(items, count);
    }
}
