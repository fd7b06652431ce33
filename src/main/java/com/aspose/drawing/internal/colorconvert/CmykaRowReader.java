package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Reads 40 BPP pixel data.
 */
public class CmykaRowReader extends PixelRowConverter
{
    /**
     * Bytes per pixel. Offsets +0 to +4 are read, so at least 40 bpp is needed.
     */
    private final int pixelStride;
    private MemoryStream colorProfile = null;

    /** 
     * Initializes a new instance of the CmykaRowReader class.
     *
     * @param clipBounds Source image clip bounds.
     * @param cp Color profile; conversion with a color profile is not supported.
     */
    public CmykaRowReader(MemoryStream cp, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.pixelStride = bitsPerPixel / 8;
        // Any non-null profile makes convertRow throw.
        this.colorProfile = cp;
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

        if (colorProfile != null)
        {
            // Thrown before any pixel is written, so destOffset is left unchanged.
            throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
        }
        else
        {
            // Converting

            for (int i = 0; i < endPixel; i++)
            {
                int a = buffer.getAt(pixelPos) & 0xff;
                int r = buffer.getAt(pixelPos + 1) & 0xff;
                int g = buffer.getAt(pixelPos + 2) & 0xff;
                int b = buffer.getAt(pixelPos + 3) & 0xff;
                int alpha = buffer.getAt(pixelPos + 4) & 0xff;

                // Unlike AlphaRowReader, nothing here is divided by alpha. Results stay in 0..255
                // and need no clamping. Example: C=0, K=0 gives 255.
                int c = (255 - a) * (255 - b) / 255;
                int m = (255 - r) * (255 - b) / 255;
                int y = (255 - g) * (255 - b) / 255;

                // Byte 4 is passed through unchanged as the alpha byte.
                int color = (alpha << 24 | c << 16 | m << 8 | y);
                rgbArray[destOffset[0]++] = color;
                pixelPos += pixelStride;
            }
        }
    }
}
