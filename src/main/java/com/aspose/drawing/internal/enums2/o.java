package com.aspose.drawing.internal.enums2;

/**
 * An enumerable collection (see {@link ICollection}).
 */
public interface o extends ICollection {
}
