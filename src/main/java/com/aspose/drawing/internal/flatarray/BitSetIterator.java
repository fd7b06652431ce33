/*
 * Walks a BitSet from index 0 up to a bound fixed at construction, reading each bit live from the
 * shared set. hasNext moves the cursor and next only reads at it, so each next must follow exactly
 * one hasNext.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;

import java.util.BitSet;
import java.util.Iterator;

class BitSetIterator implements Iterator
{
	private final BitSet bits;
	private final int size;
	private int position = -1;

	public BitSetIterator(BitSet bits, int size)
	{
		this.bits = bits;
		this.size = size;
	}

	@Override
	public boolean hasNext()
	{
		// The cursor starts at -1, so the first call moves it to 0; with a bound of 0 the first
		// call returns false.
		return ++position < size;
	}

	public Boolean current()
	{
		return bits.get(position);
	}

	@Override
	public void remove()
	{
		throw new NotSupportedException();
	}

	@Override
	public Object next()
	{
		return current();
	}
}
