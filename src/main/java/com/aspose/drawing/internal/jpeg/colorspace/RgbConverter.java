/*
 * Produces 24-bit RGB samples, three bytes per pixel. Byte input is copied unchanged, and packed
 * int pixels are split into R, G and B bytes.
 */
package com.aspose.drawing.internal.jpeg.colorspace;

import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.jpeg2.ImageCodec;

/**
 Class: RgbConverter Purpose: Get RGB samples
*/
public class RgbConverter extends ImageCodec
{


    public RgbConverter(final ImageRenderer decoder)
    {
        delegate = decoder;
        pixelFormat = ColorModel.rgb24();
    }


    @Override
    protected byte getBytesPerPixel()
    {
        return 3;
    }


    @Override
    protected void transformBytes(final byte[] bytes, final byte[] newBytes)
    {
        // Copies bytes.length bytes, so newBytes must be at least that long or arraycopy throws.
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
    }


    @Override
    protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes)
    {
        // Output starts at index 0 of newBytes.
        readSamples(source, offset, length, newBytes, 0);
    }


    @Override
    protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes,
                               final int initialIndex)
    {
        int dc = initialIndex;
        int sc = offset;

        // Writes 3 * length bytes starting at initialIndex. Bits above 23 of each int, such as
        // alpha, are dropped.
        for (int i = 0; i < length; i++)
        {
            final int argb = source[sc++];

            newBytes[dc++] = (byte)(argb >> 16 & 0xFF);
            newBytes[dc++] = (byte)(argb >> 8 & 0xFF);
            newBytes[dc++] = (byte)(argb & 0xFF);
        }
    }
}
