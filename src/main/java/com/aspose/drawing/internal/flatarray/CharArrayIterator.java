package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;

import java.util.Iterator;

class CharArrayIterator implements Iterator
{
	private final char[] data;
	private int position = -1;

	public CharArrayIterator(char[] data)
	{
		this.data = data;
	}

	@Override
	public boolean hasNext()
	{
		// The position moves here, not in next. Call this once per next, since next alone would
		// read index -1.
		return ++position < data.length;
	}

	public Character current()
	{
		return data[position];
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
