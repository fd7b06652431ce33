/*
 * Stores a fixed number of longs as 8-byte records in a caller-supplied Stream from a byte offset,
 * encoded through ByteOrders.ColorWriter, with every access going straight to the stream. Item i
 * lives at offset + i * 8. Unlike a plain positioned write, every item write goes through the
 * codec's resize, which first pads any gap between the stream's end and the target with copies of
 * the default value. Reads at or beyond the end return that default. The bulk copy methods move
 * raw bytes between this array and other streams and pad any missing tail in the same way. Each
 * seek and transfer runs under the codec buffer lock, plus the snapshot lock when the stream is an
 * ObjectSupplier.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.delegates.Actions.NoArgAction;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.io.Stream;

/**
 Array of long values stored in a stream.
 */
public class LongStreamArray implements LongStreamCollection, Disposable
{
	/**
	 * Parameter name reported by the range errors of the bulk copy methods.
	 */
	private static final String NUM_ITEMS_NAME = "numItems"; //$NON-NLS-1$

	private final Stream stream;
	private final LongCodec codec;
	private final long offset;
	private long count;

	/**
	 * Wraps count items at offset and writes nothing. Items not yet in the stream read as
	 * defaultValue, and the same value pads gaps when a later write or copy extends the stream.
	 */
	public LongStreamArray(long count, Stream stream, long offset, long defaultValue)
	{
		this(stream, offset, defaultValue);

		if ((count < 0))
			throw new ArgumentOutOfRangeException("count", "count value must be positive");

		this.count = count;
		this.stream.setPosition(offset);
	}

	/**
	 * Copies count items from collection, starting at its index offset, into 8-byte slots from
	 * byte newOffset with default 0; each write extends the stream as needed.
	 */
	public LongStreamArray(LongStreamCollection collection, long offset, long count, Stream stream, long newOffset)
	{
		this(stream, newOffset, 0L);

		if (collection == null) throw new ArgumentNullException("COLLECTION", "source collection is null.");
		if (offset < 0) throw new ArgumentOutOfRangeException("OFFSET", "offset is less than the lower bound of specified collection.");
		if (count < 0) throw new ArgumentOutOfRangeException("COUNT", "count is less than zero.");

		this.count = count;
		while (count-- > 0)
		{
			codec.write(collection.getAtLong(offset++), stream, newOffset);
			newOffset += codec.getSize();
		}
	}

	private LongStreamArray(Stream stream, long offset, long defaultValue)
	{
		this.stream = stream;
		this.codec = new LongCodec(defaultValue);
		this.offset = offset;
	}

	@Override
	public void dispose()
	{
		if (this.stream instanceof TempFileStream)
		{
			stream.dispose();
		}
	}

	/**
	 * Narrows count with an int cast; longSize keeps the full value.
	 */
	@Override
	public int size()
	{
		return (int) count;
	}

	@Override
	public long longSize()
	{
		return count;
	}

	public Long getBoxed(int index) { return getAt(index); }

	/**
	 * A null Long throws NullPointerException when it is unboxed for setAt.
	 */
	@Override
	public void set(int index, Long value) { setAt(index, value); }

	public Long getBoxedAt(long index) { return getAtLong(index); }

	@Override
	public void setLong(long index, Long value) { setAtLong(index, value); }

	/**
	 * No Java array backs the items, so getArray and getFlatInfo return null.
	 */
	@Override
	public boolean isPrimitive()
	{
		return false;
	}

	@Override
	public <ArrayType> ArrayType getArray()
	{
		return null;
	}

	@Override
	public BaseWrapper getFlatInfo()
	{
		return null;
	}

