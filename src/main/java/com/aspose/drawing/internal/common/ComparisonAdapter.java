/*
 * Wraps a ComparisonDelegate as a java.util.Comparator by forwarding both arguments to it
 * unchanged. A null delegate throws ArgumentNullException at construction.
 */
package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.ComparisonDelegate;

import java.util.Comparator;

public class ComparisonAdapter<T> implements Comparator<T> {
	private final ComparisonDelegate<T> comparison;
	public ComparisonAdapter(ComparisonDelegate<T> comparison) {
		if(comparison == null)
			throw new ArgumentNullException("comparison");
		this.comparison = comparison;
	}
	@Override
	public final int compare(T x, T y) {
		return comparison.invoke(x, y);
	}
}
