/*
 * Builds LinqEnumerable wrappers, either around an existing sequence tagged with cls or around a
 * RangeEnumerable of count integers beginning at start.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.linq.RangeEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public final class SequenceFactory {
    public static <T> LinqEnumerable<T> wrap(Class cls, IGenericEnumerable<T> enumerable) {
        return new LinqEnumerable<>(cls, enumerable);
    }

    public static LinqEnumerable<Integer> range(int start, int count) {
        return new LinqEnumerable<>(Integer.class, new RangeEnumerable(start, count));
    }
}
