package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Takes source bytes as blue, green, red and writes the same little-endian 555 layout as
 * RgbToRgb555Converter.
 */
class BgrToRgb555Converter extends PixelConverter
{
	private static final int sourceBytesPerPixel = 3; // Each RGB pixel takes 3 bytes
	private static final int channelMask = 31;        // 5 bits per channel: 00011111

	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		for (int y = 0; y < height; y++)
		{
			int scanLine = srcOff + y * srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0; x < width; x++)
			{
				int srcPos = scanLine + (x * sourceBytesPerPixel);

				// Read BGR components (note: BGR order in memory)
				byte b = src[srcPos++];
				byte g = src[srcPos++];
				byte r = src[srcPos];

				// Scale down to 5 bits per channel (0-31)
				// Using scaling factor: 255 / 31 = 8.226
				int r5 = channelMask & TypeHelper.toInt(((double)(r & 255) / 8.225806451612904 + 0.5));
				// Example: 200 / 8.2258 is 24.31, plus 0.5 gives 24.81; the mask keeps at most 5
				// bits.
				int g5 = channelMask & TypeHelper.toInt(((double)(g & 255) / 8.225806451612904 + 0.5));
				int b5 = channelMask & TypeHelper.toInt(((double)(b & 255) / 8.225806451612904 + 0.5));

				// Pack into 16-bit RGB555 format: R(5) G(5) B(5)
				int argb1555 = b5 | (g5 << 5) | (r5 << 10);

				// Write as little-endian 16-bit value
				dst[dstPos++] = (byte)(argb1555 & 255);
				// The high byte holds red and the top two green bits; bit 15 stays zero because r5
				// is at most 31.
				dst[dstPos++] = (byte)((argb1555 & 65280) >> 8);
			}
		}
	}
}
