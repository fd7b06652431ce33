package com.aspose.drawing.internal.pixelconvert;

/**
 * Writes red, green, blue, 255 for each pixel. That order differs from Rgb16ToArgbLookupConverter,
 * which writes blue first.
 */
class Rgb555ToArgbConverter extends PixelConverter
{
	private static final int bytesPerPixel = 2;

	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		Rgb16Codec.ColorComponents components = new Rgb16Codec.ColorComponents();

		// We copy the source image to the destination one scan-line at a time, given that
		// they must be copied using the rectangle dimensions
		for (int y = 0; y < height; y++)
		{
			// Fill the position caches used for scanning the source & dest images
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0, offset = 0; x < width; x++, offset += bytesPerPixel)
			{
				// The low byte comes first in the source.
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				Rgb16Codec.unpackRgb555(pixel, components);
				dst[dstPos++] = (byte)(components.red);
				dst[dstPos++] = (byte)(components.green);
				dst[dstPos++] = (byte)(components.blue);
				// Alpha is always opaque.
				dst[dstPos++] = (byte)(255);
			}
		}
	}
}
