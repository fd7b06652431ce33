package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.binary.ByteOrders;

/**
 * Writes one 4-byte float per 3-byte pixel; the weights apply to the source bytes in the order
 * red, green, blue.
 */
public class RgbToLuminanceFloatConverter extends PixelConverter // RGB -> float (4 bytes)
{
	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		// We copy the source image to the destination one scan-line at a time, given that
		// they must be copied using the rectangle dimensions
		for (int y = 0; y < height; y++)
		{
			int sline = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;
			int srcPos = sline;

			for (int j = 0; j < width; j++)
			{
				// The weights sum to 1, so white gives 255.0; the result is not rounded.
				float luminance = 0.2126f * (float)(src[srcPos++] & 0xFF)
						+ 0.7152f * (float)(src[srcPos++] & 0xFF)
						+ 0.0722f * (float)(src[srcPos++] & 0xFF);

				ByteOrders.ColorWriter.writeFloat(luminance, dst, dstPos);
				dstPos += 4;
			}
		}
	}
}
