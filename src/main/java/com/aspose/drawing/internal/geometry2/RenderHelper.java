package com.aspose.drawing.internal.geometry2;

/**
 * Rendering helper for raster images.
 */
public final class RenderHelper
{

	/**
	 * Static helpers only; no instances are created.
	 */
	private RenderHelper()
	{
	}

	/**
	 * Returns the signature value.
	 *
	 * @return the signature value
	 */
	static int getSignature()
	{
		return 529331332;

	}

	/**
	 * Checks if given image is supported; currently always false.
	 *
	 * @param image image to check
	 * @return false
	 */
	public static boolean isSupported(com.aspose.drawing.internal.imaging2.Image3 image)
	{
		return false;
	}

	/**
	 * Encodes the source image into the work stream within the given bounds, when the image is supported.
	 *
	 * @param sourceImage   image to be rendered
	 * @param workStream    stream used to render
	 * @param convertBounds the bounds in which to render the image
	 */
	public static void render(com.aspose.drawing.internal.imaging2.RasterImage sourceImage, com.aspose.drawing.internal.buffers.IntStreamCollection workStream, com.aspose.drawing.internal.imaging2.RectangleInt convertBounds)
	{
		// isSupported returns false for every image, so nothing below runs and workStream is left
		// as is.
		if (isSupported(sourceImage))
		{
			// The image must be attached before find can return its encoder, and it is detached
			// once encoding ends.
			com.aspose.drawing.internal.licensing2.StampCache.attach(sourceImage, sourceImage);
			final BoundsSource source = new BoundsSource(convertBounds);
			com.aspose.drawing.internal.licensing2.StampCache.find(sourceImage).encode(new BoundsSource(convertBounds), source.getBounds(), workStream,
				sourceImage.getOptionalSource(), null);
			com.aspose.drawing.internal.licensing2.StampCache.detach(sourceImage);
		}
	}

    /**
     * Image source that only exposes the size of a rectangle; passed to the encoder instead of a real bitmap.
     */
    private static class BoundsSource implements com.aspose.drawing.internal.imaging2.Image2
	{
		private final com.aspose.drawing.internal.imaging2.RectangleInt bounds = new com.aspose.drawing.internal.imaging2.RectangleInt();

		/**
		 * Creates a source for the given rectangle.
		 *
		 * @param bounds rectangle for which encoding will be performed
		 */
		public BoundsSource(com.aspose.drawing.internal.imaging2.RectangleInt bounds)
		{
			// Copies into the source's own rectangle rather than keeping the caller's object.
			bounds.copyTo(this.bounds);
		}

		@Override
		public com.aspose.drawing.internal.imaging2.RectangleInt getBounds()
		{
			// The origin is reset to 0,0; only the width and height of the given bounds are
			// exposed.
			return new com.aspose.drawing.internal.imaging2.RectangleInt(0, 0, bounds.getWidth(), bounds.getHeight());
		}

		@Override
		public int getHeight()
		{
			return bounds.getHeight();
		}

		@Override
		public com.aspose.drawing.internal.imaging2.Size2 getSize()
		{
			return new com.aspose.drawing.internal.imaging2.Size2(bounds.getWidth(), bounds.getHeight());
		}

		@Override
		public int getWidth()
		{
			return bounds.getWidth();
		}
	}
}
