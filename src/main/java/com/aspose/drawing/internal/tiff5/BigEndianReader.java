/*
 * Decodes TIFF values stored in big-endian order. It inherits every read method from
 * TiffDataReader and overrides only the protected toXxx decoders, most of which call
 * BigEndianArrayCopy. Each decoder returns a shared empty array when given zero bytes, so the
 * converters are never called for empty input.
 */
package com.aspose.drawing.internal.tiff5;

import com.aspose.drawing.internal.bytes.arrays.BigEndianArrayCopy;
import com.aspose.drawing.internal.collections.EmptyBytes;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * BigEndian data reader.
 * 
 *
 */
public class BigEndianReader extends TiffDataReader
{
	/**
	 * Each constructor only forwards to TiffDataReader, which does all of the argument checks.
	 */
	public BigEndianReader(byte[] data)
	{
		super(data);
	}
	
	public BigEndianReader(byte[] data, int startIndex)
	{
		super(data, startIndex);
	}
	
	public BigEndianReader(byte[] data, int startIndex, int dataLength)
	{
		super(data, startIndex, dataLength);
	}
	
	public BigEndianReader(OffsetStream stream)
	{
		super(stream);
	}

	@Override
	protected double[] toDoubles(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.DOUBLES;
		}
		
		return BigEndianArrayCopy.toDoubles(raw);
	}

	@Override
	protected float[] toFloats(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.FLOATS;
		}
		
		return BigEndianArrayCopy.toFloats(raw);
	}

	@Override
	protected long[] toUnsignedLongs(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.LONGS;
		}
		
		return BigEndianArrayCopy.toLongs(raw);
	}

	@Override
	protected short[] toShorts(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.SHORTS;
		}
		
		return BigEndianArrayCopy.toShorts(raw);
	}

	@Override
	protected long[] toUnsignedInts(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.LONGS;
		}
		
		// Only whole 4-byte groups are decoded: 10 raw bytes give 2 values, and the last 2 bytes
		// are dropped.
		long[] res = new long[raw.length / 4];
		for (int i = 0; i < (raw.length / 4); i++)
		{
			// The mask widens the signed int to its unsigned value, so -2 becomes 4294967294.
			res[i] = ByteConverter.readInt(raw, i * 4) & 0xFFFFFFFFL;
		}
		
		return res;
	}
	
	@Override
	protected long[] toSignedLongs(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.LONGS;
		}
		
		return BigEndianArrayCopy.toULongs(raw);
	}

	@Override
	protected int[] toUnsignedShorts(byte[] raw)
	{
		if (raw.length == 0)
		{
			return EmptyBytes.INTS;
		}
		
		return BigEndianArrayCopy.toUShorts(raw);
	}
}
