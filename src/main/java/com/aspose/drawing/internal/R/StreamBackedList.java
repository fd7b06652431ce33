/*
 * Keeps a list's elements in a seekable stream as a singly linked chain and deserializes each one
 * on demand. The record starts with a long holding the end position, then a head link; each
 * element is a link long followed by its serialized bytes. A link holds the data position of the
 * next element, and a zero link ends the chain. wrap writes a whole list this way, open walks the
 * chain to rebuild the in-memory offsets table, and the mutators rewrite links and append new
 * bytes at the stream end, leaving unlinked bytes in place.
 */
package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.aggregates.SequenceFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.primitives.LongList;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.io.Stream;

@SuppressWarnings("unused")
public class StreamBackedList<T> implements IGenericList<T>
{
	/**
	 * Position of the end-position long; the head link sits 8 bytes after it, which is why the
	 * mutators use startPosition + 8.
	 */
	private final long startPosition;
	private final long endPosition;

	private final BinaryStreamReader reader;

	private final LongList offsets;

	private final Class<T> elementClass;

	private StreamBackedList(Class<T> itemType, IGenericList<T> list, BinaryWriter writer)
	{
		this.elementClass = itemType;
		int count = list.size();
		offsets = new LongList();

		Stream stream = writer.getStream();
		startPosition = stream.getPosition();
		reader = new BinaryStreamReader(stream);

		// Placeholders for the end position and the head link, patched once the elements are
		// written.
		writer.writeLong(0);
		long last = stream.getPosition();
		writer.writeLong(0);

		if (count > 0)
		{
			RuntimeType declaredType = TypeHelper.toRuntimeType(itemType);
			for (int i = 0; i < count; i++)
			{
				// Trace with start S: the first element's data starts at S + 24, the head at S + 8
				// is set to S + 24, and a zero link goes at S + 16. After the element ends at E,
				// the link at S + 16 becomes E + 8, and writing resumes at E.
				long offset = stream.getPosition() + 8;

				stream.setPosition(last);
				writer.writeLong(offset);

				last = offset - 8;
				stream.setPosition(last);
				writer.writeLong(0);

				offsets.add(offset);
				SerializationUtil.write(list.get_Item(i), declaredType, writer);

				long next = stream.getPosition() + 8;

				stream.setPosition(offset - 8);
				writer.writeLong(next);
				stream.setPosition(next - 8);
			}

			// A zero at the slot after the last element ends the chain, since the last link points
			// just past that slot. With no elements the record is only the 16-byte header.
			writer.writeLong(0);
		}

		endPosition = stream.getPosition();

		stream.setPosition(startPosition);
		writer.writeLong(endPosition);
		stream.setPosition(endPosition);
	}

	private StreamBackedList(Class<T> itemType, BinaryStreamReader reader)
	{
		this.elementClass = itemType;
		Stream baseStream = reader.getStream();
		startPosition = baseStream.getPosition();
		endPosition = reader.readLong();
		offsets = new LongList();
		this.reader = reader;
		long offset = reader.readLong();
		// The walk stops at a zero head, or when the link before a data position reads zero or
		// less; that last position belongs to the terminator, so it is not added.
		while (offset > 0)
		{
			baseStream.setPosition(offset - 8);
			long next = reader.readLong();
			if (next <= 0)
			{
				break;
			}

			offsets.add(offset);
			offset = next;
		}

		baseStream.setPosition(endPosition);
	}

	public static <T> IGenericList<T> wrap(Class<T> itemType, IGenericList<T> list, BinaryWriter writer)
	{
		return new StreamBackedList<T>(itemType, list, writer);
	}

	public static <T> IGenericList<T> open(Class<T> itemType, BinaryStreamReader reader)
	{
		return new StreamBackedList<T>(itemType, reader);
	}

	@Override
	public final int size()
	{
		return offsets.size();
	}

