/*
 * Returns a new List holding a generic list's items in the order set by a comparator or comparison
 * delegate. The delegate form rejects a null delegate and wraps it in a ComparisonAdapter. Both
 * forms reject a null source and sort through SortedEnumerable, using each item as its own key.
 */
package com.aspose.drawing.internal.util;

import com.aspose.drawing.internal.common.ComparisonAdapter;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.aggregates.SortedEnumerable;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.uri.ComparisonDelegate;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Comparator;

public final class ListSorter
{
	private ListSorter()
	{
	}

	public static <T> List<T> sorted(IGenericList<T> source, ComparisonDelegate<T> comparison)
	{
		if (comparison == null)
		{
			throw new ArgumentNullException("comparison");
		}

		return sorted(source, new ComparisonAdapter(comparison));
	}

	public static <T> List<T> sorted(IGenericList<T> source, Comparator<T> keyComparer)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		FuncDelegates.Func1<T, T> identity = new FuncDelegates.Func1<T, T>()
		{
			@Override
			public T invoke(T arg)
			{
				return arg;
			}
		};

		// The element type comes from the first non-null item; an empty or all-null source is
		// returned as a copy. Items are ordered by themselves, through the identity key.
		Object first = null;
		for (int i = 0; first == null && i < source.size(); i++)
		{
			first = source.get_Item(i);
		}
		if (first == null)
		{
			return new List<T>(source);
		}
		// The runtime class of that first item serves as both element and key type, so a list of
		// Strings sorts with String as its type.
		Class<T> type = (Class<T>) first.getClass();
		SortedEnumerable<T, T> result = new SortedEnumerable<T, T>(type, type,
				source, identity, keyComparer);
		return new List<T>(result);
	}
}
