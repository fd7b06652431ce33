/*
 * Keeps shorts addressed by int or long indexes in a ShortPagedArray owned by BaseWrapper. The
 * boxed and primitive accessors all end in storage5.getShort/setShort. copyToRange and
 * copyFromRange check bounds and then copy through the storage for primitive-backed peers, with
 * PagedArray.copy for wrapper peers, or element by element through ShortStreamCollection.
 * deepClone makes an independent copy of the same length and context.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.chunkenum.ShortChunkEnumerator;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.paged.ShortPagedArray;

public class LongShortArray extends BaseWrapper implements ShortStreamCollection
{
	/**
	 * This unchecked generic cast runs after the superclass constructor returns; only the raw
	 * ShortPagedArray type is checked at run time.
	 */
	private final ShortPagedArray<Short> storage5 = (ShortPagedArray<Short>)storage;
	private final static String LENGTH_PARAM = "length";

	public LongShortArray(int length)
	{
		// The cast literal is autoboxed to Short, and the call goes through the (int, Short)
		// constructor with default cache options.
		this(length, (short) 0);
	}

	/**
	 * The int length widens to long when the call reaches the three-argument constructor.
	 */
	public LongShortArray(int length, Short value)
	{
		this(length, value, CacheOptions.create());
	}

	public LongShortArray(long length, CacheOptions cacheOptions)
	{
		this(length, (short) 0, cacheOptions);
	}

	public LongShortArray(long length, Short value, CacheOptions cacheOptions)
	{
		// A null cacheOptions becomes CacheOptions.create() for the superclass; the paged array
		// gets the argument as passed.
		super(cacheOptions != null ? cacheOptions : CacheOptions.create(), new ShortPagedArray<Short>(length, cacheOptions, value));
	}

	public Short get(int index)
	{
		return getAt(index);
	}

	@Override public void set(int index, Short value)
	{
		// Unboxing a null value throws NullPointerException.
		setAt(index, value.shortValue());
	}

	public Short getLong(long index)
	{
		return getAtLong(index);
	}

	@Override public void setLong(long index, Short value)
	{
		setAtLong(index, value.shortValue());
	}


	@Override public boolean isPrimitive()
	{
		// False steers copy methods in this package to the wrapper route for this object.
		return false;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public <ArrayType> ArrayType getArray()
	{
		// The wrapper itself is returned, which is what the instanceof BaseWrapper tests in the
		// copy methods rely on.
		return (ArrayType)this;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public BaseWrapper getFlatInfo()
	{
		return this;
	}

	public final ShortChunkEnumerator createView()
	{
		// The view reads the typed storage5 directly.
		return new ShortChunkEnumerator(storage5, true, false);
	}

	@Override public final short getAt(int index)
	{
		return storage5.getShort(index);
	}

	@Override public final void setAt(int index, short value)
	{
		storage5.setShort(index, value);
	}

	@Override public final short getAtLong(long index)
	{
		// Both index forms reach storage5.getShort, so int and long indexes share elements.
		return storage5.getShort(index);
	}

	@Override public final void setAtLong(long index, short value)
	{
		storage5.setShort(index, value);
	}
	/**
	 * Checks run as null, negative indexes, negative length, then both end bounds. For example,
	 * with a destination of 5 elements, destIndex 3 and length 3 give 6 > 5, so ArgumentException
	 * is thrown. A length of 0 passes and copies nothing.
	 */
	@Override public final void copyToRange(long selfIndex, FlatArray<? extends Object> destArray, long destIndex, long length)
	{
		if (destArray == (null))
		{
			throw new ArgumentNullException("destArray", "destination array is null.");
		}
		else if (selfIndex < (0))
		{
			throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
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
		// A primitive destination's backing array is handed to the storage with both offsets.
		if (destArray.isPrimitive())
		{
			this.storage.copyFrom(selfIndex, destArray.getArray(), destIndex, length);
		}
		else
		{
			if (destArray.getArray() instanceof BaseWrapper)
			{
				// Wrapper destinations are copied storage to storage, without per-element calls.
				PagedArray.copy(this.storage, selfIndex, destArray.getFlatInfo().storage, destIndex, length);
			}
			else
			{
				// Other destinations must implement ShortStreamCollection; the loop decrements
				// length once per copied element.
				ShortStreamCollection dest = (ShortStreamCollection)destArray;
				while (length-- > 0)
					dest.setAtLong(destIndex++, this.getAtLong(selfIndex++));
			}
		}
	}

	/**
	 * Validation matches copyToRange, with the source's size checked instead of the destination's.
	 */
	@Override public final void copyFromRange(long selfIndex, FlatArray<? extends Object> sourceArray, long sourceIndex, long length)
	{
		if (sourceArray == (null))
		{
			throw new ArgumentNullException("sourceArray", "source array is null.");
		}
		else if (selfIndex < (0))
		{
			throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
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
			// The source's raw array is passed to storage.copyTo with both offsets and the length.
			this.storage.copyTo(selfIndex, sourceArray.getArray(), sourceIndex, length);
		}
		else
		{
			if (sourceArray.getArray() instanceof BaseWrapper)
			{
				PagedArray.copy(sourceArray.getFlatInfo().storage, sourceIndex, this.storage, selfIndex, length);
			}
			else
			{
				ShortStreamCollection source = (ShortStreamCollection)sourceArray;
				// i covers sourceIndex up to sourceIndex + length − 1, and selfIndex advances once
				// per element.
				for (long i = sourceIndex; i < sourceIndex + length; i++)
					this.setAtLong(selfIndex++, source.getAtLong(i));
			}
		}
	}

	@Override public final Object deepClone()
	{
		// The clone has the same length and context and receives its values through the inherited
		// copyTo.
		LongShortArray result = new LongShortArray(this.longSize(), this.context);
		this.copyTo(result);
		return result;
	}

	public Object getItemLong(long index)
	{
		// The element is boxed as Short for Object-typed callers.
		return getLong(index);
	}

	public Object getItem(int index)
	{
		return get(index);
	}
}
