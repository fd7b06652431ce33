/*
 * Decodes three-channel rows stored as per-pixel differences and turns each pixel into a colour
 * through the inherited labToRgb. Byte 0 is summed modulo 256 and scaled to 0..100 before the
 * call; bytes 1 and 2 are summed and passed as signed bytes. Running sums persist in fields
 * between convertRow and fillRows calls within a row, and onRowStart zeroes them.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PredictedRgbRowReader extends LabConverter
{
    /**
     * Running sums for the current row, zero after onRowStart.
     */
    private byte channel0Accum;
    private byte channel1Accum;
    private byte channel2Accum;

    public PredictedRgbRowReader(int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
    }


    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        // ch0,ch1,ch2 are the L,a,b channels of CieLab image.
        int ch0 = channel0Accum & 0xff;
        int ch1 = channel1Accum & 0xff;
        int ch2 = channel2Accum & 0xff;

        int endPixel = pixelCount;
        int pixelPos = bufferStartIndex;

        for (int i=0; i<endPixel; i++)
        {
            ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
            // The 0..255 sum is mapped to 0..100 with 0.5 added for rounding: 128 gives 50.196 +
            // 0.5 = 50.696 before TypeHelper.toByte.
            byte labL = TypeHelper.toByte(0.5 + (100.0 * ch0 / 255.0));

            // The result is not masked, so ch1 can hold -128..127. The next addition masks it
            // back, so the sum modulo 256 is unchanged, and (byte)ch1 passes a sum of 200 as -56.
            ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + (ch1 & 0xff));
            ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + (ch2 & 0xff));

            int pixelColor = super.labToRgb(labL, (byte)ch1, (byte)ch2);
            rgbArray[destOffset[0]++] = pixelColor;

            // bytesPerPixel is inherited from LabConverter.
            pixelPos += bytesPerPixel;
        }

        // The sums are kept for the next call on this row.
        this.channel0Accum = (byte)ch0;
        this.channel1Accum = (byte)ch1;
        this.channel2Accum = (byte)ch2;
    }

    @Override protected void onRowStart()
    {
        channel0Accum = 0;
        channel1Accum = 0;
        channel2Accum = 0;
    }

    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        // Sums numRows pixels without writing output, so the base for later pixels stays right.
        int endPixel = numRows;
        int pixelPos = bufferStartIndex;

        int ch0 = channel0Accum & 0xff;
        int ch1 = channel1Accum & 0xff;
        int ch2 = channel2Accum & 0xff;

        for (int i=0; i<endPixel; i++)
        {
            // Here all three sums are masked, but they are stored as bytes, so the stored values
            // match those convertRow would leave.
            ch0 = (byte)((buffer.getAt(pixelPos) & 0xff) + ch0) & 0xff;
            ch1 = (byte)((buffer.getAt(pixelPos + 1) & 0xff) + ch1) & 0xff;
            ch2 = (byte)((buffer.getAt(pixelPos + 2) & 0xff) + ch2) & 0xff;

            pixelPos += bytesPerPixel;
        }

        this.channel0Accum = (byte)ch0;
        this.channel1Accum = (byte)ch1;
        this.channel2Accum = (byte)ch2;
    }
}
