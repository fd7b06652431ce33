package com.aspose.drawing.internal.collections;

/**
 * Values reached by byte keys; the same map as {@link ByteDictionary}.
 *
 * @param <V> the value type
 */
public class ByteKeyedMap<V> extends ByteDictionary<V> {
}