	@Override
	public final boolean isReadOnly()
	{
		return !(this.reader.getStream()).canWrite();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T get_Item(int index)
	{
		// The stream position is saved and restored in finally, so reading an element leaves the
		// shared stream where it was.
		long entryPosition = offsets.get(index);
		long streamPosition = this.reader.getStream().getPosition();
		this.reader.getStream().setPosition(entryPosition);
		try
		{
			return (T) SerializationUtil.read(TypeHelper.toRuntimeType(this.elementClass), this.reader);
		}
		finally
		{
			this.reader.getStream().setPosition(streamPosition);
		}
	}

	@Override
	public final void set_Item(int index, T value)
	{
		// Replacing the last element works because after removal the index equals size and
		// insertItem appends; for example, size 3 with index 2 ends back at index 2.
		removeAt(index);
		insertItem(index, value);
	}

	@Override
	public final IGenericEnumerator<T> iterator()
	{
		return SequenceFactory.range(0, size()).select(new com.aspose.drawing.internal.functional.FuncDelegates.Func1<Integer, T>()
		{
			@Override
			public T invoke(Integer index)
			{
				return get_Item(index);
			}
		}).iterator();
	}

	@Override
	public final boolean containsItem(T item)
	{
		java.util.Iterator<T> enumerator = this.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				if (ObjectUtils.areEqual(enumerator.next(), item))
				{
					return true;
				}
			}

			return false;
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable) enumerator).dispose();
			}
		}
	}

	@Override
	public final void copyToTArray(T[] array, int arrayIndex)
	{
		// For example, an array of 5 with arrayIndex 3 has room for 2, so a list of 3 is rejected.
		if (array.length - arrayIndex < this.size())
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("There are not enough elements in the specified array to copy this collection");
		}

		java.util.Iterator<T> enumerator = this.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				array[arrayIndex++] = enumerator.next();
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable) enumerator).dispose();
			}
		}
	}

	@Override
	public final int indexOfItem(T item)
	{
		int index = 0;
		java.util.Iterator<T> enumerator = this.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				if (ObjectUtils.areEqual(enumerator.next(), item))
				{
					return index;
				}

				index++;
			}

			return -1;
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable) enumerator).dispose();
			}
		}
	}

	@Override
	public final void addItem(T item)
	{
		Stream baseStream = this.reader.getStream();
		BinaryWriter writer = new BinaryWriter(this.reader.getStream());
		int size = size();
		// New data always goes to the current stream end, 8 bytes past a fresh link slot.
		long offset = baseStream.getLength() + 8;

		if (size > 0)
		{
			long head = this.offsets.get(size - 1);
			baseStream.setPosition(head - 8);
		}
		else
		{
			baseStream.setPosition(this.startPosition + 8);
		}

		writer.writeLong(offset);
		baseStream.setPosition(offset - 8);
		writer.writeLong(0);
		SerializationUtil.write(item, TypeHelper.toRuntimeType(this.elementClass), writer);

		// Writes a terminator after the new element and points its link just past it, matching the
		// layout wrap produces.
		writer.writeLong(0);
		long next = baseStream.getPosition();

		baseStream.setPosition(offset - 8);
		writer.writeLong(next);
		baseStream.setPosition(next);
		this.offsets.add(offset);
	}

	@Override
	public final void clear()
	{
		Stream baseStream = this.reader.getStream();
		BinaryWriter writer = new BinaryWriter(this.reader.getStream());
		long last = baseStream.getPosition();

		// Zeroing the head link empties the chain; the element bytes stay in the stream, and the
		// position is restored.
		baseStream.setPosition(this.startPosition + 8);
		writer.writeLong(0);
		baseStream.setPosition(last);
		this.offsets.clear();
	}

	@Override
	public final void insertItem(int index, T item)
	{
		// Any index outside 0 to size - 1, size itself included, appends instead of inserting.
		if (index < 0 || index >= size())
		{
			addItem(item);
		}
		else
		{
			Stream baseStream = this.reader.getStream();
			BinaryWriter writer = new BinaryWriter(this.reader.getStream());
			long offset = baseStream.getLength() + 8;

			if (index > 0)
			{
				long cur = this.offsets.get(index - 1);
				baseStream.setPosition(cur - 8);
			}
			else
			{
				baseStream.setPosition(this.startPosition + 8);
			}

			// The new element links to the one now holding the index, and the predecessor's link,
			// or the head, is redirected to the new data.
			long next = this.offsets.get(index);
			writer.writeLong(offset);
			baseStream.setPosition(offset - 8);
			writer.writeLong(next);
			SerializationUtil.write(item, TypeHelper.toRuntimeType(this.elementClass), writer);
			this.offsets.insert(index, offset);
		}
	}

	@Override
	public final boolean removeItem(T item)
	{
		int index = this.indexOfItem(item);
		if (index < 0)
		{
			return false;
		}
		else
		{
			this.removeAt(index);
			return true;
		}
	}

	@Override
	public final void removeAt(int index)
	{
		if (index < 0 || index >= size())
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException();
		}

		Stream baseStream = this.reader.getStream();
		BinaryWriter writer = new BinaryWriter(this.reader.getStream());
		baseStream.setPosition(this.offsets.get(index) - 8);
		// Reads the removed element's own link so that its predecessor, or the head for index 0,
		// can skip over it.
		long next = this.reader.readLong();

		if (index > 0)
		{
			long cur = this.offsets.get(index - 1);
			baseStream.setPosition(cur - 8);
		}
		else
		{
			baseStream.setPosition(this.startPosition + 8);
		}

		writer.writeLong(next);
		this.offsets.removeAt(index);
	}

	public boolean hasEntries()
	{
		return offsets.hasItems();
	}
}
