/*
 * Declares the pair of operations that copy an array's elements into and out of a ByteBuffer,
 * starting at its current position.
 */
package com.aspose.drawing.internal.bufferio;

import java.nio.ByteBuffer;

public abstract class ArraySaverLoader {

    ArraySaverLoader() { }

    public
    abstract
    void write(Object array, ByteBuffer buffer);

    public
    abstract
    void read(Object array, ByteBuffer buffer);
}
