package com.aspose.drawing.internal.enums2;

/**
 * An enumerator (see {@link IEnumerator}).
 */
public interface p extends IEnumerator {
}
