package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.binary.ByteOrders;

/**
 * Takes source bytes as blue, green, red and writes one unrounded 4-byte float per pixel.
 */
public class BgrToLuminanceFloatConverter extends PixelConverter  // BGR -> float (4 bytes)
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
				byte b = src[srcPos++];
				byte g = src[srcPos++];
				byte r = src[srcPos++];

				// The weights sum to 1, e.g. pure green 255 gives 182.376 and white gives 255.0.
				float luminance = 0.2126f * (float)(r & 0xFF) + 0.7152f * (float)(g & 0xFF) + 0.0722f * (float)(b & 0xFF);
				ByteOrders.ColorWriter.writeFloat(luminance, dst, dstPos);
				dstPos += 4;
			}
		}
	}

}
