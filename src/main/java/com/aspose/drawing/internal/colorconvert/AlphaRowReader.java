/*
 * Turns rows of five-byte pixels into packed 32-bit ints, one per pixel, written at the cursor
 * held in destOffset[0], which each pixel advances by one. With a color profile the first four
 * bytes of a pixel are packed as they stand, with byte 0 in the top byte. Without one, bytes 0 to
 * 3 are read as channels and byte 4 as alpha, and each colour byte is (255 - channel) * (255 -
 * byte 3) / alpha, capped at 255. In both branches a pixel whose byte 4 is zero is written without
 * reading its other bytes.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads 40 BPP pixel data.
 */
public class AlphaRowReader extends PixelRowConverter
{
    /**
     * Bytes per pixel, bitsPerPixel / 8, so 40 bits gives 5; both loops move pixelPos by this
     * much, and it is protected so PredictedAlphaRowReader steps by the same amount.
     */
    protected final int pixelStride;
    private final MemoryStream colorProfile;

    /** 
     * Initializes a new instance of the AlphaRowReader class.
     *
     * @param colorProfile Color profile; when set, channel bytes are copied without conversion.
     * @param clipBounds Source image clip bounds.
     */
    public AlphaRowReader(MemoryStream colorProfile, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.pixelStride = bitsPerPixel / 8;
        this.colorProfile = colorProfile;
    }

    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        int endPixel = pixelCount;
        int pixelPos = bufferStartIndex;

        // Without conversion
        if (colorProfile != null)
        {
            for (int i = 0; i < endPixel; i++)
            {
                // skip empty pixels
                if ((buffer.getAt(pixelPos + 4) & 0xff) == 0)
                {
                    // In the profile branch a pixel with byte 4 at zero becomes the int 0xFF, not
                    // 0, and its first four bytes are never read.
                    rgbArray[destOffset[0]++] = 0xFF;
                    pixelPos += pixelStride;
                    continue;
                }

                // Byte 0 goes to bits 24-31, byte 1 to 16-23, byte 2 to 8-15 and byte 3 to 0-7;
                // masking with 0xff first keeps sign extension from filling the upper bits.
                int a = (buffer.getAt(pixelPos) & 0xff) << 24;
                int r = (buffer.getAt(pixelPos + 1) & 0xff) << 16;
                int g = (buffer.getAt(pixelPos + 2) & 0xff) << 8;
                int b = (buffer.getAt(pixelPos + 3) & 0xff);

                int color = (a | r | g | b);
                rgbArray[destOffset[0]++] = color;
                pixelPos += pixelStride;
            }
        }
        else
        {
            // Converting
            for (int i = 0; i < endPixel; i++)
            {
                int a = buffer.getAt(pixelPos + 4) & 0xff;

                // skip empty pixels
                if (a == 0)
                {
                    // Zero alpha would divide by zero below, so such a pixel is written as 0
                    // before any division.
                    rgbArray[destOffset[0]++] = 0;
                    pixelPos += pixelStride;
                    continue;
                }

                int r = buffer.getAt(pixelPos) & 0xff;
                int g = buffer.getAt(pixelPos + 1) & 0xff;
                int b = buffer.getAt(pixelPos + 2) & 0xff;

                int k = buffer.getAt(pixelPos + 3) & 0xff;

                // Dividing by alpha can push a value past 255: channel and K both 0 with alpha 128
                // gives 255 * 255 / 128 = 508, hence the caps below. Channel 55, K 155 and alpha
                // 100 gives 200 * 100 / 100 = 200.
                int c = (255 - r) * (255 - k) / a;
                int m = (255 - g) * (255 - k) / a;
                int y = (255 - b) * (255 - k) / a;
                if (c > 255)
                    c = 255;
                if (m > 255)
                    m = 255;
                if (y > 255)
                    y = 255;

                // Alpha goes to the top byte and the three results below it; each is capped at
                // 255, so no field spills into the next.
                int color = (a << 24 | c << 16 | m << 8 | y);
                rgbArray[destOffset[0]++] = color;
                pixelPos += pixelStride;
            }
        }
    }
}
