package com.aspose.drawing.internal.truetype;

/**
 *
 * Represents a writer adaptor for writing data as big-endian to the byte array.
 */
public class BigEndianWriter
{
	private final byte[] buffer;
	private int position;

	/**
	 * Creates new instance of {@link BigEndianWriter} with specified output byte array.
	 *
	 * @param input The byte array to write data to.
	*/
	public BigEndianWriter(byte[] input)
	{
		buffer = input;
	}

	/**
	 * Returns current position in the buffer.
	*/
	public final int getPosition()
	{
		return position;
	}

	/**
	 * Sets current position in the buffer.
	*
	 * @param value Position value to set.
	 * Throws when <i>Value</i> &lt; 0 or <i>Value</i> is out of byte array bounds.
	*/
	public final void setPosition(int value)
	{
		if (value < 0)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Position cannot be less than zero");
		}

		if (value > buffer.length)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Position is out of output bounds");
		}

		position = value;
	}

	/**
	 * Returns length of the array.
	*/
	public final int getLength()
	{
		return buffer.length;
	}

	/**
	 * Writes a 32-bit signed integer value to the array in big-endian order.
	*/
	public final void writeInt(int value)
	{
		buffer[position] = (byte)((value >> 24) & 0xFF);
		buffer[position + 1] = (byte)((value >> 16) & 0xFF);
		buffer[position + 2] = (byte)((value >> 8) & 0xFF);
		buffer[position + 3] = (byte)(value & 0xFF);
		position += 4;
	}

	/**
	 * Writes a 32-bit unsigned integer value to the array in big-endian order.
	*/
	public final void writeUInt32(long value)
	{
		buffer[position] = (byte)((value >> 24) & 0xFF);
		buffer[position + 1] = (byte)((value >> 16) & 0xFF);
		buffer[position + 2] = (byte)((value >> 8) & 0xFF);
		buffer[position + 3] = (byte)(value & 0xFF);
		position += 4;
	}

	/**
	 * Writes a 16-bit signed integer value to the array in big-endian order.
	*/
	public final void writeInt16(short value)
	{
		buffer[position] = (byte)((value >> 8) & 0xFF);
		buffer[position + 1] = (byte)(value & 0xFF);
		position += 2;
	}

	/**
	 * Writes a 16-bit unsigned integer value to the array in big-endian order.
	*/
	public final void writeUInt16(int value)
	{
		buffer[position] = (byte)((value >> 8) & 0xFF);
		buffer[position + 1] = (byte)(value & 0xFF);
		position += 2;
	}

	/**
	 * Writes a byte value to the array.
	*/
	public final void writeByte(byte value)
	{
		buffer[position] = value;
		position++;
	}
}
