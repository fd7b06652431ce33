package com.aspose.drawing.internal.bytes;

/**
 * The shared empty byte array.
 */
public final class EmptyBytes
{
    public static final byte[] VALUE = new byte[0];

    private EmptyBytes()
    {
    }
}
