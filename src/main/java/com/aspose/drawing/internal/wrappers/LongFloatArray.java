/*
 * Stores floats addressed by int or long indexes in the FloatPagedArray held by BaseWrapper. The
 * boxed get/set accessors and the primitive getAt/setAt accessors all end in
 * storage2.getFloat/setFloat. Range copies check bounds first and then take one of three routes. A
 * primitive-backed peer goes through the storage's own copy methods, another BaseWrapper is copied
 * storage to storage with PagedArray.copy, and any other peer is copied element by element through
 * FloatStreamCollection. deepClone builds an array of the same length and context and copies into
 * it.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.DoubleStreamCollection;
import com.aspose.drawing.internal.buffers.FloatStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.chunkenum.FloatChunkEnumerator;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.FloatPagedArray;
import com.aspose.drawing.internal.paged.PagedArray;

public class LongFloatArray extends BaseWrapper implements FloatStreamCollection
{
	/**
	 * The field initializer runs after the superclass constructor returns, so it casts whatever
	 * that constructor left in storage; a mismatch would throw ClassCastException during
	 * construction.
	 */
	private final FloatPagedArray storage2 = (FloatPagedArray)storage;
	private final static String LENGTH_PARAM = "length";

	public LongFloatArray(long length)
	{
		// 0.0f is autoboxed to Float, and the call then reaches the full constructor through the
		// two-argument one with default cache options.
		this(length, 0.0f);
	}

	public LongFloatArray(long length, Float value)
	{
		this(length, value, CacheOptions.create());
	}

	public LongFloatArray(long length, CacheOptions cacheOptions)
	{
		this(length, 0.0f, cacheOptions);
	}

	public LongFloatArray(long length, Float value, CacheOptions cacheOptions)
	{
		// Every constructor ends here; a null cacheOptions is replaced by CacheOptions.create()
		// for the superclass only.
		super(cacheOptions != null ? cacheOptions : CacheOptions.create(), new FloatPagedArray(length, cacheOptions, value));
	}

	public Float get(int index)
	{
		return getAt(index);
	}

	@Override public void set(int index, Float value)
	{
		// A null value fails with NullPointerException on unboxing before storage is touched.
		setAt(index, value.floatValue());
	}

	public Float getLong(long index)
	{
		return getAtLong(index);
	}

	@Override public void setLong(long index, Float value)
	{
		setAtLong(index, value.floatValue());
	}


	@Override public boolean isPrimitive()
	{
		// Reporting false keeps the copy methods in this package off the raw-array route for this
		// object, because getArray returns the wrapper and not a primitive array.
		return false;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public <ArrayType> ArrayType getArray()
	{
		// Returning the wrapper itself is what lets the instanceof BaseWrapper tests in
		// copyToRange and copyFromRange recognise this object.
		return (ArrayType)this;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public BaseWrapper getFlatInfo()
	{
		return this;
	}

	public final FloatChunkEnumerator createView()
	{
		return new FloatChunkEnumerator(storage2, true, false);
	}

	@Override public final float getAt(int index)
	{
		return storage2.getFloat(index);
	}

	@Override public final void setAt(int index, float value)
	{
		storage2.setFloat(index, value);
	}

	/**
	 * The int and long accessors both reach storage2.getFloat, so the two index forms address the
	 * same elements.
	 */
	@Override public final float getAtLong(long index)
	{
		return storage2.getFloat(index);
	}

	@Override public final void setAtLong(long index, float value)
	{
		storage2.setFloat(index, value);
	}
	/**
	 * Checks run in order: null, negative indexes, negative length, then both end bounds. For
	 * example, with 10 elements, selfIndex 8 and length 3 give 11 > 10, so ArgumentException is
	 * thrown. A length of 0 passes every check and copies nothing.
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
		// A primitive destination exposes its raw array through getArray, and that array is handed
		// to the storage together with both offsets.
		if (destArray.isPrimitive())
		{
			this.storage.copyFrom(selfIndex, destArray.getArray(), destIndex, length);
		}
		else
		{
			// Two paged storages are copied directly, with no per-element calls.
			if (destArray.getArray() instanceof BaseWrapper)
			{
				PagedArray.copy(this.storage, selfIndex, destArray.getFlatInfo().storage, destIndex, length);
			}
			else
			{
				// Any other destination must implement FloatStreamCollection, or the cast throws
				// ClassCastException. Both indexes advance together: selfIndex 2, destIndex 5 and
				// length 3 copy 2→5, 3→6 and 4→7.
				FloatStreamCollection dest = (FloatStreamCollection)destArray;
				while (length-- > 0)
					dest.setAtLong(destIndex++, this.getAtLong(selfIndex++));
			}
		}
	}

	/**
	 * Validation mirrors copyToRange, with the source's bounds checked in place of the
	 * destination's.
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
			// The storage's copyTo receives the raw source array with both offsets.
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
				FloatStreamCollection source = (FloatStreamCollection)sourceArray;
				// i walks the source range while selfIndex advances in step, so sourceIndex 4 and
				// length 2 read 4 and 5.
				for (long i = sourceIndex; i < sourceIndex + length; i++)
					this.setAtLong(selfIndex++, source.getAtLong(i));
			}
		}
	}

	@Override public final Object deepClone()
	{
		// The clone gets its own freshly built paged storage with the same length and context; its
		// values come from the inherited copyTo.
		LongFloatArray result = new LongFloatArray(this.longSize(), this.context);
		this.copyTo(result);
		return result;
	}

	public Object getItemLong(long index)
	{
		// The element is boxed as Float for callers that work with Object.
		return getLong(index);
	}

	public Object getItem(int index)
	{
		return get(index);
	}
}
