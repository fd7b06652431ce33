/*
 * Iterates a reference array in order, returning elements without boxing. hasNext advances the
 * position and next returns the element there, so each next needs a prior hasNext.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;

import java.util.Iterator;

class ObjectArrayIterator<T> implements Iterator<T>
{
	private final T[] array;
	private int position = -1;

	public ObjectArrayIterator(T[] array)
	{
		this.array = array;
	}

	@Override
	public boolean hasNext()
	{
		return ++position < array.length;
	}

	@Override
	public T next()
	{
		// Called before any hasNext, this reads index -1 and throws
		// ArrayIndexOutOfBoundsException.
		return array[position];
	}

	@Override
	public void remove()
	{
		throw new NotSupportedException();
	}
}
