package com.aspose.drawing.internal.arraycache;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.uri.SystemArray;

import java.lang.reflect.Array;

/**
 * Keeps one array per requested size, so equal sizes share an array and the length is always
 * exactly size.
 */
class GrowingCache<T> extends ArrayCacheBase<T> {
	private final IntKeyedList<Object> entries = new IntKeyedList<Object>();
	private Object backing;
	public GrowingCache(Class<T> type, FuncDelegates.Func0<T> fill) {
		super(type, fill);
	}
	@Override
	public <RetT> RetT get(int size) {
		if(size < 0) {
			throw new OutOfMemoryError();
		}
		//return previously allocated array of this size
		if(entries.containsKey(size))
			return (RetT) entries.get(size);

		//allocate a new array, copying its values from the filled backing array when a fill function is set
		Object result;
		if(fill != null) {
			// The backing array grows to the largest size seen, and each new size copies its
			// prefix, so fill runs only for new slots. Example: sizes 4 then 6 call fill 4 then 2
			// times.
			backing = grow(backing, size);
			result = Array.newInstance(elementType, size);
			SystemArray.copy(backing, 0, result, 0, size);
		} else
			result = TypeHelper.newArray(elementType, new int[]{size});
		entries.put(size, result);
		return (RetT) result;
	}
	@Override
	public void clear() {
		// Drops every cached array and the backing array.
		entries.clear();
		backing = null;
	}
}
