/*
 * Copies a rectangle of 3-byte pixels, swapping the first and third byte of each pixel, so
 * blue-green-red becomes red-green-blue and back again.
 */
package com.aspose.drawing.internal.pixelconvert;

public class BgrSwapConverter2 extends PixelConverter // 24 -> 24
{
	@Override protected void convertLine(byte[] sourceBuffer, int sourceStartIdx, int sourceStride, int width, int height, byte[] destBuffer, int destStartIdx, int destStride)
	{
		// Source rows advance by the inherited srcLineSize, not by the sourceStride argument,
		// while destination rows advance by destStride.
		int step = this.srcLineSize;
		for (int y = 0; y < height; y++)
		{
			int srcLinePos = sourceStartIdx + y * step;
			int dstLinePos = y * destStride + destStartIdx;
			int srcPos = srcLinePos;

			for (int x = 0; x < width; x++)
			{
				byte b = sourceBuffer[srcPos++];
				byte g = sourceBuffer[srcPos++];
				byte r = sourceBuffer[srcPos++];

				destBuffer[dstLinePos++] = r;
				destBuffer[dstLinePos++] = g;
				destBuffer[dstLinePos++] = b;
			}
		}
	}
}