	/**
	 Gets array item at specified index
	 @return item value.
	 */
	@Override
	public final long getAt(int index)
	{
		checkIndex(index);
		// With offset 16 and index 2, the long cast and 8-byte size give byte 32.
		return codec.read(stream, offset + (long) index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAt(int index, long value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + (long) index * codec.getSize());
	}

	/**
	 Gets array item at specified index
	 @return item value.
	 */
	@Override
	public final long getAtLong(long index)
	{
		checkIndex(index);
		return codec.read(stream, offset + index * codec.getSize());
	}

	/**
	 Copies all bytes from this stream array to another stream.
	 */
	@Override
	public final void copyTo(Stream dstStream)
	{
		copyRangeTo(dstStream, 0L, count);
	}

	/**
	 * Here offset is an item index, not a byte position. After the checks it becomes a byte
	 * position, for example array offset 16 and item 2 give byte 32. Three items then span 24
	 * bytes, written to dstStream at its current position.
	 */
	@Override
	public final void copyRangeTo(Stream dstStream, long offset, long numItems)
	{
		if (dstStream == null) throw new ArgumentNullException("dstStream");
		if (offset < 0) throw new ArgumentOutOfRangeException("OFFSET", "offset is negative.");
		if (numItems < 0) throw new ArgumentOutOfRangeException(NUM_ITEMS_NAME, "count is negative.");
		if (offset + numItems > count) throw new ArgumentOutOfRangeException(NUM_ITEMS_NAME, "The sum of offset and numItems is greater than the buffer length.");
		if (numItems == 0) return;

		offset = this.offset + offset * codec.getSize(); // correct offset to include array offset as well
		long numBytes = numItems * codec.getSize();

		// Nothing is stored from this byte on, so dstStream only grows by numBytes of the default
		// pattern. If dstStream is already longer, its position just advances.
		if (stream.getLength() <= offset)
		{
			codec.resize(dstStream, dstStream.getPosition() + numBytes, true, true);
			return;
		}

		if (stream.getPosition() != offset) stream.setPosition(offset);

		// With stream length 40 and byte position 32, only 8 of 24 bytes exist; those are copied
		// and the remaining 16 are padded below.
		long bytesToCopy = Math.min(stream.getLength() - offset, numBytes);
		LongCodec.copyBytes(stream, dstStream, bytesToCopy);

		long bytesToSpare = numBytes - bytesToCopy;
		if (bytesToSpare > 0) codec.resize(dstStream, dstStream.getPosition() + bytesToSpare, true, true);
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAtLong(long index, long value)
	{
		// A write beyond the stream's end first fills the gap with the default value, so bytes
		// between the old end and this item are never left unset.
		checkIndex(index);
		codec.write(value, stream, offset + index * codec.getSize());
	}

	/**
	 Copies from source stream to this array
	 */
	@Override
	public final int copyRangeFrom(Stream srcStream, long offset, long numItems)
	{
		if (srcStream == null) throw new ArgumentNullException("srcStream");
		if (offset < 0) throw new ArgumentOutOfRangeException("OFFSET", "offset is negative.");
		if (numItems < 0) throw new ArgumentOutOfRangeException(NUM_ITEMS_NAME, "count is negative.");
		if (offset + numItems > count) throw new ArgumentOutOfRangeException(NUM_ITEMS_NAME, "The sum of offset and numItems is greater than the buffer length.");
		if (numItems == 0) return 0;

		// Passing initialize false lets a zero default extend the stream with setLength alone
		// instead of writing fill bytes.
		codec.resize(stream, this.offset + offset * codec.getSize(), true, false);

		return LongCodec.copyBytes(srcStream, stream, numItems * codec.getSize());
	}
	/**
	 * Valid indexes are 0 through count - 1.
	 */
	private void checkIndex(long index)
	{
		if (index < 0) throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
		if (index >= count) throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
	}

	/**
	 Returns underlying stream.
	 */
	public Stream getStream()
	{
		return this.stream;
	}

	@Override
	public Long getLong(long index)
	{
		return getBoxedAt(index);
	}

	@Override
	public Long get(int index)
	{
		return getBoxed(index);
	}

	/**
	 * Holds an 8-byte scratch buffer that also serves as the lock, plus the default value used for
	 * failed reads and for padding gaps.
	 */
	private static class LongCodec
	{
		private final int size;
		private final byte[] buffer;
		private final long defaultValue;

		public LongCodec(long defaultValue)
		{
			this.size = 8;
			this.buffer = new byte[size];
			this.defaultValue = defaultValue;
		}

		public final int getSize()
		{
			return this.size;
		}

		public final void write(long value, Stream stream, long offset)
		{
			synchronized (this.buffer)
			{
				ByteOrders.ColorWriter.writeLong(value, this.buffer, 0);
				if (TypeHelper.isInstanceOf(stream, ObjectSupplier.class))
				{
					synchronized (((ObjectSupplier) stream).getSnapshot())
					{
						writeAt(stream, offset);
					}
				}
				else
				{
					writeAt(stream, offset);
				}
			}
		}

		public final long read(Stream stream, long offset)
		{
			if (stream.getLength() < offset) return this.defaultValue; // nothing stored at this offset yet

			synchronized (this.buffer)
			{
				boolean result;
				if (TypeHelper.isInstanceOf(stream, ObjectSupplier.class))
				{
					synchronized (((ObjectSupplier) stream).getSnapshot())
					{
						result = readAt(stream, offset);
					}
				}
				else
				{
					result = readAt(stream, offset);
				}

				// A stream ending at offset, or holding fewer than 8 bytes from it, also produces
				// the default.
				if (!result) return this.defaultValue;
				return ByteOrders.ColorWriter.readLong(this.buffer, 0);
			}
		}

		private void writeAt(Stream stream, long offset)
		{
			// Passing initialize true writes the default pattern into any gap, even for a zero
			// default; with stream length 100 and offset 124, 24 fill bytes go in before the item.
			resize(stream, offset, true, true);
			stream.write(this.buffer, 0, this.size);
		}

		private boolean readAt(Stream stream, long offset)
		{
			if (stream.getPosition() != offset) stream.setPosition(offset);
			return stream.read(this.buffer, 0, this.size) == this.size;
		}

		/**
		 * Copies length bytes from srcStream at srcOffset to dstStream's current position and pads
		 * with the default pattern where the source runs out. The whole step runs under the
		 * source's snapshot lock when it is an ObjectSupplier.
		 */
		public final void copyRange(final Stream srcStream, final long srcOffset, final Stream dstStream, final long length)
		{
			// Passing expand false means resize never grows srcStream; it only positions it when
			// srcOffset lies within it.
			resizeThen(srcStream, srcOffset, new NoArgAction()
			{
				@Override
				public void invoke()
				{
					long fixedOffset = dstStream.getPosition();
					long maxLength = srcStream.getLength() - srcOffset;
					// The source has no bytes at srcOffset, so dstStream is only extended to
					// fixedOffset + length with the default.
					if (maxLength <= 0)
					{
						resize(dstStream, fixedOffset + length, true, true);
					}
					else
					{
						srcStream.setPosition(srcOffset);

						maxLength = Math.min(maxLength, length);
						int copied = copyBytes(srcStream, dstStream, maxLength);

						// copied counts the bytes actually transferred, so any shortfall is padded
						// up to the full requested length.
						long bytesToSpare = length - copied;
						if (bytesToSpare > 0)
						{
							resize(dstStream, fixedOffset + length, true, true);
						}
					}
				}
			}, false);
		}

		/**
		 * Streams up to maxLength bytes in chunks of at most 8192 and stops early when a read
		 * returns 0 or less. A 20000-byte copy moves 8192, 8192 and 3616 bytes, and the total is
		 * returned as an int.
		 */
		public static int copyBytes(Stream input, Stream output, long maxLength)
		{
			// buffer size
			int bufferLength = 8192; //8KB
			// Sizing to the smaller value avoids an 8 KB buffer for short copies; maxLength 0
			// gives an empty buffer and skips the loop.
			byte[] buffer = new byte[(int)MathUtil.min(maxLength, bufferLength)];

			int bytesRead = 0;
			int totalBytesRead = 0;
			while (maxLength > 0)
			{
				bytesRead = input.read(buffer, 0, (int)MathUtil.min(maxLength, bufferLength));
				if (bytesRead <= 0) break;

				output.write(buffer, 0, bytesRead);
				maxLength -= bytesRead;
				totalBytesRead += bytesRead;
			}
			return totalBytesRead;
		}

		/**
		 * Runs resize and the action inside one snapshot lock, so the position set by resize is
		 * still in place when the action starts.
		 */
		private void resizeThen(Stream stream, long offset, NoArgAction lambda, boolean expand)
		{
			if (stream instanceof ObjectSupplier)
			{
				synchronized (((ObjectSupplier) stream).getSnapshot())
				{
					resize(stream, offset, expand, false);
					lambda.invoke();
				}
			}
			else
			{
				resize(stream, offset, expand, false);
				lambda.invoke();
			}
		}

		/**
		 * When the stream is shorter than offset, redim false returns without seeking. Otherwise
		 * the stream is extended to offset as needed and left positioned at offset.
		 */
		private void resize(Stream stream, long offset, boolean redim, boolean initialize)
		{
			long streamLength = stream.getLength();
			if (streamLength < offset)
			{
				if (!redim) return;
				if (defaultValue == 0 && !initialize) // zero filled automatically
				{
					stream.setLength(offset);
					if (stream.getPosition() != offset) stream.setPosition(offset);
				}
				else
				{
					// resize to fit additional space
					stream.setLength(offset);
					// initialie
					stream.setPosition(streamLength);
					long length = offset - streamLength;
					// The buffer holds at least one whole 8-byte value and at most 8192 bytes. A
					// 24-byte gap gives a 24-byte buffer; a 3-byte gap gives 8 bytes, of which
					// only 3 are written.
					byte[] blank = new byte[(int)Math.max(8, Math.min(8192, length))];

					ByteOrders.ColorWriter.writeLong(defaultValue, blank, 0);

					// repeat the default value across the buffer
					for (int offsetWrote = 8, bytesToWrite; offsetWrote < blank.length; offsetWrote += bytesToWrite)
					{
						bytesToWrite = Math.min(offsetWrote, blank.length - offsetWrote);
						System.arraycopy(blank, 0, blank, offsetWrote, bytesToWrite);
					}

					// write data to stream
					while (length > 0)
					{
						stream.write(blank, 0, (int) Math.min(blank.length, length));
						length -= blank.length;
					}
				}
			}

			// Also reached when the stream was already long enough, so every redim call ends
			// positioned at offset.
			if (stream.getPosition() != offset) stream.setPosition(offset);
		}
	}
}
