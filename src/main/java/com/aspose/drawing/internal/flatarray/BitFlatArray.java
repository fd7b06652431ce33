/*
 * Presents a java.util.BitSet as a sequence of Boolean values for two kinds of caller: the boxed
 * get/set calls of FlatArrayBase and the primitive getAt/setAt calls of BooleanStreamCollection.
 * Every accessor goes straight to the one BitSet, so a write through one path is seen by the
 * other. A write past the constructed size grows the size that is reported.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.buffers.BooleanStreamCollection;

import java.util.BitSet;
import java.util.Iterator;

public class BitFlatArray extends FlatArrayBase<Boolean> implements BooleanStreamCollection
{
	/**
	 * Holds every value. Bits that were never set read as false.
	 */
	private final BitSet bits;

	/**
	 * Writes never change this field; size() combines it with the position of the highest set bit.
	 */
	private final int size;

	public BitFlatArray(int size)
	{
		// The size argument presizes the BitSet and is the minimum size reported later.
		bits = new BitSet(size);
		this.size = size;
	}

	@Override
	public int size()
	{
		// BitSet.length() is one past the highest set bit, so the constructed size is the floor.
		return Math.max(size, bits.length());
	}

	@Override
	public long longSize()
	{
		// Same rule as size(): built with 8, then setting bit 12 makes BitSet.length() 13, so this
		// returns 13.
		return Math.max(size, bits.length());
	}

	public Boolean getBoxed(int index)
	{
		return bits.get(index);
	}

	public void setBoxed(int index, Boolean value)
	{
		// A null Boolean fails when it is unboxed for BitSet.set.
		bits.set(index, value);
	}

	public Boolean getBoxed(long index)
	{
		// The long index is narrowed with a plain int cast before the lookup.
		return bits.get((int) index);
	}

	public void setBoxed(long index, Boolean value)
	{
		bits.set((int) index, value);
	}

	@Override
	public boolean isPrimitive()
	{
		return false;
	}

	@Override
	public Object getArray()
	{
		// The values live in a BitSet rather than a Java array, so there is no array to return.
		throw new UnsupportedOperationException();
	}

	@Override
	public Iterator<Boolean> iterator()
	{
		// The bound is read once here, so bits set beyond it after this call are not visited by
		// this iterator.
		return new BitSetIterator(bits, size());
	}

	@Override
	public boolean getAt(int index)
	{
		return bits.get(index);
	}

	@Override
	public void setAt(int index, boolean value)
	{
		bits.set(index, value);
	}

	@Override
	public boolean getAtLong(long index)
	{
		return bits.get((int) index);
	}

	@Override
	public void setAtLong(long index, boolean value)
	{
		bits.set((int) index, value);
	}

	@Override
	public void setLong(long index, Boolean value)
	{
		setBoxed(index, value);
	}

	@Override
	public void set(int index, Boolean value)
	{
		setBoxed(index, value);
	}

	@Override
	public Boolean getLong(long index)
	{
		return getBoxed(index);
	}

	@Override
	public Boolean get(int index)
	{
		return getBoxed(index);
	}
}
