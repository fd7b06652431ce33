/*
 * Stores a fixed number of shorts in a caller-supplied Stream from a byte offset, each record
 * sized by TypeHelper.sizeOf(7). Each access seeks and transfers through the stream directly. The
 * count constructor writes a zero into every slot up front; the copy constructor fills slots from
 * another collection. Index accessors check bounds, then compute offset + i * size for the nested
 * codec. The codec serializes access through its buffer lock and, for ObjectSupplier streams, the
 * supplier's snapshot lock.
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
 Array of short values stored in a stream.
 */
public class ShortStreamArray implements ShortStreamCollection
{
	private final Stream stream;
	private final ShortCodec codec;
	private final long offset;
	private long count;

	/**
	 * Each of the count slots receives a written zero, so later reads find stored bytes rather
	 * than hitting the end of the stream.
	 */
	public ShortStreamArray(long count, Stream stream, long offset)
	{
		this(stream, offset);

		if ((count < 0))
			throw new ArgumentOutOfRangeException("count", "count value must be positive");

		this.count = count; // fill items with zero
		while (count-- > 0)
		{
			codec.write((short) 0, stream, offset);
			offset += codec.getSize();
		}
	}

	/**
	 * Takes int offset and count and reads the source through getAt(int), copying items from index
	 * offset into consecutive slots starting at byte newOffset.
	 */
	public ShortStreamArray(ShortStreamCollection collection, int offset, int count, Stream stream, long newOffset)
	{
		this(stream, newOffset);

		if (collection == null) throw new ArgumentNullException("collection", "source collection is null.");
		if (offset < 0) throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of specified collection.");
		if (count < 0) throw new ArgumentOutOfRangeException("count", "count is less than zero.");

		this.count = count;
		while (count-- > 0)
		{
			codec.write(collection.getAt(offset++), stream, newOffset);
			newOffset += codec.getSize();
		}
	}

	private ShortStreamArray(Stream stream, long offset)
	{
		this.stream = stream;
		codec = new ShortCodec();
		this.offset = offset;
	}

	/**
	 * Narrows count with an int cast; longSize keeps the full value.
	 */
	@Override
	public final int size()
	{
		return (int) count;
	}

	@Override
	public final long longSize()
	{
		return  count;
	}

	public Short getBoxed(int index) { return getAt(index); }

	/**
	 * A null Short throws NullPointerException when unboxed for setAt.
	 */
	@Override
	public void set(int index, Short value) { setAt(index, value); }

	public Short getBoxedAt(long index) { return getAtLong(index); }

	@Override
	public void setLong(long index, Short value) { setAtLong(index, value); }

	/**
	 * The items live only in the stream, so getArray and getFlatInfo return null.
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
	public final short getAt(int index)
	{
		checkIndex(index);
		// The index is widened to long before multiplying by the record size, so the byte position
		// cannot overflow int arithmetic.
		return codec.read(stream, offset + (long) index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAt(int index, short value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + (long) index * codec.getSize());
	}

	/**
	 Gets array item at specified index
	 @return item value.
	 */
	@Override
	public final short getAtLong(long index)
	{
		checkIndex(index);
		return codec.read(stream, offset + index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAtLong(long index, short value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + index * codec.getSize());
	}
	/**
	 * Accepts 0 through count - 1; every indexed accessor checks here before touching the stream.
	 */
	private void checkIndex(long index)
	{
		if (index < 0) throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
		if (index >= count) throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
	}

	/**
	 * Disposes only a TempFileStream; any other stream stays open for its owner.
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
	public Short getLong(long index)
	{
		return getBoxedAt(index);
	}

	@Override
	public Short get(int index)
	{
		return getBoxed(index);
	}

	/**
	 * Record size comes from TypeHelper.sizeOf(7), the buffer matches it, and a short read yields
	 * 0.
	 */
	private static class ShortCodec
	{
		private final int size = TypeHelper.sizeOf(7);
		private final byte[] buffer = new byte[size];
		private final short defaultValue = 0;

		public final int getSize()
		{
			return this.size;
		}

		public final void write(short value, Stream stream, long offset)
		{
			// Held across encoding and writing so concurrent calls cannot overwrite the shared
			// buffer mid-write.
			synchronized (this.buffer)
			{
				ByteConverter.writeShort(value, this.buffer, 0);
				if (TypeHelper.isInstanceOf(stream, ObjectSupplier.class))
				{
					// The snapshot lock keeps other code synchronizing on the same supplier from
					// moving the position between the seek and the write.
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

		public final short read(Stream stream, long offset)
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

				// If the stream supplies fewer bytes than the record size, 0 is returned instead
				// of a partly filled buffer.
				if (!result) return this.defaultValue;
				return ByteConverter.readShort(this.buffer, 0);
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
