/*
 * Expands 16-bit little-endian pixels to 3-byte pixels written blue, green, red. convertRowDirect
 * decodes the 555 layout and convertRowAlternate the 565 layout.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

class Rgb16ToRgb24Converter extends DualModeConverter
{
	// Direct mode: RGB555 format
	@Override
	protected void convertRowDirect(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		for (int y = 0; y < height; y++)
		{
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0; x < width; x++)
			{
				int offset = x * 2;
				// The low byte comes first and pixels are 2 bytes apart. Rows advance by
				// srcLineSize rather than by srcStep.
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				// The 555 masks ignore bit 15. Red is bits 10-14, green bits 5-9 and blue bits
				// 0-4.
				int red5 = (pixel & 31744) >> 10;
				int green5 = (pixel & 992) >> 5;
				int blue5 = pixel & 31;

				// Scaling by 255/31 with +0.5 rounding maps 0..31 onto 0..255; for example, 16
				// becomes 132.
				byte red = TypeHelper.toByte((double)red5 * 8.225806451612904 + 0.5);
				byte green = TypeHelper.toByte((double)green5 * 8.225806451612904 + 0.5);
				byte blue = TypeHelper.toByte((double)blue5 * 8.225806451612904 + 0.5);

				dst[dstPos++] = blue;
				dst[dstPos++] = green;
				dst[dstPos++] = red;
			}
		}
	}

	// Alternate mode: RGB565 format
	@Override
	protected void convertRowAlternate(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		for (int y = 0; y < height; y++)
		{
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0; x < width; x++)
			{
				int offset = x * 2;
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				// In the 565 layout, red is bits 11-15, green is the 6 bits 5-10, and blue is bits
				// 0-4.
				int red5 = (pixel & 63488) >> 11;
				int green6 = (pixel & 2016) >> 5;
				int blue5 = pixel & 31;

				byte red = TypeHelper.toByte((double)red5 * 8.225806451612904 + 0.5);
				// Green uses 255/63, so 63 maps to 255 and 32 maps to 130.
				byte green = TypeHelper.toByte((double)green6 * 4.0476190476190474 + 0.5);
				byte blue = TypeHelper.toByte((double)blue5 * 8.225806451612904 + 0.5);

				dst[dstPos++] = blue;
				dst[dstPos++] = green;
				dst[dstPos++] = red;
			}
		}
	}
}
