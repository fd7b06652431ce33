/*
 * Wraps an existing int array so code written against the generic flat-array base and the int
 * stream collection can read and write it in place, either boxed as Integer or as raw int. Every
 * accessor indexes the same array directly, so writes show up in the array returned by getArray.
 * The long-index overloads narrow the index to int before use. Iteration goes through
 * IntArrayIterator, whose hasNext advances the position.
 */
package com.aspose.drawing.internal.arrays3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.flatarray.FlatArrayBase;

import java.util.Iterator;

public class IntArrayWrapper extends FlatArrayBase<Integer> implements IntStreamCollection {
    private final int[] values;

    public IntArrayWrapper(Object array) {
        if(array == null)
            throw new ArgumentException("Can`t wrap array cause of null input");

        // The cast throws ClassCastException for anything but int[]; the array itself is kept, so
        // the caller and this wrapper share every write.
        this.values = (int[])array;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public long longSize() {
        return this.values.length;
    }

    public Integer getItem(int index) {
        return this.values[index];
    }

    public void setItem(int index, Integer item) {
        // Unboxing a null item throws NullPointerException before the array is touched.
        this.values[index] = item;
    }

    public Integer getItem(long index) {
        // The index is narrowed to int, so only values within int range address the element of
        // that number.
        return this.values[(int)index];
    }

    public void setItem(long index, Integer item) {
        this.values[(int)index] = item;
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }

    @Override
    public Object getArray() {
        return this.values;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntArrayIterator(this.values);
    }


    @Override
    public int getAt(int index) {
        return values[index];
    }

    @Override
    public void setAt(int index, int item) {
        this.values[index] = item;
    }

    @Override
    public int getAtLong(long index) {
        return values[(int)index];
    }

    @Override
    public void setAtLong(long index, int item) {
        this.values[(int)index] = item;
    }

    @Override
    public void setLong(long index, Integer value) {
        this.setItem(index, (Integer)value);
    }

    @Override
    public void set(int index, Integer value) {
        this.setItem(index, (Integer)value);
    }

    @Override
    public Integer getLong(long index) {
        return this.getItem(index);
    }

    @Override
    public Integer get(int index) {
        return this.getItem(index);
    }
}
