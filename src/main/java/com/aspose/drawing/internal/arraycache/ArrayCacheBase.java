package com.aspose.drawing.internal.arraycache;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

import java.lang.reflect.Array;

/**
 * Base for the caches: grow creates or enlarges an array of elementType and fills only the new
 * slots from fill.
 */
public abstract class ArrayCacheBase<T> implements ArrayCache<T> {
	protected Class<?> elementType;
	protected final FuncDelegates.Func0<T> fill;
	protected ArrayCacheBase(Class<T> type, FuncDelegates.Func0<T> fill) {
		elementType = PrimitiveMapper.map(type);
		this.fill = fill;
	}
	/**
	 * Creates a cache using the specified strategy.
	 */
	public static <T> ArrayCache<T> createCache(Class<T> type, int mode) {
		return createCacheWithFill(type, mode, null);
	}
	/**
	 * Creates a cache using the specified strategy, allocating arrays and filling them with values.
	 * @param fill
	 * Provides a function which generates every next value for the array.
	 */
	public static <T> ArrayCache<T> createCacheWithFill(Class<T> type, int mode, FuncDelegates.Func0<T> fill) {
		// EXACT_SIZE gives a GrowingCache and EXACT_OR_GREATER_SIZE a SingleSlotCache. Any other
		// mode throws NotSupportedException.
		switch(mode) {
			case CacheMode.EXACT_SIZE:
				return new GrowingCache<T>(type, fill);
			case CacheMode.EXACT_OR_GREATER_SIZE:
				return new SingleSlotCache<T>(type, fill);
			default:
				throw new NotSupportedException(StringFormatter.join(new String[]{"The specified strategy type is not supported: ", EnumExtensions.toString(CacheMode.class, mode)}));
		}
	}
	@Override
	public abstract <RetT> RetT get(int size);
	@Override
	public abstract void clear();
	protected Object grow(Object result, int size) {
		// A negative size is reported as OutOfMemoryError.
		if(size < 0) {
			throw new OutOfMemoryError();
		}

		int prevSize;
		// create a new array
		if(result == null) {
			prevSize = 0;
			result = TypeHelper.newArray(elementType, new int[]{size});
		}
		else {
			// An existing array that is already large enough is returned unchanged, so arrays
			// never shrink.
			prevSize = Array.getLength(result);

			if(prevSize < size) {
				// resize the old array
				Object newArray = TypeHelper.newArray(elementType, new int[]{size});
				// Here min(prevSize, size) is always prevSize.
				System.arraycopy(result, 0, newArray, 0, Math.min(prevSize, size));
				result = newArray;
			}
		}

		// Fill an array with values
		if(fill != null && prevSize < size) {
			for(int i = prevSize; i < size; i++)
				Array.set(result, i, fill.invoke());
		}

		return result;
	}
}
