package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;

/// <summary>
/// Accessor for byte.
/// </summary>
class ByteAccessor<T> extends StreamValueAccessor
{
	private byte value;
    /**
     * Reused one-byte buffer for single-value writes. The write methods are synchronized on this
     * instance while they fill it.
     */
    private final byte[] scratch = new byte[1];

	public ByteAccessor(){ }

	public ByteAccessor(byte value)
	{
        this.value = value;
	}

	/// <summary>
	/// Read primitive byte value from stream
	/// </summary>
	public static byte readByte(Stream stream, long offset)
	{
		// Seeking and reading happen under the stream's sync root, so other accessors on the same
		// stream cannot move the position in between.
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			return (byte)stream.readByte();
		}
	}

	/// <summary>
	/// Read primitive byte value from stream
	/// </summary>
	public Byte readBoxedByte(Stream stream, long offset)
	{
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			return (byte)stream.readByte();
		}
	}

	/// <summary>
	/// Read a range of primitive bytes
	/// </summary>
	@Override
	public void readRange(Stream stream, long offset, Object buffer, int startIndex, int length)
	{
		// The buffer must be a byte[]. Any other array type throws ClassCastException.
		final byte[] dst = (byte[])buffer;
		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			int done = 0;
			while (done < length)
			{
				int n = stream.read(dst, startIndex + done, length - done);
				if (n <= 0)
				{
					break;
				}
				done += n;
			}
		}
	}

	/// <summary>
	/// Write primitive byte value to stream
	/// </summary>
	public synchronized void writeBoxedByte(Byte value, Stream stream, long offset)
	{
		this.scratch[0] = value;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(this.scratch, 0, 1);
		}
	}

	/// <summary>
	/// Write primitive byte value to stream
	/// </summary>
	public synchronized void writeByte(byte value, Stream stream, long offset)
	{
		this.scratch[0] = value;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);
			stream.write(this.scratch, 0, 1);
		}
	}

	/// <summary>
	/// Write a range of primitive bytes
	/// </summary>
	@Override
	public synchronized void writeRange(Object buffer, long startIndex, long length, Stream stream, long offset)
	{
		final byte[] src = (byte[])buffer;

		synchronized(getSyncRoot(stream))
		{
			stream.setPosition(offset);

			if (src != null)
			{
				stream.write(src, (int)startIndex, (int)length);
			}
			else
			{
				// A null buffer means the range is filled with this accessor's value, in blocks of
				// at most 8096 bytes. For example, length 20000 writes 8096, 8096, then 3808
				// bytes. A negative length throws NegativeArraySizeException.
				final byte[] bytes = new byte[(int)Math.min(8096, length)];

				// A new array already holds zeros, so the fill is needed only for a non-zero
				// value.
				if (this.value != 0)
				{
					Arrays.fill(bytes, this.value);
				}

				long written = 0;

				for (; written < length; written += bytes.length)
				{
					// the last block may be shorter than the fill buffer
					stream.write(bytes, 0, (int)Math.min(bytes.length, length - written));
				}
			}
		}
	}

	/// <summary>
	/// Get byte size in the internal memory representation.
	/// </summary>
	@Override
	public int getElementSize()
	{
		return 1;
	}

	public StreamValueAccessor<Byte> createAccessor(Byte value)
	{
		// The given value becomes the fill byte that writeRange uses for a null buffer.
		return new ByteAccessor<T>(value);
	}

	@Override
	public StreamValueAccessor withDefault(Object value)
	{
		return createAccessor((Byte)value);
	}

	@Override
	public void writeAt(Object value, Stream stream, long offset)
	{
		writeBoxedByte((Byte)value, stream, offset);
	}

	@Override
	public Object readAt(Stream stream, long offset)
	{
		return readBoxedByte(stream, offset);
	}
}
