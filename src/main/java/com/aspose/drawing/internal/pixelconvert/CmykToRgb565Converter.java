/*
 * Converts inverted CMYK pixels to 16-bit RGB565, reading four bytes and writing two per pixel.
 */
package com.aspose.drawing.internal.pixelconvert;

class CmykToRgb565Converter extends PixelConverter
{
	@Override
	protected void convertLine(
			byte[] data,
			int baseOffset,
			int startBitIdx,
			int w,
			int h,
			byte[] destData,
			int destOffset,
			int lineBytes)
	{
		int[] rgb = new int[3];
		int[] cmyk = new int[4];

		for (int i = 0; i < h; ++i)
		{
			int rowStart = baseOffset + srcLineSize * i;
			int dstIndex = destOffset + i * lineBytes;
			int srcIndex = rowStart;

			for (int j = 0; j < w; j++)
			{
				cmyk[0] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[1] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[2] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[3] = 255 - (data[srcIndex++] & 0xFF);

				CmykConverter.cmykToRgb(cmyk, rgb);
				// The packed value is stored low byte first: a pixel of 0x1234 is written as 0x34
				// and then 0x12. Each row start is recomputed from the row index.
				int pixel = Rgb16Codec.packRgb565(rgb[0], rgb[1], rgb[2]);

				destData[dstIndex++] = (byte) ((pixel >> 0) & 255);
				destData[dstIndex++] = (byte) ((pixel >> 8) & 255);
			}
		}
	}
}
