/*
 * Wraps a float array for two access styles: boxed Float get/set from FlatArrayBase and primitive
 * getAt/setAt from FloatStreamCollection. Both index the same final array, and getArray returns
 * that array itself, so a write through any of the three is seen by the others. Size is fixed at
 * the array's length.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.buffers.FloatStreamCollection;

import java.util.Iterator;

public class FloatFlatArray extends FlatArrayBase<Float> implements FloatStreamCollection
{
    private final float[] data;

    public FloatFlatArray(Object array)
    {
        // An argument that is not a float[] throws ClassCastException.
        this.data = (float[]) array;
    }

    @Override
	public int size()
    {
        return this.data.length;
    }

    @Override
	public long longSize()
    {
        return this.data.length;
    }

    public Float getBoxed(int index)
    {
        return (Float) this.data[index];
    }

    public void setBoxed(int index, Float value)
    {
        // A null Float fails when unboxed into the array.
        this.data[index] = value;
    }

    public Float getBoxed(long index)
    {
        return (Float) this.data[(int) index];
    }

    public void setBoxed(long index, Float value)
    {
        this.data[(int) index] = value;
    }

    @Override
	public boolean isPrimitive()
    {
        return true;
    }

    @Override
	public Object getArray()
    {
        return this.data;
    }

    @Override
    public Iterator<Float> iterator()
    {
        // The iterator reads the live array, so writes made during iteration show up in later
        // elements.
        return new FloatArrayIterator(data);
    }

    @Override
    public float getAt(int index)
    {
        return this.data[index];
    }

    @Override
    public void setAt(int index, float value)
    {
        this.data[index] = value;
    }

    @Override
    public float getAtLong(long index)
    {
        // The long index is narrowed by a plain int cast.
        return this.data[(int) index];
    }

    @Override
    public void setAtLong(long index, float value)
    {
        this.data[(int) index] = value;
    }

    @Override
	public void setLong(long index, Float value)
    {
        // Delegates to setBoxed, so the int and long setters share the unboxing rule.
        setBoxed(index, value);
    }

    @Override
	public void set(int index, Float value)
    {
        setBoxed(index, value);
    }

    @Override
	public Float getLong(long index)
    {
        return getBoxed(index);
    }

    @Override
	public Float get(int index)
    {
        return getBoxed(index);
    }
}
