/*
 * Converts inverted CMYK pixels to 32-bit RGBA in red, green, blue, alpha order.
 */
package com.aspose.drawing.internal.pixelconvert;

public class CmykToRgbaConverter2 extends PixelConverter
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
		// With five samples per pixel, the fifth source byte is carried over as alpha, making the
		// source stride five; with any other count, alpha is written as -1 (0xFF) and four source
		// bytes are read.
		boolean hasAlpha = (dstPalette.getSamplesPerPixel() == 5);
		int[] rgb = new int[3];
		int[] cmyk = new int[4];

		for (int i = 0; i < h; ++i)
		{
			int rowStart = baseOffset + this.srcLineSize * i;
			int dstIndex = destOffset + i * lineBytes;
			int srcIndex = rowStart;

			for (int j = 0; j < w; j++)
			{
				cmyk[0] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[1] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[2] = 255 - (data[srcIndex++] & 0xFF);
				cmyk[3] = 255 - (data[srcIndex++] & 0xFF);

				CmykConverter.cmykToRgb(cmyk, rgb);

				destData[dstIndex++] = (byte) rgb[0];
				destData[dstIndex++] = (byte) rgb[1];
				destData[dstIndex++] = (byte) rgb[2];
				destData[dstIndex++] = hasAlpha ? data[srcIndex++] : -1;
			}
		}
	}
}
