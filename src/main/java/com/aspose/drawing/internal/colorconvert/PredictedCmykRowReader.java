/*
 * Decodes four-channel rows stored as differences from the previous pixel. Each byte is added,
 * modulo 256, to a running value for its channel, and the sums are converted as CmykRowReader
 * does: packed unchanged with a color profile, or turned into three colour bytes under a 255 top
 * byte without one. The sums sit in fields, so one row can arrive over several convertRow and
 * fillRows calls; onRowStart zeroes them and fillRows advances them across pixels that are not
 * output.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads predicted 32BPP pixel data.
 */
public class PredictedCmykRowReader extends CmykRowReader
{
    /**
     * A separate copy is kept because the parent's field is private; it picks the branch.
     */
    private final MemoryStream colorProfile;
    /**
     * Running sums for the current row, zero after onRowStart.
     */
    private byte channel0Accum;
    private byte channel1Accum;
    private byte channel2Accum;
    private byte channel3Accum;

    /** 
     * Initializes a new instance of the PredictedCmykRowReader class.
     *
     * @param clipBounds Source image clip bounds.
     */
    public PredictedCmykRowReader(MemoryStream colorProfile, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(colorProfile, bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.colorProfile = colorProfile;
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
        if (colorProfile != null)
        {
            for (int i = 0; i < endPixel; i++)
            {
                // 250 plus a delta byte of 10 is 260, which the byte cast wraps to 4; the mask
                // keeps the result in 0..255.
                ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
                ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
                ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
                ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;

                // Sum 0 goes to the top byte, down to sum 3 in the low byte.
                int a = ch0 << 24;
                int r = ch1 << 16;
                int g = ch2 << 8;
                int b = ch3;

                int color = (a | r | g | b);
                rgbArray[destOffset[0]++] = color;
                // pixelStride comes from CmykRowReader as bitsPerPixel / 8.
                pixelPos += pixelStride;
            }
        }
        else
        {
            // Converting
            for (int i = 0; i < endPixel; i++)
            {
                ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
                ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
                ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
                ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;

                int a = ch0;
                int r = ch1;
                int g = ch2;
                int b = ch3;

                // The parent's formula applied to the sums: sums 100 and 51 give 155 * 204 / 255 =
                // 124.
                int ImageBasedOnScanline = (255 << 24 | (255 - a) * (255 - b) / 255 << 16 | (255 - r) * (255 - b) / 255 << 8 | (255 - g) * (255 - b) / 255);

                rgbArray[destOffset[0]++] = ImageBasedOnScanline;
                pixelPos += pixelStride;
            }
        }
        // Kept so a later call on the same row adds to the last pixel's values.
        this.channel0Accum = (byte)ch0;
        this.channel1Accum = (byte)ch1;
        this.channel2Accum = (byte)ch2;
        this.channel3Accum = (byte)ch3;
    }

    @Override protected void onRowStart()
    {
        // The first pixel in a row is added to zero, so its bytes are read as absolute values.
        channel0Accum = 0;
        channel1Accum = 0;
        channel2Accum = 0;
        channel3Accum = 0;
    }

    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        // Pixels walked here are summed but never written, so a run before the wanted pixels still
        // sets the right base.
        int endPixel = numRows;
        int pixelPos = bufferStartIndex;

        int ch0 = channel0Accum & 0xff;
        int ch1 = channel1Accum & 0xff;
        int ch2 = channel2Accum & 0xff;
        int ch3 = channel3Accum & 0xff;

        for (int i=0; i<endPixel; i++)
        {
            ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
            ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
            ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;
            ch3 = (byte)((buffer.getAt(pixelPos + 3) & 0xff) + ch3) & 0xff;

            pixelPos += pixelStride;
        }

        channel0Accum = (byte)ch0;
        channel1Accum = (byte)ch1;
        channel2Accum = (byte)ch2;
        channel3Accum = (byte)ch3;
    }
}
