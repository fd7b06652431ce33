/*
 * Turns 32-bit float samples into 3-byte YCbCr pixels: the luma is the float converted to a byte,
 * and the chroma is neutral.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteConverter;

public class FloatToYCbCrConverter extends PixelConverter {
    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride) {
        int i = 0;
        for (int x = 0; x < srcLine.length; x += 4) {
            destLine[i] = TypeHelper.toByte(ByteConverter.toSingle(srcLine, x));
            // 0x80 is the midpoint of the 8-bit chroma range, meaning no color.
            destLine[i + 1] = (byte) 0x80;
            destLine[i + 2] = (byte) 0x80;
            i += 3;
        }
    }
}
