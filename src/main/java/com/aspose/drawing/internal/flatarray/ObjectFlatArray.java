/*
 * Wraps a reference-type array under an unchecked cast, giving indexed get and set by int or long
 * and an iterator over the same array. getArray returns the array itself, so writes through the
 * wrapper and through the returned array are seen by both.
 */
package com.aspose.drawing.internal.flatarray;

import java.util.Iterator;

public class ObjectFlatArray<T> extends FlatArrayBase<T>
{
	private final T[] data;

	@SuppressWarnings("unchecked")
	public ObjectFlatArray(Object array)
	{
		// T[] erases to Object[], so a primitive array fails this cast while any reference array
		// passes.
		this.data = (T[]) array;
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

	@Override
	public T get(int index)
	{
		return this.data[index];
	}

	@Override
	public void set(int index, T value)
	{
		this.data[index] = value;
	}

	@Override
	public T getLong(long index)
	{
		// The long index is narrowed by a plain int cast.
		return this.data[(int) index];
	}

	@Override
	public void setLong(long index, T value)
	{
		this.data[(int) index] = value;
	}

	@Override
	public boolean isPrimitive()
	{
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <ArrayType> ArrayType getArray()
	{
		// The cast is unchecked, so a wrong ArrayType only fails where the caller uses the result.
		return (ArrayType) this.data;
	}

	@Override
	public Iterator<T> iterator()
	{
		return new ObjectArrayIterator<T>(data);
	}
}
