/*
 * Wraps a long array for boxed and primitive indexed access and moves ranges of it to or from a
 * Stream. Each copy method builds a fresh ArrayStreamAccessor around the given stream, so no
 * accessor state is kept between calls. The array reference is final, so size is fixed at its
 * length.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.arrayio.ArrayStreamAccessor;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class LongFlatArray extends FlatArrayBase<Long> implements LongStreamCollection
{
    private final long[] data;

    public LongFlatArray(Object array)
    {
        // An argument that is not a long[] throws ClassCastException.
        this.data = (long[]) array;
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

    public Long getBoxed(int index)
    {
        return (Long) this.data[index];
    }

    public void setBoxed(int index, Long value)
    {
        // A null Long fails on unboxing.
        this.data[index] = value;
    }

    public Long getBoxed(long index)
    {
        return (Long) this.data[(int) index];
    }

    public void setBoxed(long index, Long value)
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
	public Iterator<Long> iterator()
    {
        return new LongArrayIterator(data);
    }

    @Override
    public long getAt(int index)
    {
        return this.data[index];
    }

    @Override
    public void setAt(int index, long value)
    {
        this.data[index] = value;
    }

    @Override
    public long getAtLong(long index)
    {
        // The long index is narrowed by a plain int cast.
        return this.data[(int) index];
    }

    @Override
    public void setAtLong(long index, long value)
    {
        this.data[(int) index] = value;
    }

    @Override
    public void copyTo(Stream stream)
    {
        // Writes every element, starting at index 0.
        new ArrayStreamAccessor(stream).writeLongs(this.data, 0, this.data.length);
    }

    @Override
    public void copyRangeTo(Stream stream, long offset, long count)
    {
        // Offset and count index the long array directly, so they count elements, matching the
        // data.length that copyTo passes.
        new ArrayStreamAccessor(stream).writeLongs(this.data, (int) offset, (int) count);
    }

    @Override
    public int copyRangeFrom(Stream stream, long offset, long count)
    {
        new ArrayStreamAccessor(stream).readLongs(this.data, (int) offset, (int) count);
        // Reports the requested count rather than any count coming from the accessor.
        return (int) count;
    }

    @Override
	public void setLong(long index, Long value)
    {
        // Routed through setBoxed, so boxed writes share one path.
        setBoxed(index, value);
    }

    @Override
	public void set(int index, Long value)
    {
        setBoxed(index, value);
    }

    @Override
	public Long getLong(long index)
    {
        return getBoxed(index);
    }

    @Override
	public Long get(int index)
    {
        return getBoxed(index);
    }
}
