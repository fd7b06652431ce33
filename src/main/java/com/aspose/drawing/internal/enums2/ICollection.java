package com.aspose.drawing.internal.enums2;

/**
 * A sequence that can be enumerated.
 */
public interface ICollection<T> extends Iterable<T> {
    /**
     * An enumerator over the elements.
     */
    @Override
    IEnumerator<T> iterator();
}
