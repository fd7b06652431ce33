package com.aspose.drawing.internal.pixelconvert;

/**
 * Takes source bytes as blue, green, red and writes one gray byte per pixel.
 */
class RgbToGrayConverter extends PixelConverter
{
	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		// We copy the source image to the destination one scan-line at a time, given that
		// they must be copied using the rectangle dimensions
		for (int y = 0; y < height; y++)
		{
			int sline = srcOff + y * srcLineSize;
			int dstPos = y * dstStep + dstOff;
			int srcPos = sline;

			for (int j = 0; j < width; j++)
			{
				int b = src[srcPos++] & 0xFF;
				int g = src[srcPos++] & 0xFF;
				int r = src[srcPos++] & 0xFF;

				// The scaled weights sum to 10000, so white gives 2,550,000, which becomes exactly
				// 255; the byte never overflows.
				int luminance = 2126 * r + 7152 * g + 722 * b;
				luminance = (luminance / 10000) + ((luminance % 10000 >= 5000) ? 1 : 0);

				dst[dstPos++] = (byte)luminance;
			}
		}
	}
}
