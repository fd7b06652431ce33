package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.system.io.MemoryStream;

/**
 *
 * Represents a custom stream adaptor for writing data as bits to the output stream.
*/
public class BitWriter implements com.aspose.drawing.internal.uri.Disposable
{
	private final MemoryStream stream = new MemoryStream();
	private final BinaryWriter sink = new BinaryWriter(stream);
	private byte pending;
	private int bitCount;
	private boolean closed;

	/**
	 * Writes a bit value to the output stream.
	*/
	public final void writeBit(int value)
	{
		pending = (byte)(pending | (byte)(value << (7 - bitCount)));
		bitCount++;
		if (bitCount == 8)
		{
			sink.write(pending);
			pending = 0;
			bitCount = 0;
		}
	}

	/**
	 * Writes a bit value to the output stream.
	*/
	public final void writeBit(boolean value)
	{
		writeBit(value ? 1 : 0);
	}

	/**
	 * Writes several bits to the output stream.
	 *
	 * @param value Value to write.
	 * @param count Bits count need to be written.
	*/
	public final void writeBits(int value, int count)
	{
		for (int i = count - 1; i >= 0; --i)
		{
			writeBit((value >> i) & 0x1);
		}
	}

	/**
	 * Flushes the buffer and clear the internal bit buffer (not underlying stream).
	*/
	public final void flush()
	{
		if (bitCount > 0)
		{
			sink.write(pending);
			pending = 0;
			bitCount = 0;
		}
	}

	/**
	 * Returns the resulting array.
	*/
	public final byte[] toByteArray()
	{
		return stream.toArray();
	}

	/**
	 * Closes the underlying memory stream.
	*/
	@Override
	public final void dispose()
	{
		closeStream(true);
	}

	private void closeStream(boolean disposing)
	{
		if (!closed)
		{
			if (disposing)
			{
				stream.close();
			}

			closed = true;
		}
	}
}
