/*
 * Keeps ints addressed by int or long indexes in an IntPagedArray held by BaseWrapper. Both the
 * boxed accessors (get/set, getLong/setLong) and the primitive ones (getAt/setAt and their long
 * forms) go through storage3.getInt/setInt. copyToRange and copyFromRange validate the range and
 * then copy by one of three routes: through the storage's copy methods for a primitive-backed
 * peer, with PagedArray.copy for another wrapper, or one element at a time through
 * IntStreamCollection. createView and deepClone both work from the same storage.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.chunkenum.IntChunkEnumerator;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.IntPagedArray;
import com.aspose.drawing.internal.paged.PagedArray;

public class LongIntArray extends BaseWrapper implements IntStreamCollection
{
	/**
	 * The cast runs after the superclass constructor has returned, so it sees the IntPagedArray
	 * passed to it; any other type would throw ClassCastException here.
	 */
	private final IntPagedArray storage3 = (IntPagedArray)storage;
	private final static String LENGTH_PARAM = "length";

	public LongIntArray(int length)
	{
		// The int length widens to long, and the fill argument 0 selects the (long, int)
		// constructor.
		this(length, 0);
	}

	public LongIntArray(long length, int value)
	{
		this(length, value, CacheOptions.create());
	}

	public LongIntArray(long length, CacheOptions cacheOptions)
	{
		this(length, 0, cacheOptions);
	}

	public LongIntArray(long length, int value, CacheOptions cacheOptions)
	{
		// A null cacheOptions becomes CacheOptions.create() for the superclass, while the paged
		// array receives the argument as given.
		super(cacheOptions != null ? cacheOptions : CacheOptions.create(), new IntPagedArray(length, cacheOptions, value));
	}

	public Integer get(int index)
	{
		return getAt(index);
	}

	@Override public void set(int index, Integer value)
	{
		// Unboxing throws NullPointerException for a null value.
		setAt(index, value.intValue());
	}

	public Integer getLong(long index)
	{
		return getAtLong(index);
	}

	@Override public void setLong(long index, Integer value)
	{
		setAtLong(index, value.intValue());
	}


	@Override public int getAt(int index)
	{
		// Both getAt forms call storage3.getInt, so an int index and the same long index read the
		// same element.
		return storage3.getInt(index);
	}

	@Override public void setAt(int index, int value)
	{
		storage3.setInt(index, value);
	}

	@Override public int getAtLong(long index)
	{
		return storage3.getInt(index);
	}

	@Override public void setAtLong(long index, int value)
	{
		storage3.setInt(index, value);
	}

	@Override public boolean isPrimitive()
	{
		// False here sends peers' copy methods to the wrapper or IntStreamCollection routes
		// instead of treating this object as a raw array.
		return false;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public <ArrayType> ArrayType getArray()
	{
		// The wrapper returns itself, so instanceof BaseWrapper checks on getArray succeed for it.
		return (ArrayType)this;
	}

	@SuppressWarnings(value = "unchecked")
	@Override public BaseWrapper getFlatInfo()
	{
		return this;
	}

	/**
	 * A null destination is rejected before any index check; then negative indexes, negative
	 * length and the two end bounds are checked. For example, with destArray of size 6, destIndex
	 * 4 and length 3 give 7 > 6, so ArgumentException is thrown.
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
		// The destination's raw array goes to the storage, which copies with selfIndex and
		// destIndex as offsets.
		if (destArray.isPrimitive())
		{
			this.storage.copyFrom(selfIndex, destArray.getArray(), destIndex, length);
		}
		else
		{
			// Wrapper-to-wrapper copies run page-level in PagedArray.copy.
			if (destArray.getArray() instanceof BaseWrapper)
			{
				PagedArray.copy(this.storage, selfIndex, destArray.getFlatInfo().storage, destIndex, length);
			}
			else
			{
				// The fallback requires IntStreamCollection; a length of 0 ends the loop at once.
				IntStreamCollection dest = (IntStreamCollection)destArray;
				while (length-- > 0)
					dest.setAtLong(destIndex++, this.getAtLong(selfIndex++));
			}
		}
	}

	/**
	 * The checks are the same as in copyToRange, applied to the source.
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
			// A primitive source passes its backing array to storage.copyTo along with both
			// offsets and the length.
			this.storage.copyTo(selfIndex, sourceArray.getArray(), sourceIndex, length);
		}
		else
		{
			if (sourceArray.getArray() instanceof BaseWrapper)
			{
				// The source's storage is reached through getFlatInfo, which for a wrapper such as
				// this one returns the wrapper itself.
				PagedArray.copy(sourceArray.getFlatInfo().storage, sourceIndex, this.storage, selfIndex, length);
			}
			else
			{
				IntStreamCollection source = (IntStreamCollection)sourceArray;
				// Each pass reads source element i and writes it at the next selfIndex.
				for (long i = sourceIndex; i < sourceIndex + length; i++)
					this.setAtLong(selfIndex++, source.getAtLong(i));
			}
		}
	}

	public IntChunkEnumerator createView()
	{
		// The enumerator is built over the untyped inherited storage rather than storage3.
		return new IntChunkEnumerator(this.storage, (long)0, true, false);
	}

	@Override public final Object deepClone()
	{
		// The fresh array has this length and context, and copyTo fills it from this array.
		LongIntArray result = new LongIntArray(this.longSize(), this.context);
		this.copyTo(result);
		return result;
	}

	public Object getItemLong(long index)
	{
		// The element is returned boxed as Integer, typed as Object.
		return getLong(index);
	}

	public Object getItem(int index)
	{
		return get(index);
	}
}
