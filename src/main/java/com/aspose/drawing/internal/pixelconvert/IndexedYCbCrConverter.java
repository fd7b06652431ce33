/*
 * Converts 3-byte YCbCr pixels to 3- or 4-byte RGB output using the fixed-point chroma tables and
 * the lookup table from YCbCrConverterBase. onInitialize runs the base setup and then
 * configureFormat with srcPalette. configureFormat fixes the byte offset of each channel and the
 * destination pixel stride. convertLine places red, green and blue at those offsets and writes
 * alpha 255 only when the format has four bytes per pixel.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.rangelimit.RangeLimitTable;

public class IndexedYCbCrConverter extends YCbCrConverterBase
{
    protected int alphaOffset;
    protected int redOffset;
    protected int greenOffset;
    protected int blueOffset;
    protected boolean hasAlpha;
    protected int pixelStride;
	/**
	 * Assigned only inside configureFormat, which both setPixelFormat and onInitialize go through.
	 */
	private ColorModel pixelFormat;
    public final ColorModel getPixelFormat()
    {
        return pixelFormat;
    }

    public final void setPixelFormat(ColorModel value)
    {
        configureFormat(value);
    }

    @Override protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] destinationBuffer, int destinationBaseOffset, int destinationStride)
    {
        int alphaOffset     = this.alphaOffset;
        int redOffset       = this.redOffset;
        int greenOffset     = this.greenOffset;
        int blueOffset      = this.blueOffset;
        // Alpha is written at the same offset as alphaOffset.
        int componentOffset = alphaOffset;
        RangeLimitTable tab = lookup;
        int taboffs = tab.getOffset();
        byte[] table  = tab.getTable();

        for (int y = 0; y < height; y++)
        {
            int offset = srcLineSize * y + sourceBaseOffset;
            int dx = destinationStride * y + destinationBaseOffset;
            for (int x = 0; x < width; x++)
            {
                byte y1 = source[offset++];
                byte cb = source[offset++];
                byte cr = source[offset++];

                // Each channel indexes the lookup table at its offset plus luma plus a chroma
                // delta; for green, the two fixed-point table entries are added and then shifted
                // right by 16.
                destinationBuffer[dx + redOffset] = table[taboffs + (y1 & 0xff) + crToRed[cr & 0xff]];
                destinationBuffer[dx + greenOffset] = table[taboffs + (y1 & 0xff) + (cbToGreen[cb & 0xff] + crToGreen[cr & 0xff] >> 16)];
                destinationBuffer[dx + blueOffset] = table[taboffs + (y1 & 0xff) + cbToBlue[cb & 0xff]];

                if (hasAlpha)
                {
                    destinationBuffer[dx + componentOffset] = (byte)255;
                }
                // The source advances three bytes per pixel, while the destination advances by
                // pixelStride.
                dx += pixelStride;
            }
        }
    }

    @Override
    protected void onInitialize()
    {
        super.onInitialize();
        // Channel offsets and pixel stride come from the source palette.
        setPixelFormat(srcPalette);
    }

    private void configureFormat(ColorModel pixelFormat)
    {
        this.pixelFormat = pixelFormat;
        // With the default start -1 and step 1, the offsets are red 0, green 1 and blue 2; color
        // type 1 starts at 3 and steps by -1, giving red 2, green 1 and blue 0.
        int startOffset = -1;
        int increment = 1;

		// Byte order 1 stores the color channels in reverse
		if(pixelFormat.getColorType()==1)
		{

			startOffset = 3;
			increment = -1;
		}
		alphaOffset = 3;

		// the initial value of startOffset is -1.. so first increment gives us zero..
		redOffset   = startOffset += increment;
		greenOffset = startOffset += increment;
		blueOffset  = startOffset += increment;

		// Only a 4-byte format gets alpha, at offset 3; any other size writes no alpha.
		hasAlpha = (pixelFormat.getBytesPerPixel() == 4);
		pixelStride  = pixelFormat.getBytesPerPixel();
    }
}
