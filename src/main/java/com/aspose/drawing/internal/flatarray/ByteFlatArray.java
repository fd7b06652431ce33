/*
 * Wraps a byte array for indexed reads and writes, boxed or primitive, and for copying to or from
 * a Stream. Every method works on the current data field, which resize may replace. An array taken
 * earlier through getArray therefore stops tracking writes once a resize has swapped the array.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

public class ByteFlatArray extends FlatArrayBase<Byte> implements ByteStreamCollection
{
	/**
	 * Not final, because resize replaces it.
	 */
	private byte[] data;

	public ByteFlatArray(Object array)
	{
		// An argument that is not a byte[] throws ClassCastException here.
		this.data = (byte[]) array;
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

	public Byte getBoxed(int index)
	{
		return (Byte) this.data[index];
	}

	public void setBoxed(int index, Byte value)
	{
		// A null Byte fails on unboxing.
		this.data[index] = value;
	}

	public Byte getBoxed(long index)
	{
		return (Byte) this.data[(int) index];
	}

	public void setBoxed(long index, Byte value)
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
	public Iterator<Byte> iterator()
	{
		return new ByteArrayIterator(data);
	}

	@Override
	public byte getAt(int index)
	{
		return this.data[index];
	}

	@Override
	public void setAt(int index, byte value)
	{
		this.data[index] = value;
	}

	@Override
	public byte getAtLong(long index)
	{
		return this.data[(int) index];
	}

	@Override
	public void setAtLong(long index, byte value)
	{
		this.data[(int) index] = value;
	}

	@Override
	public void copyTo(Stream stream)
	{
		// Writes the whole array from offset 0.
		stream.write(this.data, 0, this.data.length);
	}

	@Override
	public void copyRangeTo(Stream stream, long offset, long count)
	{
		// Offset and count are narrowed to int and passed straight to the stream as the array
		// range.
		stream.write(this.data, (int) offset, (int) count);
	}

	@Override
	public int copyRangeFrom(Stream stream, long offset, long count)
	{
		// Returns the stream's own read result unchanged.
		return stream.read(this.data, (int) offset, (int) count);
	}

	public void resize(long length)
	{
		// An equal length skips the copy and keeps the same array instance.
		if (length == this.data.length) return;

		// Arrays.copyOf truncates or pads with zeros: resizing a 4-byte array to 6 keeps the four
		// bytes and appends two zeros.
		this.data = Arrays.copyOf(this.data, (int) length);
	}

	@Override
	public void setLong(long index, Byte value)
	{
		setBoxed(index, value);
	}

	@Override
	public void set(int index, Byte value)
	{
		setBoxed(index, value);
	}

	@Override
	public Byte getLong(long index)
	{
		return getBoxed(index);
	}

	@Override
	public Byte get(int index)
	{
		return getBoxed(index);
	}
}
