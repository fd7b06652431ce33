package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * Writes the fields of a file header to a stream, least significant byte first.
 */
public class BinaryWriter
{
	private final OffsetStream stream;

	public BinaryWriter(OffsetStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Writes a 16-bit field.
	 */
	public void writeValue(short value)
	{
		write(value, 2);
	}

	/**
	 * Writes a 32-bit field.
	 */
	public void writeValue(int value)
	{
		write(value, 4);
	}

	/**
	 * Writes an unsigned 32-bit field held in a long: its low 32 bits.
	 */
	public void writeValue(long value)
	{
		write(value, 4);
	}

	private void write(long value, int size)
	{
		for (int i = 0; i < size; i++)
		{
			stream.writeByte((int) (value >>> (8 * i)) & 0xFF);
		}
	}
}
