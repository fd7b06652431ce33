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

		// A null comparison is rejected here, before it is wrapped in an adapter.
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

		// The element type comes from the first item, so source must be non-empty and its first
		// item non-null. Items are ordered by themselves, through the identity key.
		Class<T> type = (Class<T>) source.get_Item(0).getClass();
		SortedEnumerable<T, T> result = new SortedEnumerable<T, T>(type, type,
				source, identity, keyComparer);
		return new List<T>(result);
	}
}
