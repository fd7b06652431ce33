package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.licensing2.StampCache;
import com.aspose.drawing.internal.views.ProgressiveRegionProcessor;

/**
 * Pixel writer used when the image requires caching. Writes pass on to next after effects are
 * attached, and size queries come from bounds.
 */
public class CachedWriter extends ProgressiveRegionProcessor implements Image2, PixelWriter
{
	// region Fields

	// inner source
	PixelWriter next;
	protected final ColorPalette2 palette;
	private final RectangleInt bounds;

	// endregion

	// region Constructors

	public CachedWriter(RasterImage image, RectangleInt region, PixelWriter writer, ImageOptionsBase primaryOptions)
	{
		super(image, region, primaryOptions);

		next = writer;
		bounds = new RectangleInt(0, 0, region.getWidth(), region.getHeight());

		final ImageCreateOptions createOptions = primaryOptions.getSaveSettings();
		ensureBitDepth(createOptions);

		// The palette is read from the same save settings passed to ensureBitDepth above.
		palette = createOptions.getPixelFormat();
	}

	// endregion

	// region Properties

	/**
	 * Gets the size of the image
	 */
	@Override
	public Size2 getSize()
	{
		// Returns a new Size2 on each call.
		return new Size2(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Gets the bounds of the image. Top left point of the result
	 * always equals to (0, 0)
	 */
	@Override
	public RectangleInt getBounds()
	{
		return new RectangleInt(0, 0, bounds.getWidth(), bounds.getHeight());
	}

	@Override
	public int getWidth()
	{
		return bounds.getWidth();
	}

	@Override
	public int getHeight()
	{
		return bounds.getHeight();
	}

	// endregion

	// region Methods

	/**
	 * Processes 'image' data from the region contained by the 'source' using specified source pixel 'start' and
	 * 'stride' parameters.
	 *
	 * @param source
	 *            Pixels to process.
	 * @param data
	 *            Normalized 32-bit ARGB pixels.
	 * @param offset
	 *            The input data start coordinate.
	 * @param stride
	 *            The input data stride.
	 */
	@Override
	public void write(RectangleInt source, int[] data, IntPoint offset, IntPoint stride)
	{
		// The StampCache entry registered on construction encodes every block before the data
		// reaches next.
		StampCache.find(this).encode(this, source, data, palette, null);
		next.write(source, data, offset, stride);
	}

	public void release()
	{
		// Called by InterlaceWriter on disposal to detach this writer from StampCache.
		StampCache.detach(this);
	}

	// endregion

	// region Private Methods

	private void attachSource(RasterImage image, PixelWriter writer)
	{
		// Registers this writer with StampCache for the image and replaces the downstream writer.
		StampCache.attach(this, image);
		next = writer;
	}

	// endregion
}
