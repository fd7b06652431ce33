package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Conversions to bytes.
 */
public final class ByteConverter {
    private ByteConverter() {
    }

    /**
     * The value cut toward zero to a byte, as an explicit cast does.
     */
    public static byte fromDouble(double value) {
        return TypeHelper.toByte(value);
    }

    /**
     * The value cut toward zero to a byte, as an explicit cast does.
     */
    public static byte fromFloat(float value) {
        return TypeHelper.toByte(value);
    }

    /**
     * The boxed bytes as a byte array.
     */
    public static byte[] unbox(Byte[] values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
