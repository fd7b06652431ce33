package com.aspose.drawing.internal.pixelconvert;

/**
 * Turns 3-byte pixels into 4-byte ones. Source rows advance by srcLineSize and destination rows by
 * dstStep.
 */
class RgbToBgraConverter extends PixelConverter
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
				byte r = src[sPos++];
				byte g = src[sPos++];
				byte b = src[sPos++];

				// Channel order is kept, only an opaque alpha byte is appended
				dst[dPos++] = r;
				dst[dPos++] = g;
				dst[dPos++] = b;
				dst[dPos++] = (byte)255;
			}
		}
	}
}
