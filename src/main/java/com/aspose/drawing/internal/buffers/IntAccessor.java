package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Accessor for integers.
/// </summary>
public class IntAccessor extends StreamValueAccessor
{
	/**
	 * One 4-byte buffer per IntAccessor, guarded by the instance lock. It carries the
	 * encoded bytes from the codec to the stream.
	 */
	private final byte[] scratch = new byte[4];
	private int value;

    public IntAccessor()
	{
	}

    public IntAccessor(int value)
	{
		this.value = value;
	}

	/// <summary>
	/// Read primitive integer value from stream
	/// </summary>
	public synchronized Integer readBoxedInt(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 4);

			// Reads and writes both go through ByteOrders.ColorWriter, so the byte order in the
			// stream matches on a round trip.
			return ByteOrders.ColorWriter.toInt32(scratch, 0);
		}
	}

	/// <summary>
	/// Read primitive integer value from stream
	/// </summary>
	public synchronized int readInt(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 4);

			return ByteOrders.ColorWriter.toInt32(scratch, 0);
		}
	}

	/// <summary>
	/// Read a range of primitive integers
	/// </summary>
	@Override
	public synchronized void readRange(Stream stream, long offset, Object buffer, int startIndex, int length)
	{
		// Integers are decoded one at a time, 4 bytes each, starting at offset. dst needs room for
		// startIndex + length entries.
		final int[] dst = (int[])buffer;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);

			for (int i = 0; i < length; i++)
			{
				stream.read(scratch, 0, 4);

				dst[startIndex + i] = ByteOrders.ColorWriter.toInt32(scratch, 0);
			}
		}
	}

	/// <summary>
	/// Write primitive integer value to stream
	/// </summary>
	public synchronized void writeBoxedInt(Integer value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putInt32(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 4);
		}
	}

	/// <summary>
	/// Write primitive integer value to stream
	/// </summary>
	public synchronized void writeInt(int value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putInt32(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 4);
		}
	}

	/// <summary>
	/// Write a range of primitive integers
	/// </summary>
	@Override
	public synchronized void writeRange(Object buffer, long startIndex, long length, Stream stream, long offset)
	{
		final int[] src = (int[])buffer;

		// With a null buffer, the value given at construction is encoded once and repeated length
		// times. For example, length 4 writes 16 bytes.
		if (src == null)
		{
			ByteOrders.ColorWriter.putInt32(this.value, scratch, 0);
		}

		synchronized(getSyncRoot(stream))
		{
			// Seeks only when the stream is not already at offset, so back-to-back range writes
			// skip the setPosition call.
			if (stream.getPosition() != offset)
			{
				stream.setPosition(offset);
			}

			for (long i = 0; i < length; i++)
			{
				if (src != null)
				{
					// startIndex advances per element, so source entries startIndex through
					// startIndex + length - 1 are written in order.
					ByteOrders.ColorWriter.putInt32(src[(int)startIndex], scratch, 0);

					startIndex++;
				}

				stream.write(scratch, 0, 4);
			}
		}
	}

	@Override
	public int getElementSize()
	{
		return 4;
	}

	public StreamValueAccessor<Integer> createAccessor(Integer value)
	{
		return new IntAccessor(value);
	}

	@Override
	public StreamValueAccessor withDefault(Object value)
	{
		return createAccessor((Integer)value);
	}

	@Override
	public void writeAt(Object value, Stream stream, long offset)
	{
		writeBoxedInt((Integer)value, stream, offset);
	}

	@Override
	public Object readAt(Stream stream, long offset)
	{
		return readBoxedInt(stream, offset);
	}
}
