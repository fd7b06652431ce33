package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Accessor for doubles.
/// </summary>
class DoubleAccessor extends StreamValueAccessor
{
	/**
	 * One 8-byte buffer per DoubleAccessor, guarded by the instance lock. It carries the
	 * encoded bytes from the codec to the stream.
	 */
	private final byte[] scratch = new byte[8];
	private double value;

    public DoubleAccessor()
    {
	}

    public DoubleAccessor(double value)
    {
        this.value = value;
    }

	/// <summary>
	/// Read primitive double value from stream
	/// </summary>
	public synchronized Double readBoxedDouble(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 8);
			// Reads and writes both go through ByteOrders.ColorWriter, so the byte order in the
			// stream matches on a round trip.
			double result = ByteOrders.ColorWriter.toDouble(scratch, 0);

			return result;
		}
	}

	/// <summary>
	/// Read primitive double value from stream
	/// </summary>
	public synchronized double readDouble(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 8);
			double result = ByteOrders.ColorWriter.toDouble(scratch, 0);

			return result;
		}
	}

	/// <summary>
	/// Read a range of primitive doubles
	/// </summary>
	@Override
	public synchronized void readRange(Stream stream, long offset, Object buffer, int startIndex, int length)
	{
		// Doubles are decoded one at a time, 8 bytes each, starting at offset. dst needs room for
		// startIndex + length entries.
		final double[] dst = (double[])buffer;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);

			for (int i = 0; i < length; i++)
			{
				stream.read(scratch, 0, 8);

				dst[startIndex + i] = ByteOrders.ColorWriter.toDouble(scratch, 0);
			}
		}
	}

	/// <summary>
	/// Write primitive double value to stream
	/// </summary>
	public synchronized void writeBoxedDouble(Double value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putDouble(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 8);
		}
	}

	/// <summary>
	/// Write primitive double value to stream
	/// </summary>
	public synchronized void writeDouble(double value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putDouble(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 8);
		}
	}

	@Override
	public synchronized void writeRange(Object buffer, long startIndex, long length, Stream stream, long offset)
	{
		final double[] src = (double[])buffer;

		// With a null buffer, the value given at construction is encoded once and the same 8 bytes
		// are written length times. For example, length 3 writes 24 bytes.
		if (src == null)
		{
			ByteOrders.ColorWriter.putDouble(this.value, scratch, 0);
		}

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);

			for (long i = 0; i < length; i++)
			{
				if (src != null)
				{
					// startIndex advances per element, so source entries startIndex through
					// startIndex + length - 1 are written in order.
					ByteOrders.ColorWriter.putDouble(src[(int)startIndex], scratch, 0);

					startIndex++;
				}

				stream.write(scratch, 0, 8);
			}
		}
	}

	/// <summary>
	/// Get double size in the internal memory representation.
	/// </summary>
	@Override
	public int getElementSize()
	{
		// Number of stream bytes per element. Stream offsets advance by 8 per double.
		return 8;
	}

	public StreamValueAccessor<Double> createAccessor(Double value)
	{
		return new DoubleAccessor(value);
	}

	@Override
	public StreamValueAccessor withDefault(Object value)
	{
		return createAccessor((Double)value);
	}

	@Override
	public void writeAt(Object value, Stream stream, long offset)
	{
		writeBoxedDouble((Double)value, stream, offset);
	}

	@Override
	public Object readAt(Stream stream, long offset)
	{
		return readBoxedDouble(stream, offset);
	}
}
