/*
 * Holds longs in a LongArray kept by BaseWrapper and accessed through storage4.getValue/setValue.
 * Besides element access and FlatArray range copies, it streams its contents. copyRangeTo and
 * copyRangeFrom walk the segments produced by enumerate and move each segment's long[] slice
 * through an ArrayStreamAccessor, disposing the segment iterator when it supports that. The range
 * copies validate bounds and then choose among a raw-array route, a PagedArray.copy route between
 * wrappers, and an element-by-element route through LongStreamCollection. deepClone and createView
 * work on the same storage.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrayio.ArrayStreamAccessor;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.chunkenum.LongChunkEnumerator;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public class LongLongArray extends BaseWrapper implements LongStreamCollection
{
	/**
	 * The initializer runs after the superclass constructor, so it casts the LongArray that
	 * constructor received.
	 */
	private final LongArray storage4 = (LongArray)storage;
	private final static String LENGTH_PARAM = "length";

	public LongLongArray(int length)
	{
		// The int literal 0 selects the (long, int) constructor, and the int length widens to
		// long.
		this(length, 0);
	}

	public LongLongArray(long length, int value)
	{
		// The int value widens to long here, so the call resolves to the three-argument
		// constructor taking a long value.
		this(length, value, CacheOptions.create());
	}

	public LongLongArray(long length, CacheOptions cacheOptions)
	{
		this(length, 0L, cacheOptions);
	}

	public LongLongArray(long length, long value, CacheOptions cacheOptions)
	{
		// When cacheOptions is null, the superclass gets CacheOptions.create(), while the
		// LongArray is built with the argument unchanged.
		super(cacheOptions != null ? cacheOptions : CacheOptions.create(), new LongArray(length, cacheOptions, value));
	}

	public Long get(int index)
	{
		return getAt(index);
	}

	@Override public void set(int index, Long value)
	{
		// Unboxing throws NullPointerException for a null value.
		setAt(index, value.longValue());
	}

	public Long getLong(long index)
	{
		return getAtLong(index);
	}

	@Override public void setLong(long index, Long value)
	{
		setAtLong(index, value.longValue());
	}


	@Override public long getAt(int index)
	{
		// Both index forms call storage4.getValue, so an int index and the same long index refer
		// to one element.
		return storage4.getValue(index);
	}

	@Override public void setAt(int index, long value)
	{
		storage4.setValue(index, value);
	}

	@Override public long getAtLong(long index)
	{
		return storage4.getValue(index);
	}

	@Override public void setAtLong(long index, long value)
	{
		storage4.setValue(index, value);
	}

	@Override public final void copyTo(Stream output)
	{
		// This writes the whole array: offset 0 up to longSize().
		this.copyRangeTo(output, (long)0, this.longSize());
	}

	/**
	 * Each segment from enumerate carries a long[] plus an offset and length inside it. These are
	 * written in turn, so the stream receives the range in segment order.
	 */
	@Override public final void copyRangeTo(Stream output, long offset, long length)
	{
		Iterator iterator = this.enumerate(offset, length, true).iterator();
		try
		{
			ArrayStreamAccessor writer = new ArrayStreamAccessor(output);
			while (iterator.hasNext())
			{
				Segment segment = (Segment)iterator.next();
				// Segment offset and length are cast to int for writeLongs.
				writer.writeLongs((long[])segment.getArray(), (int)segment.offset, (int)segment.length);
			}
		}
		finally
		{
			// The segment iterator may hold resources that must be released
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	/**
	 * Returns how many elements were read, not bytes: for example, segments of 4 and 6 elements
	 * give 10.
	 */
	@Override public final int copyRangeFrom(Stream input, long offset, long length)
	{
		int result = 0;
		Iterator iterator = this.enumerate(offset, length, false).iterator();
		try
		{
			ArrayStreamAccessor reader = new ArrayStreamAccessor(input);
			while (iterator.hasNext())
			{
				Segment segment = (Segment)iterator.next();
				reader.readLongs((long[])segment.getArray(), (int)segment.offset, (int)segment.length);
				// The count grows by each segment's length after its read returns, so an exception
				// partway through leaves no return value at all.
				result += (int)segment.length;
			}
		}
		finally
		{
			// The segment iterator is disposed here even when a read throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		return result;
	}

	/**
	 * False routes peers' copy methods to the wrapper or LongStreamCollection paths for this
	 * object.
	 */
	@Override public boolean isPrimitive()
	{
		return false;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public <ArrayType> ArrayType getArray()
	{
		// Returning this lets copy methods recognise the object through instanceof BaseWrapper.
		return (ArrayType)this;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public BaseWrapper getFlatInfo()
	{
		return this;
	}

	/**
	 * A null destination is rejected first, then negative indexes, negative length and both end
	 * bounds. For example, with 10 elements, selfIndex 7 and length 4 give 11 > 10, so
	 * ArgumentException is thrown. A length of 0 copies nothing.
	 */
	@Override public final void copyToRange(long selfIndex, FlatArray<? extends Object> destArray, long destIndex, long length)
	{
		if (destArray == (null))
		{
			throw new ArgumentNullException("destArray", "destination array is null.");
		}
		final String selfIndexName = "selfIndex";
		if (selfIndex < (0))
		{
			throw new ArgumentOutOfRangeException(selfIndexName, "self index is less than the lower bound of current array.");
		}
		else if (destIndex < (0))
		{
			throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");
		}
		else if (length < (0))
		{
			throw new ArgumentOutOfRangeException(LENGTH_PARAM, "length is less than zero.");
		}
		else if (selfIndex + length > this.longSize())
		{
			throw new ArgumentException(LENGTH_PARAM, "length is greater than the number of elements from self index to the end of current array.");
		}
		else if (destIndex + length > destArray.longSize())
		{
			throw new ArgumentException(LENGTH_PARAM, "length is greater than the number of elements from destination index to the end of destination array.");
		}
		if (destArray.isPrimitive())
		{
			// A primitive destination's raw array goes straight to the storage with both offsets.
			this.storage.copyFrom(selfIndex, destArray.getArray(), destIndex, length);
		}
		else
		{
			if (destArray.getArray() instanceof BaseWrapper)
			{
				// Two wrappers copy storage to storage through PagedArray.copy.
				PagedArray.copy(this.storage, selfIndex, destArray.getFlatInfo().storage, destIndex, length);
			}
			else
			{
				// The fallback needs LongStreamCollection, or the cast fails with
				// ClassCastException; both indexes step together.
				LongStreamCollection dest = (LongStreamCollection)destArray;
				while (length-- > 0)
					dest.setAtLong(destIndex++, this.getAtLong(selfIndex++));
			}
		}
	}

	/**
	 * The same validation as copyToRange, but against the source's size.
	 */
	@Override public final void copyFromRange(long selfIndex, FlatArray<? extends Object> sourceArray, long sourceIndex, long length)
	{
		if (sourceArray == (null))
		{
			throw new ArgumentNullException("sourceArray", "source array is null.");
		}
		final String selfIndexName = "selfIndex";
		if (selfIndex < (0))
		{
			throw new ArgumentOutOfRangeException(selfIndexName, "self index is less than the lower bound of current array.");
		}
		else if (sourceIndex < (0))
		{
			throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");
		}
		else if (length < (0))
		{
			throw new ArgumentOutOfRangeException(LENGTH_PARAM, "length is less than zero.");
		}
		else if (selfIndex + length > this.longSize())
		{
			throw new ArgumentException(LENGTH_PARAM, "length is greater than the number of elements from self index to the end of current array.");
		}
		else if (sourceIndex + length > sourceArray.longSize())
		{
			throw new ArgumentException(LENGTH_PARAM, "length is greater than the number of elements from source index to the end of source array.");
		}
		if (sourceArray.isPrimitive())
		{
			this.storage.copyTo(selfIndex, sourceArray.getArray(), sourceIndex, length);
		}
		else
		{
			if (sourceArray.getArray() instanceof BaseWrapper)
			{
				// The source storage is reached through getFlatInfo.
				PagedArray.copy(sourceArray.getFlatInfo().storage, sourceIndex, this.storage, selfIndex, length);
			}
			else
			{
				LongStreamCollection source = (LongStreamCollection)sourceArray;
				// i runs over the source range while selfIndex steps in parallel: sourceIndex 3
				// and length 2 copy 3 and 4 into selfIndex and selfIndex + 1.
				for (long i = sourceIndex; i < sourceIndex + length; i++)
					this.setAtLong(selfIndex++, source.getAtLong(i));
			}
		}
	}
	public LongChunkEnumerator createView()
	{
		// The enumerator is built over the inherited storage field.
		return new LongChunkEnumerator(this.storage, (long)0, true, false);
	}
	@Override public final Object deepClone()
	{
		// The clone is sized and configured like this array and filled by copyTo, which resolves
		// to a FlatArray overload rather than the Stream one above.
		LongLongArray result = new LongLongArray(this.longSize(), this.context);
		this.copyTo(result);
		return result;
	}

	public Object getItemLong(long index)
	{
		// The element is boxed as Long and returned as Object.
		return getLong(index);
	}

	public Object getItem(int index)
	{
		return get(index);
	}

}
