package com.aspose.drawing.internal.collections;

/**
 * Values reached by long keys; the same map as {@link LongDictionary}.
 *
 * @param <V> the value type
 */
public class LongMap<V> extends LongDictionary<V> {
}
