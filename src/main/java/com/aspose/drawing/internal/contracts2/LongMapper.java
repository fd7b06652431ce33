/*
 * Declares a single-method contract that maps one long value to another.
 */
package com.aspose.drawing.internal.contracts2;

public interface LongMapper {
    long map(long value);
}
