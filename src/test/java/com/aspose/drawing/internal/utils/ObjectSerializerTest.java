/*
 * Writes an Outer whose inline Inner field holds a SubInner, then reads it into a fresh Outer
 * whose field is null. The inherited value comes back, the field after it keeps its place, and the
 * read uses up the buffer.
 */
package com.aspose.drawing.internal.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class ObjectSerializerTest {
    @SerialType
    public static class Inner { public int a; }

    public static class SubInner extends Inner { public int b; }

    public static class Outer { public Inner inner; public int after; }

    @Test
    void inlineFieldHoldingASubclassReadsBackIntoANullFieldWithLaterFieldsInPlace() {
        Outer written = new Outer();
        SubInner sub = new SubInner();
        sub.a = 3;
        sub.b = 9;
        written.inner = sub;
        written.after = 7;
        ObjectSerializer serializer = new ObjectSerializer();
        ByteBuffer buffer = ByteBuffer.allocate(64);
        serializer.writeObject(written, buffer);
        // flip sets the limit to the bytes written and the position to 0, so readObject starts at
        // the first written byte.
        buffer.flip();

        Outer read = new Outer();
        serializer.readObject(read, buffer);
        assertEquals(3, read.inner.a);
        assertEquals(7, read.after);
        // No bytes remain, so the reader took every byte the writer produced, including those of
        // the subclass value.
        assertEquals(0, buffer.remaining());
    }
}
