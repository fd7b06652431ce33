/*
 * Reads big-endian integers and single bytes from a byte array through one cursor that every read
 * advances by the width it consumes. Wider unsigned reads are built from narrower ones. Only
 * setPosition checks bounds, so a read past the end fails with the array's own index exception.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class ByteReader
{
	private final byte[] data;
	private int position;

	public ByteReader(byte[] data)
	{
		this.data = data;
	}

	public final int getPosition()
	{
		return this.position;
	}

	public final void setPosition(int value)
	{
		if (value < 0)
			throw new ArgumentException("Position cannot be less than zero");

		// Position may equal the length, which means all bytes are consumed.
		if (value > data.length)
			throw new ArgumentException("Position is out of input bounds");

		this.position = value;
	}

	public final int getLength()
	{
		return data.length;
	}

	public final long readUInt64()
	{
		// Java evaluates the left operand first, so the first four bytes become the high half.
		return (((readUInt32() & 0xffffffffL) << 32) | (readUInt32() & 0xffffffffL));
	}

	public final long readUInt32()
	{
		int high = readUInt16();
		int low = readUInt16();
		return low & 0xffffffffL | (((high & 0xffffffffL) << 16) & 0xffffffffL);
	}

	public final int readInt32()
	{
		int val =
			(data[position] & 0xff) << 24
				| (data[position + 1] & 0xff) << 16
					| (data[position + 2] & 0xff) << 8
						| (data[position + 3] & 0xff);

		position += 4;
		return val;
	}

	public final int readUInt16()
	{
		int val = ((data[position] & 0xff) << 8 | (data[position + 1] & 0xff));
		position += 2;
		return val;
	}

	public final short readInt16()
	{
		short val = (short)((data[position] & 0xff) << 8 | (data[position + 1] & 0xff));
		position += 2;
		return val;
	}

	public final byte readByte()
	{
		byte val = data[position];
		position++;
		return val;
	}
}
