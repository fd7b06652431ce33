package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.views.ProgressiveRegionProcessor;

/**
 * Forwards pixel blocks to an inner writer. When clipped, it counts the rows already written,
 * widens narrower blocks to the region width, and writes zero pixels for rows the source never
 * delivers.
 */
public class InterlaceWriter extends ProgressiveRegionProcessor implements PixelWriter, LongFunction
{
	// region Fields

	// inner source
	private PixelWriter writer;

	// endregion

	// region Constructors

	public InterlaceWriter(RasterImage image, RectangleInt region, PixelWriter writer, ImageOptionsBase primaryOptions)
	{
		this(image, region, writer, primaryOptions, false);
	}

	public InterlaceWriter(RasterImage image, RectangleInt region, PixelWriter writer, ImageOptionsBase primaryOptions, boolean clipped)
	{
		super(image, region, primaryOptions, clipped);
		initWriter(image, region, writer, primaryOptions);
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
		// Shifting by this.offset works on a copy, so the caller's rectangle is left unchanged.
		RectangleInt r = source.copy();
		r.offset(this.offset);

		if (clipped)
		{
			// syncPass runs first because it may emit rows up to r's top, and writeClipped then
			// requires progress to equal that top.
			syncPass(r);
			writeClipped(r, data, offset, stride);
		}
		else
		{
			writeRows(r, data, offset, stride);
		}
	}

	@Override
	public void flushRemaining()
	{
		final RectangleInt r = region;

		final int processedRows = getProgress();
		final int restOfRows = r.getHeight() - processedRows;

		// Rows the source never delivered are written as all-zero ARGB pixels, so the inner writer
		// receives the full region height.
		if (this.clipped && restOfRows > 0)
		{
			processRegion(new RectangleInt(0, processedRows, r.getWidth(), restOfRows));
		}
	}

	@Override
	public long transform(long l)
	{
		return apply(l);
	}

	public long apply(long l)
	{
		// Returns 0 when the inner writer does not implement LongFunction.
		return writer instanceof LongFunction
				? ((LongFunction) writer).transform(l)
				: 0L;
	}

	// endregion

	// region Protected Members

	@Override
	protected void onDisposed()
	{
		// Flushes before releasing the cached writer, so the filler rows still reach it.
		flushRemaining();

		if (writer instanceof CachedWriter)
		{
			((CachedWriter) writer).release();
			writer = null;
		}

		super.onDisposed();
	}

	// endregion

	// region Private Methods

	private void initWriter(RasterImage image, RectangleInt region, PixelWriter writer, ImageOptionsBase primaryOptions)
	{
		if (RenderHelper.isSupported(image))
		{
			this.writer = new CachedWriter(image, region, writer, primaryOptions);
		}
		else
		{
			this.writer = writer;
		}
	}

	private void syncPass(RectangleInt r)
	{
		// The first clipped block fixes the pass width. Any later block of a different width
		// throws TiffReadException.
		if (passWidth < 0)
			passWidth = r.getWidth();
		else if (passWidth != r.getWidth())
			throw new TiffReadException("Support only interlaced processing.");

		// if some of whole image rows are not processed we should do it now
		if (this.getProgress() < r.getTop())
		{
			processRegion(new RectangleInt(0, this.getProgress(), region.getWidth(), r.getTop() - this.getProgress()));
		}
	}

	private void writeClipped(RectangleInt r, int[] data, IntPoint offset, IntPoint stride)
	{
		// Blocks must arrive in row order with no gap between them.
		if (this.getProgress() != r.getTop())
			throw new TiffReadException("Incorrect current bottom.");

		RectangleInt own = region.copy();

		if (r.getWidth() < own.getWidth())
		{
			final int height = r.getHeight();

			RectangleInt widenRect = new RectangleInt(0, this.getProgress(), own.getWidth(), height);
			int[] widenColors = new int[widenRect.getWidth() * widenRect.getHeight()];
			final int startOffset = r.getLeft();
			final int processingWidth = r.getWidth(); // the piece of pass that is was processed in the block
			// Pixels left after the copied span in each widened row. Example: region left 0, width
			// 10, offset x 0, r left 2, width 5: right is 7, so gap is 3, and 2 + 5 + 3 = 10 per
			// row.
			final int gap = own.getRight() - (r.getRight() - this.offset.getX());

			// Each row advances destination by startOffset + processingWidth + gap, and source by
			// one packed row.
			int destination = 0, source = 0;
			for (int i = 0; i < height; i++)
			{
				destination += startOffset; // first pass step
				System.arraycopy(data, source, widenColors, destination, processingWidth);
				destination += processingWidth + gap; // last pass step
				source += processingWidth;
			}

			r = widenRect.copy();
			data = widenColors;
			offset = r.getLocation();
			// The widened buffer is packed, so offset and stride are rewritten to describe it.
			stride = new IntPoint(r.getRight(), r.getBottom());
		}

		writeRows(r, data, offset, stride);
	}

	@Override
	protected void processRegion(RectangleInt region)
	{
		final int[] filledData = new int[region.getWidth() * region.getHeight()];
		writeRows(region, filledData, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
	}

	private void writeRows(RectangleInt r, int[] data, IntPoint offset, IntPoint stride)
	{
		// Progress counts every row handed to the inner writer, including zero-filled ones.
		this.setProgress(this.getProgress() + r.getHeight());
		writer.write(r, data, offset, stride);
	}

	// endregion
}
