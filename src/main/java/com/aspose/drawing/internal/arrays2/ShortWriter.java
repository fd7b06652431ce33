package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * Writes 16-bit values to a stream, least significant byte first.
 */
public class ShortWriter
{
	private final OffsetStream stream;

	public ShortWriter(OffsetStream stream)
	{
		this.stream = stream;
	}

	/**
	 * Writes the low 16 bits of the value.
	 */
	public void writeShort(int value)
	{
		stream.writeByte(value & 0xFF);
		stream.writeByte((value >> 8) & 0xFF);
	}
}
