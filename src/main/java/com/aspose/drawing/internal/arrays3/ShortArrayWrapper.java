/*
 * Wraps an existing short array so code written against the generic flat-array base and the short
 * stream collection can read and write it in place, boxed as Short or as raw short. Every accessor
 * goes straight to the same array, so changes appear in the array returned by getArray. Long-index
 * overloads narrow the index to int. Iteration uses ShortArrayIterator, whose hasNext advances the
 * position.
 */
package com.aspose.drawing.internal.arrays3;

import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.flatarray.FlatArrayBase;

import java.util.Iterator;

public class ShortArrayWrapper extends FlatArrayBase<Short> implements ShortStreamCollection {
    private final short[] values;

    public ShortArrayWrapper(Object array) {
        // The cast accepts only short[]; the array is kept as given, so writes through the wrapper
        // change the caller's array.
        this.values = (short[])array;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public long longSize() {
        return this.values.length;
    }

    public Short getItem(int index) {
        return this.values[index];
    }

    public void setItem(int index, Short item) {
        // Unboxing a null item throws NullPointerException before any write.
        this.values[index] = item;
    }

    public Short getItem(long index) {
        // Narrowed to int, so only indexes within int range reach the element of that number.
        return this.values[(int)index];
    }

    public void setItem(long index, Short item) {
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
    public Iterator<Short> iterator() {
        return new ShortArrayIterator(this.values);
    }

    @Override
    public short  getAt(int index) {
        return values[index];
    }

    @Override
    public void setAt(int index, short item) {
        this.values[index] = item;
    }

    @Override
    public short getAtLong(long index) {
        return values[(int)index];
    }

    @Override
    public void setAtLong(long index, short item) {
        this.values[(int)index] = item;
    }

    @Override
    public void setLong(long index, Short value) {
        this.setItem(index, (Short)value);
    }

    @Override
    public void set(int index, Short value) {
        this.setItem(index, (Short)value);
    }

    @Override
    public Short getLong(long index) {
        return this.getItem(index);
    }

    @Override
    public Short get(int index) {
        return this.getItem(index);
    }
}
