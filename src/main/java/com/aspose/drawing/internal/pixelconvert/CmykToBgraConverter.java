/*
 * Converts inverted CMYK pixels to 32-bit BGRA, reading four or five source bytes per pixel and
 * writing four.
 */
package com.aspose.drawing.internal.pixelconvert;

class CmykToBgraConverter extends PixelConverter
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
		// With five samples per pixel, the fifth source byte is copied as alpha and the source
		// stride becomes five; otherwise alpha is -1, that is 0xFF, and four bytes are read.
		boolean hasAlpha = ((dstPalette.getSamplesPerPixel() == 5));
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

				destData[dstIndex++] = (byte) rgb[2];
				destData[dstIndex++] = (byte) rgb[1];
				destData[dstIndex++] = (byte) rgb[0];
				destData[dstIndex++] = hasAlpha ? data[srcIndex++] : -1;
			}
		}
	}
}
