package com.aspose.drawing.internal.pixelconvert;

/**
 * Rows are expanded to 3 bytes per pixel, but the bytes are written red, green, blue, the reverse
 * of Rgb16ToRgb24Converter.
 */
class Rgb16ToRgb24LookupConverter extends DualModeConverter
{

	@Override
	protected void convertRowDirect(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		// One holder is reused for every pixel, so each unpack call has to overwrite all three
		// fields.
		Rgb16Codec.ColorComponents components = new Rgb16Codec.ColorComponents();

		// Convert each scan line to the destination
		for (int y = 0; y < height; y++)
		{
			// Fill the position caches used for scanning the source & dest images
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0, offset = 0; x < width; x++, offset += 2)
			{
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				// Reads the 555 layout here; the alternate mode reads 565.
				Rgb16Codec.unpackRgb555(pixel, components);
				// The (byte) cast keeps the low 8 bits of each component.
				dst[dstPos++] = (byte)(components.red);
				dst[dstPos++] = (byte)(components.green);
				dst[dstPos++] = (byte)(components.blue);
			}
		}
	}

	@Override
	protected void convertRowAlternate(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		Rgb16Codec.ColorComponents components = new Rgb16Codec.ColorComponents();

		// Convert each scan line to the destination
		for (int y = 0; y < height; y++)
		{
			// Fill the position caches used for scanning the source & dest images
			int srcPos = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;

			for (int x = 0, offset = 0; x < width; x++, offset += 2)
			{
				int pixel = (src[srcPos + offset] & 0xFF) | ((src[srcPos + offset + 1] & 0xFF) << 8);

				Rgb16Codec.unpackRgb565(pixel, components);
				dst[dstPos++] = (byte)(components.red);
				dst[dstPos++] = (byte)(components.green);
				dst[dstPos++] = (byte)(components.blue);
			}
		}
	}
}
