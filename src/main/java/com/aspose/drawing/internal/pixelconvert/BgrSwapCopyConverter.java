package com.aspose.drawing.internal.pixelconvert;

/**
 * Reverses the three bytes of each pixel, the same per-pixel swap as BgrSwapConverter2.
 */
class BgrSwapCopyConverter extends PixelConverter  // 3 bytes -> 3 bytes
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
			}
		}
	}
}
