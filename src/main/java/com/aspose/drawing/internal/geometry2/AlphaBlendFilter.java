package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * A custom Pixel Writer implementation which consumes the alpha value from input pixels stream.
 */
public class AlphaBlendFilter implements com.aspose.drawing.internal.imaging2.PixelWriter, LongFunction
{
	private final int red;
	private final int green;
	private final int blue;
	/** Wrapped writer which perform actual drawing */
	private final com.aspose.drawing.internal.imaging2.PixelWriter wrapped;

	/**
	 * Constructor for wrapper pixel writer which decomposes alpha channel.
	 *
	 * @param color   background color that translucent pixels are blended with
	 * @param wrapped writer that receives the resulting pixels
	 */
	public AlphaBlendFilter(int color, com.aspose.drawing.internal.imaging2.PixelWriter wrapped)
	{
		// Only the RGB channels of color are kept; its alpha is ignored.
		this.red = ColorUtils.getRed(color);
		this.green = ColorUtils.getGreen(color);
		this.blue = ColorUtils.getBlue(color);

		this.wrapped = wrapped;
	}

	/**
	 * Consumes the alpha channel value, and generates solid pixels instead.
	 */
	@Override
	public void write(RectangleInt bounds, int[] argbData, IntPoint connectivityStartPoint, IntPoint region)
	{
		blendPixels(bounds, argbData, connectivityStartPoint, region);
	}

	public void blendPixels(RectangleInt bounds, int[] argbData, IntPoint connectivityStartPoint, IntPoint region)
	{
		final int PIXEL_ALPHA_SHIFT = ColorUtils.ALPHA_SHIFT;
		final int PIXEL_RED_SHIFT = ColorUtils.RED_SHIFT;
		final int PIXEL_GREEN_SHIFT = ColorUtils.GREEN_SHIFT;
		final int PIXEL_BLUE_SHIFT = ColorUtils.BLUE_SHIFT;

		for (int idx = 0; idx < argbData.length; idx++)
		{
			int argbValue = argbData[idx];

			int alpha = (argbValue >> PIXEL_ALPHA_SHIFT & 0x000000FF);
			int red = (argbValue >> PIXEL_RED_SHIFT & 0x000000FF);
			int green = (argbValue >> PIXEL_GREEN_SHIFT & 0x000000FF);
			int blue = (argbValue >> PIXEL_BLUE_SHIFT & 0x000000FF);

			// Opaque pixels pass through unchanged; every rewritten pixel gets alpha 255.
			if (alpha < 255)
			{
				int r;
				int g;
				int b;
				if (alpha == 0)
				{
					// A fully transparent pixel is replaced by the background color.
					r = this.red;
					g = this.green;
					b = this.blue;
				}
				else
				{
					// Integer blend: with alpha 128, pixel red 200 and background red 0,
					// 200*128/255 = 100 plus 0 gives 100. The mask keeps the result within one
					// byte.
					r = red * alpha / 255 + this.red * (255 - alpha) / 255 & 0x000000FF;
					g = green * alpha / 255 + this.green * (255 - alpha) / 255 & 0x000000FF;
					b = blue * alpha / 255 + this.blue * (255 - alpha) / 255 & 0x000000FF;
				}

				// argbData is changed in place, so after the call the caller's array holds the
				// flattened pixels.
				argbData[idx] = 0xFF000000 | r << PIXEL_RED_SHIFT | g << PIXEL_GREEN_SHIFT | b << PIXEL_BLUE_SHIFT;
			}
		}

		wrapped.write(bounds, argbData, connectivityStartPoint, region);
	}

	@Override
	public long transform(long value)
	{
		long res = 0;
		final LongFunction o = TypeHelper.as(this.wrapped, LongFunction.class);
		// Yields 0 when the wrapped writer is not a LongFunction.
		if (o != null)
		{
			res += o.transform(value);
		}
		return res;
	}

	/**
	 * Returns the wrapped PixelWriter.
	 *
	 * @return the wrapped writer
	 */
	public com.aspose.drawing.internal.imaging2.PixelWriter getWrapped()
	{
		return this.wrapped;
	}
}
