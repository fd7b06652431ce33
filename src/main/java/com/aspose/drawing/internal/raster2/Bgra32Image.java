/*
 * Holds a 32-bit image as one flat byte array, 4 bytes per pixel in blue, green, red, alpha order,
 * with rows packed back to back at width*4 bytes and no padding. The per-pixel accessors locate
 * bytes through getPixelIndex.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;

public class Bgra32Image extends Raster
{
	private final int stride;

	private final byte[] pixels;

	public Bgra32Image(int width, int height)
	{
		super(width, height);
		this.stride = width * 4;
		this.pixels = new byte[stride * height];
	}

	public Bgra32Image(int width, int height, byte[] pixels)
	{
		super(width, height);
		this.stride = width * 4;

		// A longer array is accepted, and bytes past stride*height are never reached by the
		// indexing here; the caller's array is kept as given, not copied.
		if (pixels.length < stride * height)
			throw new ArgumentException("pixels length is too small.");

		this.pixels = pixels;
	}


	public final int getStride()
	{
		return stride;
	}

	public final byte[] getPixels()
	{
		return pixels;
	}

	@Override
	public void writePixel(byte alpha, byte r, byte g, byte b)
	{
		// Writes the same color into every pixel, so the whole image becomes one solid color.
		for (int k = 0; k < stride * getHeight(); k += 4)
		{
			pixels[k + 0] = b;
			pixels[k + 1] = g;
			pixels[k + 2] = r;
			pixels[k + 3] = alpha;
		}
	}

	@Override
	public void writeRow(int x, int y, Color32 other)
	{
		final int k = getPixelIndex(x, y);
		other.readFrom(pixels, k);
	}

	@Override
	public void readRow(int x, int y, Color32 other)
	{
		final int k = getPixelIndex(x, y);

		pixels[k + 0] = other.getBlue();
		pixels[k + 1] = other.getGreen();
		pixels[k + 2] = other.getRed();
		pixels[k + 3] = other.getAlpha();
	}


	// Raster methods:
	@Override
	public Raster sliceRows(int y)
	{
		throw new NotImplementedException();
	}

	@Override
	public Raster sliceColumns(int x)
	{
		throw new NotImplementedException();
	}

	@Override
	public int getPixelIndex(int x, int y)
	{
		// Example: width 10 gives stride 40, so (3, 2) maps to 2*40 + 3*4 = 92.
		return y * stride + x * 4;
	}
}
