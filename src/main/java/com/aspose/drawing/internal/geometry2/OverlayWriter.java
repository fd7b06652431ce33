/*
 * Composes pixels rendered from a target image over incoming ARGB blocks and hands the result to
 * an overlay image. write clips each block to the region and wraps the block's pixels as the base
 * of an OverlayBlock. It then asks the shared RenderCache to render target over that area into the
 * block. The block blends each rendered pixel over the matching base pixel and passes the composed
 * pixels to readInto of the overlay. apply multiplies its argument by 4.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class OverlayWriter implements PixelWriter, LongFunction
{
	// region Fields

	private final RasterImage target;

	// region region
	//   The region where the data should be rendered.

	private final RectangleInt region = new RectangleInt();

	/**
	 * Holds one incoming block as base, laid out by the block's rectangle; origin shifts the
	 * region-relative rectangles it receives back to absolute coordinates.
	 */
	private static class OverlayBlock implements PixelWriter
	{
		// region Fields

		private final int[] base;
		private final RasterImage target;

		// region region
		//   The region where the data should be rendered.

		private final RectangleInt region = new RectangleInt();
		private final IntPoint origin = new IntPoint();

		// endregion

		// region Constructors

		public OverlayBlock(RectangleInt region, IntPoint origin, int[] base, RasterImage target)
		{
			region.copyTo(this.region);
			origin.copyTo(this.origin);

			this.base = base;
			this.target = target;
		}

		// endregion

		// region Methods

		@Override
		public final void write(RectangleInt source, int[] data, IntPoint offset, IntPoint stride)
		{
			final RectangleInt r = new RectangleInt(
					origin.getX() + source.getLeft(),
					origin.getY() + source.getTop(),
					source.getWidth(),
					source.getHeight());

			// b indexes base, row-major over region; with region (100,100,50,40) and r at
			// (105,102), b starts at 2*50+5 = 105.
			int b = (r.getTop() - region.getTop()) * region.getWidth() + r.getLeft() - region.getLeft();
			int k = 0;
			final int[] baseData = this.base;

			final int top = r.getBottom();
			final int left = r.getLeftEdge();
			final int right = r.getRight();
			for (int sy = r.getTopEdge(); sy < top; sy++)
			{
				for (int sx = left; sx < right; sx++)
				{
					final byte aF = (byte) (data[k] >> 24 & 0xFF);
					// Fully opaque rendered pixels are kept unchanged.
					if ((255 & aF) < 0xFF)
					{
						if ((255 & aF) == 0)
						{
							// Fully transparent rendered pixels are replaced by the base pixel.
							data[k] = baseData[b];
						}
						else
						{
							final int bA = baseData[b];
							final byte bAlpha = (byte) (bA >> 24 & 0xFF);
							// When the base is fully transparent, the partly transparent rendered
							// pixel is kept as it is.
							if ((255 & bAlpha) > 0)
							{
								final byte fR = (byte) (data[k] >> 16 & 0xFF);
								final byte fG = (byte) (data[k] >> 8 & 0xFF);
								final byte fB = (byte) (data[k] & 0xFF);
								final byte bR = (byte) (bA >> 16 & 0xFF);
								final byte bG = (byte) (bA >> 8 & 0xFF);
								final byte bB = (byte) (bA & 0xFF);
								// With aF 128 and base alpha 255, t = 127/128 ≈ 0.99, so a base
								// red of 100 and rendered red of 50 give about 149 before
								// TypeHelper.toByte; the result keeps the rendered alpha.
								final double t = ((255 - (255 & aF)) / (double) (255 & aF)) * (255 & bAlpha) / 255;
								data[k] = ((255 & aF) << 24)
										| (((255 & TypeHelper.toByte((255 & bR) * t + (255 & fR))) & 0xFF) << 16)
										| (((255 & TypeHelper.toByte((255 & bG) * t + (255 & fG))) & 0xFF) << 8)
										| (((255 & TypeHelper.toByte((255 & bB) * t + (255 & fB))) & 0xFF));
							}
						}
					}

					k++;
					b++;
				}

				// Skips the part of each base row outside the rendered block; with base width 50
				// and block width 10, b advances 40 more, a full stride of 50.
				b += region.getWidth() - source.getWidth();
			}

			// The offset and stride arguments are not used; data is taken as packed rows of the
			// block's width.
			target.readInto(r, data);
		}

		// endregion
	}

	// endregion

	// region Constructors

	public OverlayWriter(RasterImage target, RectangleInt region, RasterImage overlay)
	{
		this.target = target;
		region.copyTo(this.region);
		this.overlay = overlay;
	}

	// endregion

	// region Methods

	@Override
	public final void write(RectangleInt source, int[] data, IntPoint offset, IntPoint stride)
	{
		// Only the part of the incoming block that lies inside region is rendered.
		RectangleInt clipped = RectangleInt.intersect(region, source);

		// The block saves into overlay, using source as its region and data as its base. The
		// target's top-left lies at the region's, so the part under clipped is rendered.
		final PixelWriter writer = new OverlayBlock(source, region.getLocation(), data, overlay);

		final RenderCache cache = RenderCache.getInstance();
		cache.addReference(target, cache.hashCode() ^ target.hashCode());
		// The clipped rectangle is moved to region-relative coordinates before rendering;
		// OverlayBlock adds region's location back.
		cache.renderTracked(target, new RectangleInt(clipped.getLeft() - region.getLeft(), clipped.getTop() - region.getTop(), clipped.getWidth(), clipped.getHeight()), writer);
	}

	@Override
	public long transform(long l)
	{
		return apply(l);
	}

	public final long apply(long l)
	{
		// For example, 10 becomes 40.
		return l * 4L;
	}

	// endregion

	// region Overlay Fields

	private final RasterImage overlay;

	// endregion
}
