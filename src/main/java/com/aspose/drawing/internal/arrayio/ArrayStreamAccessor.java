package com.aspose.drawing.internal.arrayio;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes and reads arrays of longs to and from a stream, each long as eight bytes with the least
 * significant first.
 */
public class ArrayStreamAccessor
{
	private final Stream stream;

	public ArrayStreamAccessor(Stream stream)
	{
		this.stream = stream;
	}

	public void writeLongs(long[] values, int offset, int count)
	{
		byte[] bytes = new byte[count * 8];
		for (int i = 0; i < count; i++)
		{
			long v = values[offset + i];
			for (int b = 0; b < 8; b++)
			{
				bytes[i * 8 + b] = (byte) (v >>> (8 * b));
			}
		}
		stream.write(bytes, 0, bytes.length);
	}

	/**
	 * @throws EndOfStreamException when the stream ends before count longs are read
	 */
	public void readLongs(long[] values, int offset, int count)
	{
		byte[] bytes = new byte[count * 8];
		int total = 0;
		while (total < bytes.length)
		{
			int read = stream.read(bytes, total, bytes.length - total);
			if (read <= 0)
			{
				throw new EndOfStreamException();
			}
			total += read;
		}
		for (int i = 0; i < count; i++)
		{
			long v = 0;
			for (int b = 7; b >= 0; b--)
			{
				v = (v << 8) | (bytes[i * 8 + b] & 0xFF);
			}
			values[offset + i] = v;
		}
	}
}
