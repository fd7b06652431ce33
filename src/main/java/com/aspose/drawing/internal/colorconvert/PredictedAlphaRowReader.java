/*
 * Decodes five-channel rows in which each byte is the difference from the same channel of the
 * previous pixel. Every pixel adds its bytes to running values, modulo 256, and converts those
 * sums as AlphaRowReader does. The running values live in fields, so a row may arrive over several
 * convertRow and fillRows calls; onRowStart zeroes them and fillRows advances them over pixels
 * that are not output. With a color profile the four summed channels are packed as they stand;
 * without one the fifth sum is alpha and the colour bytes are divided by it.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads predicted 40bpp pixel data.
 */
public class PredictedAlphaRowReader extends AlphaRowReader
{
    /**
     * Running channel sums for the current row, kept between calls and zero after onRowStart.
     */
    private byte channel0Accum;
    private byte channel1Accum;
    private byte channel2Accum;
    private byte channel3Accum;
    private byte channel4Accum;

    /**
     * Held here because the parent's field is private; it picks the branch in convertRow.
     */
    private MemoryStream colorProfile2 = null;

    /** 
     * Initializes a new instance of the PredictedAlphaRowReader class.
     *
     * @param clipBounds Source image clip bounds.
     */
    public PredictedAlphaRowReader(MemoryStream cp, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(cp, bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.colorProfile2 = cp;
    }


    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        // ch0,ch1,ch2,ch3 are the C,M,Y,K channels of Cmyk image.
        int ch0 = channel0Accum & 0xff;
        int ch1 = channel1Accum & 0xff;
        int ch2 = channel2Accum & 0xff;
        int ch3 = channel3Accum & 0xff;

        int endPixel = pixelCount;
        int pixelPos = bufferStartIndex;

        // Without conversion
        if (colorProfile2 != null)
        {
            for (int i = 0; i < endPixel; i++)
            {
                // The delta is added and wrapped to 0..255: 250 plus a byte of 10 gives 260, which
                // the byte cast reduces to 4.
                ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
                ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
                ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
                ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;

                // Unlike AlphaRowReader's profile branch, this branch makes no check on the fifth
                // byte and does not advance the fifth running sum.
                int a = ch0 << 24;
                int r = ch1 << 16;
                int g = ch2 << 8;
                int b = ch3;

                int color = (a | r | g | b);
                rgbArray[destOffset[0]++] = color;
                pixelPos += pixelStride;
            }
        }
        else
        {
            // Converting

            // ch4 is the alpha channel.
            int ch4 = channel4Accum & 0xff;

            for (int i = 0; i < endPixel; i++)
            {
                ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
                ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
                ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
                ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;

                // The alpha sum is taken for every pixel, transparent ones included, so later
                // pixels decode from the right base.
                ch4 = (byte)((buffer.getAt(pixelPos + 4) & 0xff) + ch4) & 0xff;

                // skip the pixels that are transparent 
                if (ch4 == 0)
                {
                    rgbArray[destOffset[0]++] = 0x00;
                }
                else
                {
                    // Same as the parent, (255 - C) * (255 - K) / alpha capped at 255: C 55, K 155
                    // and alpha 100 give 200.
                    int c = (255 - ch0) * (255 - ch3) / ch4;
                    int m = (255 - ch1) * (255 - ch3) / ch4;
                    int y = (255 - ch2) * (255 - ch3) / ch4;
                    if (c > 255)
                        c = 255;
                    if (m > 255)
                        m = 255;
                    if (y > 255)
                        y = 255;

                    int color = (ch4 << 24 | c << 16 | m << 8 | y);
                    rgbArray[destOffset[0]++] = color;
                }

                pixelPos += pixelStride;
            }
            // The alpha sum is stored only in this branch.
            this.channel4Accum = (byte)ch4;
        }
        // Saving the sums lets the next call on the same row continue from the last pixel instead
        // of from zero.
        this.channel0Accum = (byte)ch0;
        this.channel1Accum = (byte)ch1;
        this.channel2Accum = (byte)ch2;
        this.channel3Accum = (byte)ch3;
    }

    @Override protected void onRowStart()
    {
        // Zero sums at a row start mean the first pixel's bytes are taken as its values.
        this.channel3Accum = 0;
        channel0Accum = 0;
        channel1Accum = 0;
        channel2Accum = 0;
        channel4Accum = 0;
    }

    /**
     * Does the same summing as convertRow, numRows times with one pixelStride step each, without
     * writing output, so pixels skipped before the wanted ones still move the sums.
     */
    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        int endPixel = numRows;
        int pixelPos = bufferStartIndex;

        int ch0 = channel0Accum & 0xff;
        int ch1 = channel1Accum & 0xff;
        int ch2 = channel2Accum & 0xff;
        int ch3 = channel3Accum & 0xff;
        int ch4 = channel4Accum & 0xff;

        for (int i=0; i<endPixel; i++)
        {
            ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
            ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
            ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
            ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;
            ch4 = (byte)((buffer.getAt(pixelPos + 4) & 0xff) + ch4) & 0xff;

            pixelPos += pixelStride;
        }

        // The sums are stored for the convertRow call that follows.
        channel0Accum = (byte)ch0;
        channel1Accum = (byte)ch1;
        channel2Accum = (byte)ch2;
        channel3Accum = (byte)ch3;
        channel4Accum = (byte)ch4;
    }
}
