package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Takes source bytes as red, green, blue and writes 2 bytes per pixel in 555 layout,
 * little-endian.
 */
class RgbToRgb555Converter extends PixelConverter
{
	private static final int sourceBytesPerPixel = 3; // Each RGB pixel takes 3 bytes
	private static final int channelMask = 31;        // 5 bits per channel: 00011111

	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		for (int y = 0; y < height; y++)
		{
			int sline = srcOff + y * srcLineSize;

			// Fill the position cache used for writing to the destination image
			int dstPos = y * dstStep + dstOff;

			// Scan the line, converting each pixel to RGB555
			for (int x = 0; x < width; x++)
			{
				// Source pixels are exactly 3 bytes apart within a row.
				int srcPos = sline + (x * sourceBytesPerPixel);

				byte r = src[srcPos++];
				byte g = src[srcPos++];
				byte b = src[srcPos];

				// Scale down to 5 bits per channel (0-31)
				int r5 = channelMask & TypeHelper.toInt((double)(r & 0xFF) / 8.225806451612904 + 0.5);
				// Example: 128 / (255/31) is 15.56, plus 0.5 gives 16.06; the mask keeps at most 5
				// bits.
				int g5 = channelMask & TypeHelper.toInt((double)(g & 0xFF) / 8.225806451612904 + 0.5);
				int b5 = channelMask & TypeHelper.toInt((double)(b & 0xFF) / 8.225806451612904 + 0.5);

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
