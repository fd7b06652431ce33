/*
 * Turns rows of four-byte pixels into packed 32-bit ints at the cursor destOffset[0]. With a color
 * profile the four bytes are packed unchanged, byte 0 highest. Without one, bytes 0 to 2 are each
 * combined with byte 3 into three colour bytes and the top byte is set to 255.
 * PredictedCmykRowReader reuses pixelStride and the constructor but replaces the row loop.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads 32BPP pixel data.
 */
public class CmykRowReader extends PixelRowConverter
{
    /**
     * Bytes per pixel, bitsPerPixel / 8, so 32 gives 4; protected so the predicted subclass steps
     * by the same amount.
     */
    protected final int pixelStride;
    private final MemoryStream colorProfile;

    /** 
     * Initializes a new instance of the CmykRowReader class.
     *
     * @param colorProfile Color profile; when set, channel bytes are copied without conversion.
     * @param clipBounds Source image clip bounds.
     */
    public CmykRowReader(MemoryStream colorProfile, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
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
                // Each byte is masked to 0..255 before shifting so a negative byte does not set
                // the upper bits.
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
            for (int i = 0; i < endPixel; i++)
            {
                int a = buffer.getAt(pixelPos) & 0xff;
                int r = buffer.getAt(pixelPos + 1) & 0xff;
                int g = buffer.getAt(pixelPos + 2) & 0xff;
                int b = buffer.getAt(pixelPos + 3) & 0xff;

                // Each of the three fields is (255 - channel) * (255 - byte 3) / 255, which stays
                // within 0..255. Channel 100 with byte 3 at 51 gives 155 * 204 / 255 = 124, and
                // byte 3 at 255 drives every field to 0.
                int ImageBasedOnScanline = (255 << 24 | (255 - a) * (255 - b) / 255 << 16 | (255 - r) * (255 - b) / 255 << 8 | (255 - g) * (255 - b) / 255);
                rgbArray[destOffset[0]++] = ImageBasedOnScanline;
                pixelPos += pixelStride;
            }
        }
    }
}
