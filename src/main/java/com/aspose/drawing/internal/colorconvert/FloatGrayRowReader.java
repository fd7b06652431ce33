/*
 * Turns rows of floating-point gray samples into opaque gray ARGB ints. A stride of 4 bytes reads
 * each sample as a float and any other stride reads it as a double, in the byte order chosen at
 * construction. The value is clamped to 0..1, scaled to 0..255 with rounding, inverted when
 * minIsBlack is false, and copied into all three colour bytes under an alpha of 0xFF.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class FloatGrayRowReader extends PixelRowConverter
{
    private final int pixelStride;
    /**
     * One scratch buffer of pixelStride bytes is reused by readFloat and readDouble for every
     * sample: each sample is copied in, then decoded.
     */
    private final byte[] sampleBuffer;
    private final ByteOrders.ByteReader byteOrderReader;
    private final boolean minIsBlack;

    /*
    * Initializes a new instance of the FloatGrayRowReader class.
    *
    * @param clipBounds Source image clip bounds.
    * @param byteOrder Byte order marker of the source data.
    */
    public FloatGrayRowReader(int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds, int byteOrder, boolean minIsBlack)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.pixelStride = bitsPerPixel / 8;
        this.sampleBuffer = new byte[this.pixelStride];
        // 18761 is the "II" (Intel) byte order marker
        this.byteOrderReader = byteOrder == 18761 ? ByteOrders.ColorWriter : ByteOrders.BigEndian;
        this.minIsBlack = minIsBlack;
    }

    private static float clamp(float x)
    {
        if (x > 1.0f)
        {
            return 1.0f;
        }
        else if (x < 0.0f)
        {
            return 0.0f;
        }
        return x;
    }

    private static double clamp(double x)
    {
        if (x > 1.0)
        {
            return 1.0;
        }
        else if (x < 0.0)
        {
            return 0.0;
        }
        return x;
    }

    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        // The cast is direct, so a target that is not an int[] fails with ClassCastException.
        int[] rgb = (int[]) target;
        int s;
        if (this.pixelStride == 4)
        {
            for (int x = 0; x < pixelCount; x++)
            {
                // A sample of 0.5 becomes 127.5 + 0.5 = 128, and with minIsBlack false it is
                // flipped to 255 - 128 = 127. A NaN sample passes clamp unchanged, since both
                // comparisons are false, and the (int) cast turns it into 0.
                s = (int) ((255.0f * clamp(readFloat(buffer, bufferStartIndex + x * this.pixelStride))) + 0.5f);
                if (!this.minIsBlack)
                    s = 255 - s;
                // The same 0..255 value goes into red, green and blue.
                rgb[destOffset[0]++] = 0xFF000000 | s << 16 | s << 8 | s;
            }
        }
        else
        {
            for (int x = 0; x < pixelCount; x++)
            {
                // Same rounding and inversion as the float branch, in double precision.
                s = (int) ((255.0 * clamp(readDouble(buffer, bufferStartIndex + x * this.pixelStride)) + 0.5));
                if (!this.minIsBlack)
                    s = 255 - s;
                rgb[destOffset[0]++] = 0xFF000000 | s << 16 | s << 8 | s;
            }
        }
    }

    private float readFloat(ByteStreamCollection buffer, int offset)
    {
        // Only the pixelStride bytes at offset are copied into the scratch buffer, so the byte
        // order is applied to exactly one sample.
        ByteBuffer2.copyToArray(buffer, offset, this.sampleBuffer, 0L, this.sampleBuffer.length);
        return byteOrderReader.toFloat(this.sampleBuffer, 0);
    }

    private double readDouble(ByteStreamCollection buffer, int offset)
    {
        ByteBuffer2.copyToArray(buffer, offset, this.sampleBuffer, 0L, this.sampleBuffer.length);
        return byteOrderReader.toDouble(this.sampleBuffer, 0);
    }
}
