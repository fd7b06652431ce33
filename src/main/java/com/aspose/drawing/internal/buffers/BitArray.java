/*
 * Presents a byte collection as a sequence of bits, with bit i kept in byte i/8 at bit position
 * i%8, counting from the least significant bit. The constructor checks that the bit count fits in
 * the bytes. Reads mask one byte. Writes read that byte, change one bit and store it back. Boxed
 * and Boolean accessors unbox or box and then call the primitive ones. Disposal is passed on to
 * the byte collection.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.wrappers.BaseWrapper;

/// <summary>
/// Provides array-like syntax for bit values.
/// </summary>
public class BitArray implements BooleanStreamCollection
{
	private final ByteStreamCollection storage;
    private final long bitCount;

	public BitArray(ByteStreamCollection byteBuffer, int size)
	{
		if (byteBuffer == null)
		{
			throw new ArgumentNullException("byteBuffer");
		}

		if (size < 0)
		{
			throw new ArgumentOutOfRangeException("size", "Negative values is not allowed.");
		}

		// Each byte holds eight bits, so a 3-byte buffer allows sizes up to 24, and 25 throws.
		if (size > (byteBuffer.size() * 8))
		{
			throw new ArgumentOutOfRangeException("size", "The underlying buffer has insufficient size.");
		}

		this.storage = byteBuffer;
		this.bitCount = size;
	}

	@Override
	public final boolean getAt(int index)
	{
		// The & 0xFF treats the byte as unsigned. For example, index 10 reads byte 1 with mask 1
		// << 2 = 4.
		return (storage.getAt(index / 8) & 0xFF & (1 << (byte)(index % 8))) != 0;
	}
	@Override
	public final boolean getAtLong(long index)
	{
		return (storage.getAtLong(index / 8) & 0xFF & (1 << (byte)(index % 8))) != 0;
	}

	@Override
	public final void setAt(int index, boolean value)
	{
		if (value)
		{
			// OR sets the one bit and leaves the other seven bits of the byte as they were.
			storage.setAt(index / 8, (byte)(storage.getAt(index / 8) & 0xFF | (1 << (byte)(index % 8))));
		}
		else
		{
			// XOR with 0xFF inverts the mask within the low byte. For index 10, mask 4 becomes
			// 0xFB, which clears only bit 2.
			storage.setAt(index / 8, (byte)(storage.getAt(index / 8) & 0xFF & (((1 << (byte)(index % 8))) ^ 0xFF)));
		}
	}
	@Override
	public final void setAtLong(long index, boolean value)
	{
		if (value)
		{
			storage.setAtLong(index / 8, (byte)(storage.getAtLong(index / 8) & 0xFF | (1 << (byte)(index % 8))));
		}
		else
		{
			storage.setAtLong(index / 8, (byte)(storage.getAtLong(index / 8) & 0xFF & (((1 << (byte)(index % 8))) ^ 0xFF)));
		}
	}

	@Override
	public int size()
	{
        // The long count is narrowed to int; longSize returns the full value.
        return (int)bitCount;
	}
	@Override
	public long longSize()
	{
		return this.bitCount;
	}

	public Boolean getBoxedBit(int index)
	{
		return getAt(index);
	}

	@Override
	public void set(int index, Boolean value)
	{
		// A null Boolean throws NullPointerException when it is unboxed for setAt.
		setAt(index, value);
	}

	public Boolean getBoxedBit(long index)
	{
		return getAtLong(index);
	}

	@Override
	public void setLong(long index, Boolean value)
	{
		setAtLong(index, value);
	}

	@Override
	public boolean isPrimitive()
	{
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <ArrayType> ArrayType getArray()
	{
		// Returns the byte collection itself, not a boolean array, so the caller's ArrayType must
		// match it.
		return (ArrayType)storage;
	}

	@Override
	public BaseWrapper getFlatInfo()
	{
		return null;
	}

	@Override
	public void dispose()
	{
		// Disposing this view also disposes the byte collection that was passed to the
		// constructor.
		storage.dispose();
	}

	@Override
	public Boolean getLong(long index)
	{
		return getBoxedBit(index);
	}

	@Override
	public Boolean get(int index)
	{
		return getBoxedBit(index);
	}
}
