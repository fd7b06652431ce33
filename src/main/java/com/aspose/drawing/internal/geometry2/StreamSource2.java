/*
 * Holds a source identified either by a name or by an open stream; each constructor sets one field
 * and leaves the other null.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.io.Stream;

public class StreamSource2 {
    private String name;
    private Stream stream;

    public final String getName() {
        return this.name;
    }

    public final Stream getStream() {
        return this.stream;
    }

    public StreamSource2(String name) {
        this.name = name;
    }

    public StreamSource2(Stream stream) {
        this.stream = stream;
    }
}
