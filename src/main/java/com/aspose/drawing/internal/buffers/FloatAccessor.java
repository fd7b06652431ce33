package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Accessor for floats.
/// </summary>
class FloatAccessor extends StreamValueAccessor
{
	/**
	 * One 4-byte buffer for each FloatAccessor, used under the instance lock. It carries the
	 * encoded bytes from the codec to the stream.
	 */
	private final byte[] scratch = new byte[4];
	private float value;

    public FloatAccessor()
    {
	}

    public FloatAccessor(float value)
    {
        this.value = value;
    }

	/// <summary>
	/// Read primitive float value from stream
	/// </summary>
	public synchronized Float readBoxedFloat(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 4);
			// Reads and writes both go through ByteOrders.ColorWriter, so the byte order in the
			// stream matches on a round trip.
			float result = ByteOrders.ColorWriter.toFloat(scratch, 0);

			return result;
		}
	}

	/// <summary>
	/// Read primitive float value from stream
	/// </summary>
	public synchronized float readFloat(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.read(scratch, 0, 4);
			float result = ByteOrders.ColorWriter.toFloat(scratch, 0);

			return result;
		}
	}

	/// <summary>
	/// Read a range of primitive floats
	/// </summary>
	@Override
	public synchronized void readRange(Stream stream, long offset, Object buffer, int startIndex, int length)
	{
		// Floats are decoded one at a time, 4 bytes each, starting at offset. dst needs room for
		// startIndex + length entries.
		final float[] dst = (float[])buffer;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);

			for (int i = 0; i < length; i++)
			{
				stream.read(scratch, 0, 4);

				dst[startIndex + i] = ByteOrders.ColorWriter.toFloat(scratch, 0);
			}
		}
	}

	/// <summary>
	/// Write primitive float value to stream
	/// </summary>
	public synchronized void writeBoxedFloat(Float value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putFloat(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 4);
		}
	}

	/// <summary>
	/// Write primitive float value to stream
	/// </summary>
	public synchronized void writeFloat(float value, Stream stream, long offset)
	{
		ByteOrders.ColorWriter.putFloat(value, scratch, 0);

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(scratch, 0, 4);
		}
	}

	@Override
	public synchronized void writeRange(Object buffer, long startIndex, long length, Stream stream, long offset)
	{
		final float[] src = (float[])buffer;

		// With a null buffer, the value given at construction is encoded once and the same 4 bytes
		// are written length times. For example, length 5 writes 20 bytes.
		if (src == null)
		{
			ByteOrders.ColorWriter.putFloat(this.value, scratch, 0);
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
					ByteOrders.ColorWriter.putFloat(src[(int)startIndex], scratch, 0);

					startIndex++;
				}

				stream.write(scratch, 0, 4);
			}
		}
	}

	/// <summary>
	/// Get float size in the internal memory representation.
	/// </summary>
	@Override
	public int getElementSize()
	{
		// Number of stream bytes per element. Stream offsets advance by 4 per float.
		return 4;
	}

	public StreamValueAccessor<Float> createAccessor(Float value)
	{
		return new FloatAccessor(value);
	}

	@Override
	public StreamValueAccessor withDefault(Object value)
	{
		return createAccessor((Float)value);
	}

	@Override
	public void writeAt(Object value, Stream stream, long offset)
	{
		writeBoxedFloat((Float)value, stream, offset);
	}

	@Override
	public Object readAt(Stream stream, long offset)
	{
		return readBoxedFloat(stream, offset);
	}
}
