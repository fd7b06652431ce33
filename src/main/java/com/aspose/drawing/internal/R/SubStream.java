package com.aspose.drawing.internal.R;

import com.aspose.drawing.system.io.Stream;

/**
 * Substream
 */
public class SubStream extends Stream
{
	/**
	 * A window on a base stream. Positions are relative to the base position at construction.
	 */
	private final Stream baseStream;
	private final long fixedLength;
	private final long origin;

	/**
	 * Initializes a new instance of the SubStream class.
	 * 
	 * @param baseStream
	 *            The base stream.
	 * @param length
	 *            The length.
	 */
	public SubStream(Stream baseStream, long length)
	{
		this.baseStream = baseStream;
		fixedLength = length;
		// The origin is captured here, so the base must already sit at the window start.
		origin = baseStream.getPosition();
	}

	/**
	 * Infers whether stream can be read.
	 * 
	 * @return {@code boolean} value.
	 */
	public boolean canRead()
	{
		return baseStream.canRead();
	}

	/**
	 * Infers whether stream can be sought.
	 * 
	 * @return {@code boolean} value.
	 */
	public boolean canSeek()
	{
		return baseStream.canSeek();
	}

	/**
	 * Infers whether stream can be modified.
	 * 
	 * @return {@code boolean} value.
	 */
	public boolean canWrite()
	{
		return baseStream.canWrite();
	}

	/**
	 * Returns {@code long} value, describing current stream length.
	 * 
	 * @return length.
	 */
	public long getLength()
	{
		// A length of zero or less means open-ended, and the window then tracks the base. For
		// example, origin 100 and base length 250 give 150.
		return fixedLength <= 0 ? baseStream.getLength() - origin : fixedLength;
	}

	/**
	 * Returns {@code long} value, describing current stream position.
	 * 
	 * @return position.
	 */
	public long getPosition()
	{
		return baseStream.getPosition() - origin;
	}

	/**
	 * Sets {@code long} value, describing current stream position.
	 * 
	 * @param value
	 *            position.
	 */
	public void setPosition(long value)
	{
		// Positions are not bounded to the window.
		baseStream.setPosition(value + origin);
	}

	/**
	 * Flushes the base stream.
	 */
	public void flush()
	{
		baseStream.flush();
	}

	/**
	 * Moves current position of stream accordingly to arguments.
	 * 
	 * @param offset
	 *            move value.
	 * @param origin
	 *            move origin.
	 * @return current position.
	 */
	public long seek(long offset, int origin)
	{
		// 0: from the beginning, 1: from the current position, 2: from the end
		switch (origin)
		{
			case 0:
				setPosition(offset);
				break;
			case 1:
				setPosition(getPosition() + offset);
				break;
			case 2:
				setPosition(getLength() + offset);
				break;
			default:
				throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
		}

		// The returned position is relative to the window, not the base.
		return getPosition();
	}

	/**
	 * Changes stream length.
	 * 
	 * @param value
	 *            new length
	 */
	public void setLength(long value)
	{
		if (fixedLength > 0)
		{
			// Fixed windows cannot be resized. For open ones, value 50 with origin 100 sets the
			// base length to 150.
			throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("This operation is not supported in fixed size stream.");
		}

		baseStream.setLength(value + origin);
	}

	/**
	 * Reads bytes from the stream to the buffer.
	 * 
	 * @param buffer
	 *            buffer for data.
	 * @param offset
	 *            offset for reading.
	 * @param count
	 *            bytes count to read.
	 * @return bytes read.
	 */
	public int read(byte[] buffer, int offset, int count)
	{
		// The count is clamped to what is left in the window. Length 10, position 8 and count 5
		// read 2 bytes.
		if (this.getPosition() + count > this.getLength())
		{
			count = (int) Math.max(0, this.getLength() - this.getPosition());
		}
		return baseStream.read(buffer, offset, count);
	}

	/**
	 * Writes bytes from the buffer into stream.
	 * 
	 * @param buffer
	 *            data for writing.
	 * @param offset
	 *            offset for data.
	 * @param count
	 *            bytes count to write.
	 */
	public void write(byte[] buffer, int offset, int count)
	{
		// Writes are forwarded as is, without the length check that reads apply.
		baseStream.write(buffer, offset, count);
	}
}
