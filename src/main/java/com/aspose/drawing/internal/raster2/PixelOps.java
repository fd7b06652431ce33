/*
 * Converts packed int pixels in place over a width-by-height region: applyGamma runs
 * ColorMath.premultiply on each pixel and applyAlpha runs ColorMath2.unpremultiply.
 */
package com.aspose.drawing.internal.raster2;

public final class PixelOps
{
	public static void applyGamma(int[] pixels, int width, int height)
	{
		applyGamma(pixels, width, height, width);
	}

	public static void applyGamma(int[] pixels, int width, int height, int stride)
	{
		for (int y = 0; y < height; y++)
		{
			// Each row begins at y*stride, so padding past width is left untouched; the
			// three-argument overloads pass width as stride for tightly packed rows.
			int index = y * stride;
			for (int x = 0; x < width; x++)
			{
				pixels[index] = ColorMath.premultiply(pixels[index]);
				index++;
			}
		}
	}

	public static void applyAlpha(int[] pixels, int width, int height)
	{
		applyAlpha(pixels, width, height, width);
	}

	public static void applyAlpha(int[] pixels, int width, int height, int stride)
	{
		for (int y = 0; y < height; y++)
		{
			int index = y * stride;
			for (int x = 0; x < width; x++)
			{
				pixels[index] = ColorMath2.unpremultiply(pixels[index]);
				index++;
			}
		}
	}
}
