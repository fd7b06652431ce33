/*
 * Serves font data from an in-memory byte array: each openStream call wraps the array in a new
 * memory stream, and a null array counts as absent.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class MemoryFontFile extends FontFileSource {
    private final byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public MemoryFontFile(byte[] data) {
        this.data = data;
    }

    @Override
    public Stream openStream() {
        return new MemoryStream(getData());
    }

    @Override
    public int getFaceCount() {
        // With no data, reports zero faces without parsing.
        if (!this.exists()) {
            return 0;
        }
        return new CmapBuilder().readFaces(this).length;
    }

    @Override
    public boolean exists() {
        return this.getData() != null;
    }

}
