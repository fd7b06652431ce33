/*
 * Decodes five-channel rows stored as per-pixel differences: each byte is added modulo 256 to a
 * running sum for its channel. Sums 0 to 2 are combined with sum 3 into three colour bytes, and
 * sum 4 goes straight into the top byte. The sums persist in fields across convertRow and fillRows
 * calls within a row, and onRowStart zeroes them. The constructor accepts a color profile, but
 * convertRow then throws NotSupportedException.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads predicted 40BPP pixel data.
 */
public class PredictedCmykaRowReader extends PixelRowConverter
{
    /**
     * bitsPerPixel / 8, so 40 gives 5, the step between pixels.
     */
    private final int pixelStride;
    /**
     * Running sums for the current row, zero after onRowStart.
     */
    private byte channel0Accum;
    private byte channel1Accum;
    private byte channel2Accum;
    private byte channel3Accum;
    private byte channel4Accum;

    /**
     * When non-null, every convertRow call throws.
     */
    private MemoryStream colorProfile = null;

    /** 
     * Initializes a new instance of the PredictedCmykaRowReader class.
     *
     * @param clipBounds Source image clip bounds.
     * @param s Color profile; conversion with a color profile is not supported.
     */
    public PredictedCmykaRowReader(MemoryStream s, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.colorProfile = s;
        this.pixelStride = bitsPerPixel / 8;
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

        // here we consider transparency, ch4 is alpha
        int ch4 = channel4Accum & 0xff;

        int endPixel = pixelCount;
        int pixelPos = bufferStartIndex;

        if (colorProfile != null)
        {
            // The throw comes before any sum is stored, so the fields keep their previous values.
            throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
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

                // The fifth channel is summed the same way and used as alpha without scaling.
                ch4 = (byte)((buffer.getAt(pixelPos + 4) & 0xff) + ch4) & 0xff;


                int a = ch0;
                int r = ch1;
                int g = ch2;
                int b = ch3;

                // Colours are not divided by alpha here: sums 100 and 51 with alpha 80 give 124 in
                // the first colour byte and 80 on top.
                int ImageBasedOnScanline = (ch4 << 24 | (255 - a) * (255 - b) / 255 << 16 | (255 - r) * (255 - b) / 255 << 8 | (255 - g) * (255 - b) / 255);

                rgbArray[destOffset[0]++] = ImageBasedOnScanline;
                pixelPos += pixelStride;
            }
        }
        // The sums are stored so the next call on the same row continues from them.
        this.channel0Accum = (byte)ch0;
        this.channel1Accum = (byte)ch1;
        this.channel2Accum = (byte)ch2;
        this.channel3Accum = (byte)ch3;
        this.channel4Accum = (byte)ch4;
    }

    @Override protected void onRowStart()
    {
        // Zero sums make the first pixel of a row read as absolute values.
        channel0Accum = 0;
        channel1Accum = 0;
        channel2Accum = 0;
        channel3Accum = 0;
        channel4Accum = 0;
    }

    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        // Advances all five sums over numRows pixels without writing output.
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

        channel0Accum = (byte)ch0;
        channel1Accum = (byte)ch1;
        channel2Accum = (byte)ch2;
        channel3Accum = (byte)ch3;
        channel4Accum = (byte)ch4;
    }
}
