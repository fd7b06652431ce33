package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Reads 3 bytes and writes 4 per pixel: three complements with black removed, then black.
 */
public class CmykToRgbConverter extends PixelConverter  // RGB -> CMYK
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
				// Calculate CMYK components
				double cyan = 1.0 - ((double)(src[srcPos++] & 0xFF) / 255.0);
				double magenta = 1.0 - ((double)(src[srcPos++] & 0xFF) / 255.0);
				double yellow = 1.0 - ((double)(src[srcPos++] & 0xFF) / 255.0);
				// The complements already lie in 0..1, so black is simply the smallest of the
				// three.
				double black = MathUtil.min(
						MathUtil.min(
							MathUtil.min(
									1.0,
									cyan),
							magenta),
						yellow);

				// Remove the black component from the other three
				double red;
				double green;
				double blue;
				// When black is within 0.001 of 1, the division by 1 - black, which would be zero
				// or tiny, is skipped.
				if (MathUtil.abs(black - 1.0) < 0.001)
				{
					red = 0.0;
					green = 0.0;
					blue = 0.0;
				}
				else
				{
					// Example: bytes 255, 128, 0 give complements 0, 0.498 and 1 with black 0, so
					// the output is 0, 127, 255, 0.
					red = (cyan - black) / (1.0 - black);
					green = (magenta - black) / (1.0 - black);
					blue = (yellow - black) / (1.0 - black);
				}

				// Clamping to 0..255 keeps each value within byte range before the toByte call.
				dst[dstPos++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * red)));
				dst[dstPos++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * green)));
				dst[dstPos++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * blue)));
				dst[dstPos++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * black)));
			}
		}
	}
}
