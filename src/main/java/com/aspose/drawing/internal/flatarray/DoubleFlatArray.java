/*
 * Wraps a double array behind both the boxed Double accessors of FlatArrayBase and the primitive
 * getAt/setAt family of DoubleStreamCollection. Both paths index the same array, which getArray
 * hands out without copying. The array reference is final, so size never changes.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.buffers.DoubleStreamCollection;

import java.util.Iterator;

public class DoubleFlatArray extends FlatArrayBase<Double> implements DoubleStreamCollection
{
	private final double[] data;

	public DoubleFlatArray(Object array)
	{
		this.data = (double[]) array;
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

	public Double getBoxed(int index)
	{
		return (Double) this.data[index];
	}

	public void setBoxed(int index, Double value)
	{
		// A null Double fails on unboxing.
		this.data[index] = value;
	}

	public Double getBoxed(long index)
	{
		return (Double) this.data[(int) index];
	}

	public void setBoxed(long index, Double value)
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
	public Iterator<Double> iterator()
	{
		return new DoubleArrayIterator(data);
	}

	@Override
	public double getAt(int index)
	{
		return this.data[index];
	}

	@Override
	public void setAt(int index, double value)
	{
		this.data[index] = value;
	}

	@Override
	public double getAtLong(long index)
	{
		// The long index is narrowed by a plain int cast.
		return this.data[(int) index];
	}

	@Override
	public void setAtLong(long index, double value)
	{
		this.data[(int) index] = value;
	}

	@Override
	public void setLong(long index, Double value)
	{
		// Routed through setBoxed, so boxed writes by int or long index share one path.
		setBoxed(index, value);
	}

	@Override
	public void set(int index, Double value)
	{
		setBoxed(index, value);
	}

	@Override
	public Double getLong(long index)
	{
		return getBoxed(index);
	}

	@Override
	public Double get(int index)
	{
		return getBoxed(index);
	}
}
