/*
 * Stores a fixed number of ints as 4-byte records in a caller-supplied Stream from a byte offset,
 * reading and writing each item directly through the stream on every access. Item i lives at
 * offset + i * 4. Bounds are checked against count before the nested codec seeks and transfers.
 * The codec holds one scratch buffer per array and locks it, and also locks the snapshot of an
 * ObjectSupplier stream, so the seek and the transfer happen together. If a read cannot fill all 4
 * bytes, it returns a default value chosen at construction instead.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.io.Stream;

/**
 Array of int values stored in a stream.
 */
public class IntStreamArray implements IntStreamCollection
{
	private final Stream stream;
	private final IntCodec codec;
	private final long offset;
	private long count;

	/**
	 * Wraps count items at offset without writing them and moves the stream to offset. Any item
	 * whose 4 bytes cannot be fully read returns defaultValue; on an empty stream with
	 * defaultValue -1, every getAt returns -1.
	 */
	public IntStreamArray(long count, Stream stream, long offset, int defaultValue)
	{
		this(stream, offset, defaultValue);

		if ((count < 0))
			throw new ArgumentOutOfRangeException("count", "count value must be positive");

		this.count = count;
		this.stream.setPosition(offset);
	}

	/**
	 * Copies count items from collection, beginning at its index offset, to consecutive 4-byte
	 * slots from byte newOffset; items that later fail to read return 0.
	 */
	public IntStreamArray(IntStreamCollection collection, long offset, long count, Stream stream, long newOffset)
	{
		this(stream, newOffset, 0);

		if (collection == null) throw new ArgumentNullException("collection", "source collection is null.");
		if (offset < 0) throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of specified collection.");
		if (count < 0) throw new ArgumentOutOfRangeException("count", "count is less than zero.");

		this.count = count;
		while (count-- > 0)
		{
			codec.write(collection.getAtLong(offset++), stream, newOffset);
			newOffset += codec.getSize();
		}
	}

	private IntStreamArray(Stream stream, long offset, int defaultValue)
	{
		this.stream = stream;
		this.codec = new IntCodec(defaultValue);
		this.offset = offset;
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

	public Integer getBoxed(int index) { return getAt(index); }

	/**
	 * A null Integer throws NullPointerException when unboxed for setAt.
	 */
	@Override
	public void set(int index, Integer value) { setAt(index, value); }

	public Integer getBoxedAt(long index) { return getAtLong(index); }

	@Override
	public void setLong(long index, Integer value) { setAtLong(index, value); }

	/**
	 * The items live only in the stream, so getArray and getFlatInfo have no array to return and
	 * give null.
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
	public final int getAt(int index)
	{
		checkIndex(index);
		// Casting to long before multiplying keeps large indexes from overflowing; with offset 0
		// and index 5 the item is read from byte 20.
		return codec.read(stream, offset + (long) index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAt(int index, int value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + (long) index * codec.getSize());
	}

	/**
	 Gets array item at specified index
	 @return item value.
	 */
	@Override
	public final int getAtLong(long index)
	{
		checkIndex(index);
		return codec.read(stream, offset + index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAtLong(long index, int value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + index * codec.getSize());
	}
	/**
	 * Accepts 0 through count - 1; all four indexed accessors check here before any stream access.
	 */
	private void checkIndex(long index)
	{
		if (index < 0) throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
		if (index >= count) throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
	}

	/**
	 * Disposes only a TempFileStream; other streams remain open for their owner.
	 */
	@Override
	public void dispose()
	{
		if (this.stream instanceof TempFileStream)
		{
			stream.dispose();
		}
	}

	@Override
	public Integer getLong(long index)
	{
		return getBoxedAt(index);
	}

	@Override
	public Integer get(int index)
	{
		return getBoxed(index);
	}

	/**
	 * Encodes one int through ByteConverter into a 4-byte buffer that doubles as the lock, and
	 * returns defaultValue on a short read.
	 */
	private static class IntCodec
	{
		private final int size;
		private final byte[] buffer;
		private final int defaultValue;

		public IntCodec(int defaultValue)
		{
			this.size = 4;
			this.buffer = new byte[size];
			this.defaultValue = defaultValue;
		}

		public final int getSize()
		{
			return this.size;
		}

		public final void write(int value, Stream stream, long offset)
		{
			// Held across encoding and writing so a concurrent call cannot replace the buffer
			// contents before they reach the stream.
			synchronized (this.buffer)
			{
				ByteConverter.writeInt(value, this.buffer, 0);
				if (TypeHelper.isInstanceOf(stream, ObjectSupplier.class))
				{
					// The snapshot lock keeps other code that synchronizes on the same supplier
					// from moving the position between setPosition and write.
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

		public final int read(Stream stream, long offset)
		{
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

				// Fewer than 4 bytes read, for example at or past the end of the stream, gives the
				// configured default rather than a partial value.
				if (!result) return this.defaultValue;
				return ByteConverter.readInt(this.buffer, 0);
			}
		}

		private void writeAt(Stream stream, long offset)
		{
			// Seeks on every call, even when the stream is already at offset.
			stream.setPosition(offset);
			stream.write(this.buffer, 0, this.size);
		}

		private boolean readAt(Stream stream, long offset)
		{
			stream.setPosition(offset);
			return stream.read(this.buffer, 0, this.size) == this.size;
		}
	}
}
