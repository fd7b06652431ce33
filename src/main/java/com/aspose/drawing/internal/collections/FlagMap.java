package com.aspose.drawing.internal.collections;

/**
 * Values reached by long keys; the same map as {@link LongDictionary}.
 *
 * @param <V> the value type
 */
public class FlagMap<V> extends LongDictionary<V> {
}
