package com.aspose.drawing.internal.intmap;

/**
 * Values reached by int keys, in ascending key order; the same list as
 * {@link com.aspose.drawing.internal.collections.IntKeyedList}.
 *
 * @param <V> the value type
 */
public class IntKeyedList<V> extends com.aspose.drawing.internal.collections.IntKeyedList<V> {
}
