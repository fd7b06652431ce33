/*
 * Stores a fixed number of floats as 4-byte records in a caller-supplied Stream, starting at a
 * byte offset, and reads or writes each item straight through the stream on every access, with no
 * copy held in memory. Item i lives at offset + i * 4. The public index methods check bounds
 * against count and pass the byte position to the nested codec. The codec owns one scratch buffer
 * per array and locks it around each seek and transfer, so the shared stream position cannot move
 * between the two steps. When the stream is an ObjectSupplier, it also locks the stream's snapshot
 * object.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.geometry2.ObjectSupplier;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.io.Stream;

/**
 Array of float values stored in a stream.
 */
public class FloatStreamArray implements FloatStreamCollection, Disposable
{
	/**
	 * Every read and write moves this stream's position, which is left just after the last item
	 * touched.
	 */
	private final Stream stream;
	private final FloatCodec codec;
	private final long offset;
	private long count;

	/**
	 * Wraps count items already at offset and writes nothing, so an item whose 4 bytes cannot be
	 * fully read from the stream comes back as 0.
	 */
	public FloatStreamArray(long count, Stream stream, long offset)
	{
		this(stream, offset);

		if ((count < 0))
			throw new ArgumentOutOfRangeException("count", "count value must be positive");

		this.count = count;
	}

	/**
	 * Copies count items from collection, starting at its index offset, into stream from byte
	 * newOffset on; with offset 2, count 3 and newOffset 40, items 2, 3 and 4 land at bytes 40, 44
	 * and 48.
	 */
	public FloatStreamArray(FloatStreamCollection collection, long offset, long count, Stream stream, long newOffset)
	{
		this(stream, newOffset);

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

	private FloatStreamArray(Stream stream, long offset)
	{
		this.stream = stream;
		codec = new FloatCodec();
		this.offset = offset;
	}

	/**
	 * Only a TempFileStream is disposed here; any other stream stays open and is left to its
	 * owner.
	 */
	@Override
	public void dispose()
	{
		if (this.stream instanceof TempFileStream)
		{
			stream.dispose();
		}
	}

	/**
	 * Narrows count with an int cast; longSize returns the full value.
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

	public Float getBoxed(int index) { return getAt(index); }

	/**
	 * A null Float throws NullPointerException when it is unboxed for setAt.
	 */
	@Override
	public void set(int index, Float value) { setAt(index, value); }

	public Float getBoxedAt(long index) { return getAtLong(index); }

	@Override
	public void setLong(long index, Float value) { setAtLong(index, value); }

	/**
	 * Items exist only in the stream, so there is no Java array to expose; getArray and
	 * getFlatInfo return null.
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
	public final float getAt(int index)
	{
		checkIndex(index);
		// The index is cast to long before multiplying so a large int index cannot overflow; with
		// offset 100 and index 3 the item is read from byte 112.
		return codec.read(stream, offset + (long) index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAt(int index, float value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + (long) index * codec.getSize());
	}

	/**
	 Gets array item at specified index
	 @return item value.
	 */
	@Override
	public final float getAtLong(long index)
	{
		checkIndex(index);
		return codec.read(stream, offset + index * codec.getSize());
	}

	/**
	 Sets array item at specified index
	 */
	@Override
	public final void setAtLong(long index, float value)
	{
		checkIndex(index);
		codec.write(value, stream, offset + index * codec.getSize());
	}
	/**
	 * Valid indexes run from 0 to count - 1, and every int and long accessor checks here before
	 * touching the stream.
	 */
	private void checkIndex(long index)
	{
		if (index < 0) throw new ArgumentOutOfRangeException("index", "specified index is less than the lower bound of this collection.");
		if (index >= count) throw new ArgumentOutOfRangeException("index", "specified index is greater than the higher bound of this collection.");
	}

	@Override
	public Float getLong(long index)
	{
		return getBoxedAt(index);
	}

	@Override
	public Float get(int index)
	{
		return getBoxed(index);
	}

	/**
	 * Encodes one float through ByteConverter into a 4-byte buffer; that buffer is also the lock,
	 * so concurrent calls on one array run one at a time.
	 */
	private static class FloatCodec
	{
		private final int size;
		private final byte[] buffer;
		private final float defaultValue;

		public FloatCodec()
		{
			this.size = 4;
			this.buffer = new byte[size];
			this.defaultValue = 0;
		}

		public final int getSize()
		{
			return this.size;
		}

		public final void write(float value, Stream stream, long offset)
		{
			// Held across encoding and the stream write so another thread cannot overwrite the
			// buffer between filling it and writing it out.
			synchronized (this.buffer)
			{
				ByteConverter.writeFloat(value, this.buffer, 0);
				if (TypeHelper.isInstanceOf(stream, ObjectSupplier.class))
				{
					// Also locks the supplier's snapshot, so other code synchronizing on the same
					// snapshot cannot move the position between the seek and the write.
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

		public final float read(Stream stream, long offset)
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

				// A read that returns fewer than 4 bytes, for example past the end of the stream,
				// gives 0 instead of decoding a partly filled buffer.
				if (!result) return this.defaultValue;
				return ByteConverter.readFloat(this.buffer, 0);
			}
		}

		private void writeAt(Stream stream, long offset)
		{
			// Seeks only when the position differs, so sequential access skips a redundant
			// setPosition.
			if (stream.getPosition() != offset) stream.setPosition(offset);
			stream.write(this.buffer, 0, this.size);
		}

		private boolean readAt(Stream stream, long offset)
		{
			if (stream.getPosition() != offset) stream.setPosition(offset);
			return stream.read(this.buffer, 0, this.size) == this.size;
		}
	}
}
