/*
 * Looks up a ByteEncoder by name or by numeric id, passing both straight to ByteEncoder's own
 * factory methods.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.encoding3.ByteEncoder;

public final class ObjectFactory
{
    public static ByteEncoder fromString(String value) {
        return ByteEncoder.fromName(value);
    }

    public static ByteEncoder fromInt(int value) {
        return ByteEncoder.fromId(value);
    }
}
