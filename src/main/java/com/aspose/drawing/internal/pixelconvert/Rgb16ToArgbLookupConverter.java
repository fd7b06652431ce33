package com.aspose.drawing.internal.pixelconvert;

/**
 * Expands little-endian 16-bit pixels to 4 bytes per pixel: blue, green, red, then alpha.
 */
class Rgb16ToArgbLookupConverter extends DualModeConverter
{

	// Direct mode: RGB555 format
	@Override
	protected void convertRowDirect(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		// Reused for every pixel, so each unpack call has to set every field.
		Rgb16Codec.ColorComponents components = new Rgb16Codec.ColorComponents();

		// Convert each scan line to the destination
		for (int y = 0; y < height; y++)
		{
			// Fill the position caches used for scanning the source & dest images
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0; x < width; x++)
			{
				int offset = x * 2;
				// The low byte comes first in the source.
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				Rgb16Codec.unpackRgb555(pixel, components);
				dst[dstPos++] = (byte)(components.blue);
				dst[dstPos++] = (byte)(components.green);
				dst[dstPos++] = (byte)(components.red);
				// Alpha is always written as 255, whatever the source pixel holds.
				dst[dstPos++] = (byte)(255);
			}
		}
	}

	// Alternate mode: RGB565 format
	@Override
	protected void convertRowAlternate(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		Rgb16Codec.ColorComponents components = new Rgb16Codec.ColorComponents();

		// Convert each scan line to the destination
		for (int y = 0; y < height; y++)
		{
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0; x < width; x++)
			{
				final int offset = x * 2;
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				// Reads the 565 layout; the output byte order is the same as in direct mode.
				Rgb16Codec.unpackRgb565(pixel, components);
				dst[dstPos++] = (byte)(components.blue);
				dst[dstPos++] = (byte)(components.green);
				dst[dstPos++] = (byte)(components.red);
				dst[dstPos++] = (byte)(255);
			}
		}
	}
}
