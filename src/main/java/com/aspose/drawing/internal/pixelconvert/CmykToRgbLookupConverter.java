/*
 * Converts inverted CMYK pixels to RGB, then maps each color through the inherited lookupTable to
 * produce three output bytes per pixel.
 */
package com.aspose.drawing.internal.pixelconvert;

public class CmykToRgbLookupConverter extends YCbCrTableConverter
{
	@Override
	protected void convertLine(
			byte[] srcData,
			int baseOffset,
			int startBitIdx,
			int w,
			int h,
			byte[] destData,
			int destOffset,
			int destStride)
	{
		int[] rgb = new int[3];
		int[] cmyk = new int[4];
		// The source pixel stride is the destination palette's sample count, so any bytes after
		// the fourth are skipped.
		int srcNum = dstPalette.getSamplesPerPixel();

		for (int y = 0; y < h; y++)
		{
			int rowStart = baseOffset + y * srcLineSize;
			int dstIdx = destOffset + y * destStride;

			for (int x = 0; x < w; x++)
			{
				int srcIdx = rowStart + x * srcNum;
				cmyk[0] = (255 - (srcData[srcIdx++] & 0xFF));
				cmyk[1] = (255 - (srcData[srcIdx++] & 0xFF));
				cmyk[2] = (255 - (srcData[srcIdx++] & 0xFF));
				cmyk[3] = (255 - (srcData[srcIdx] & 0xFF));
				CmykConverter.cmykToRgb(cmyk, rgb);

				// The table is laid out in blocks of 256 fixed-point entries indexed by channel
				// value. The three looked-up terms are summed and shifted right by 16 to drop the
				// fractional part, so a sum of 0x00804000 yields 128.
				destData[dstIdx++] = (byte) (
						(lookupTable[0 * 256 + rgb[0]]
						+ lookupTable[1 * 256 + rgb[1]]
						+ lookupTable[2 * 256 + rgb[2]])
						>> 16);
				destData[dstIdx++] = (byte) (
						(lookupTable[3 * 256 + rgb[0]]
						+ lookupTable[4 * 256 + rgb[1]]
						+ lookupTable[5 * 256 + rgb[2]])
						>> 16);
				destData[dstIdx++] = (byte) (
						(lookupTable[5 * 256 + rgb[0]]
						+ lookupTable[6 * 256 + rgb[1]]
						+ lookupTable[7 * 256 + rgb[2]])
						>> 16);
			}
		}
	}
}
