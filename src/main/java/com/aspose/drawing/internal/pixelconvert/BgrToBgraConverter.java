/*
 * Expands each 3-byte pixel to 4 bytes, row by row: it reverses the order of the first three bytes
 * and appends an opaque fourth byte.
 */
package com.aspose.drawing.internal.pixelconvert;

class BgrToBgraConverter extends PixelConverter
{
	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		for (int i = 0; i < height; i++)
		{
			// Fill the position caches used for writing to the destination image
			int sLine = srcOff + i * srcLineSize;
			int dPos = i * dstStep + dstOff;
			int sPos = sLine;

			for (int j = 0; j < width; j++)
			{
				byte b = src[sPos++];
				byte g = src[sPos++];
				byte r = src[sPos++];

				dst[dPos++] = r;
				dst[dPos++] = g;
				dst[dPos++] = b;
				// The fourth byte is always 255, so each output pixel is 4 bytes wide and
				// destStride must cover at least width * 4 bytes.
				dst[dPos++] = (byte)255;
			}
		}
	}

}
