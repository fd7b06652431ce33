/*
 * Wraps a char array as a raw FlatArrayBase, so the generic get and set take and return Object and
 * cast to Character. It has only boxed access, with no primitive getAt/setAt and no stream
 * copying.
 */
package com.aspose.drawing.internal.flatarray;

import java.util.Iterator;

public class CharFlatArray extends FlatArrayBase
{
	private final char[] data;

	public CharFlatArray(Object array)
	{
		this.data = (char[]) array;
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

	public Character getBoxed(int index)
	{
		return (Character) this.data[index];
	}

	public void setBoxed(int index, Character value)
	{
		// A null Character fails when unboxed into the array.
		this.data[index] = value;
	}

	public Character getBoxed(long index)
	{
		return (Character) this.data[(int) index];
	}

	public void setBoxed(long index, Character value)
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
	public Iterator<Character> iterator()
	{
		return new CharArrayIterator(data);
	}

	@Override
	public void setLong(long index, Object value)
	{
		// A value that is not a Character throws ClassCastException in this cast.
		setBoxed(index, (Character) value);
	}

	@Override
	public void set(int index, Object value)
	{
		setBoxed(index, (Character) value);
	}

	@Override
	public Object getLong(long index)
	{
		return getBoxed(index);
	}

	@Override
	public Object get(int index)
	{
		// Returns a boxed Character, typed as Object.
		return getBoxed(index);
	}
}
