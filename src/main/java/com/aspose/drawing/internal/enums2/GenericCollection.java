package com.aspose.drawing.internal.enums2;

/**
 * A sequence of elements of one type that can be enumerated.
 */
public interface GenericCollection<T> extends Iterable<T> {
}
