/*
 * Encodes values for the 0x4D4D byte order by overriding the encode hooks of StreamWriter2. Each
 * hook fills a caller-supplied byte array starting at index 0, with one fixed-size slot per
 * element. TiffStreamFactory picks this writer when the byte order mark is 0x4D4D.
 */
package com.aspose.drawing.internal.tiff5;

import com.aspose.drawing.internal.bytes.arrays.BigEndianArrayCopy;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.imaging2.OffsetStream;

public class BigEndianWriter extends StreamWriter2
{
	public BigEndianWriter(OffsetStream stream)
	{
		super(stream);
	}

	/**
	 * The data array must hold at least ints.length * 4 bytes; int i fills bytes i*4 to i*4+3.
	 */
	protected void writeInts(int[] ints, byte[] data)
	{
		for (int i = 0; i < ints.length; i++)
		{
			ByteConverter.writeInt(ints[i], data, i * 4);
		}
	}

	@Override
	protected void encodeInts(int[] ints, byte[] data)
	{
		writeInts(ints, data);
	}

	@Override
	protected void encodeLongs(long[] longs, byte[] data)
	{
		// Each long takes 8 bytes, so 3 longs fill 24 bytes.
		for (int i = 0; i < longs.length; i++)
		{
			ByteConverter.writeLong(longs[i], data, i * 8);
		}
	}

	@Override
	protected void encodeShorts(short[] shorts, byte[] data)
	{
		for (int i = 0; i < shorts.length; i++)
		{
			ByteConverter.writeShort(shorts[i], data, i * 2);
		}
	}

	@Override
	protected void encodeInt16s(int[] ints, byte[] data)
	{
		// Each int gets a 2-byte slot at i*2, so 3 values fill bytes 0 to 5, and data needs at
		// least ints.length * 2 bytes.
		for (int i = 0; i < ints.length; i++)
		{
			ByteConverter.writeShortFromInt(ints[i], data, i * 2);
		}
	}

	@Override
	protected void encodeFloats(float[] floats, byte[] data)
	{
		BigEndianArrayCopy.writeFloats(floats, data);
	}

	@Override
	protected void encodeDoubles(double[] doubles, byte[] data)
	{
		BigEndianArrayCopy.writeDoubles(doubles, data);
	}
}
