/*
 * Static helpers that wrap a Java InputStream or a byte array in the library's Stream or
 * MemoryStream type and call dispose on the result.
 */
package com.aspose.drawing.internal.streams2;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

public final class StreamDisposer {
    public static void disposeInputStream(InputStream stream) {
        disposeStream(Stream.fromJava(stream));
    }

    public static void disposeStream(Stream stream) {
        // A null stream fails here with a NullPointerException, since dispose is called without a
        // check.
        stream.dispose();
    }

    public static void disposeBytes(byte[] data) {
        // A fresh MemoryStream is built over the array just to dispose it.
        disposeMemoryStream(new MemoryStream(data));
    }

    public static void disposeMemoryStream(MemoryStream data) {
        data.dispose();
    }
}
