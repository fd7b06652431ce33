/*
 * Static shortcuts that obtain a ByteEncoder: the default one, one looked up by name, or one
 * looked up by code page number.
 */
package com.aspose.drawing.internal.font4;

import com.aspose.drawing.internal.encoding3.ByteEncoder;

public final class TextFactory {
    /**
     * Private so the class is never instantiated.
     */
    private TextFactory() {
    }

    public static ByteEncoder createDefault() {
        return ByteEncoder.getDefault();
    }

    public static ByteEncoder fromString(String reference) {
        return ByteEncoder.forName(reference);
    }

    public static ByteEncoder fromCode(int reference) {
        return ByteEncoder.forCodePage(reference);
    }
}
