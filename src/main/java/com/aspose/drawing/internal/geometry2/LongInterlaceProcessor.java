/*
 * Routes 32-bit ARGB blocks through an InterlaceWriter and 64-bit blocks to a next BlockRenderer,
 * both of which end at the same target. 64-bit blocks are shifted by the inherited offset. In
 * clipped mode they must arrive top to bottom, with narrow blocks widened to the full region width
 * before forwarding. Progress counts forwarded rows. Disposal releases the InterlaceWriter and,
 * when one was created, the CachedBlockRenderer.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.contracts2.LongMapper;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.views.ProgressiveRegionProcessor;

public class LongInterlaceProcessor extends ProgressiveRegionProcessor implements LongMapper, BlockRenderer
{
	// region Fields

	private BlockRenderer next;
	private final InterlaceWriter writer;

	// endregion

	// region Constructors

	public LongInterlaceProcessor(RasterImage image, RectangleInt region, BlockRenderer target, ImageOptionsBase primaryOptions, boolean clipped)
	{
		// The base class supplies region, offset, clipped and the progress counter used by
		// writeClipped and writeRows.
		super(image, region, primaryOptions, clipped);

		// The int path keeps its own progress, separate from the rows counted here for long
		// blocks.
		writer = new InterlaceWriter(image, region, target, primaryOptions, clipped);
		initNext(image, region, target, primaryOptions);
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
	public final void write(RectangleInt source, int[] data, IntPoint offset, IntPoint stride)
	{
		// Int blocks bypass renderBlocks entirely, so they do not advance this object's progress.
		writer.write(source, data, offset, stride);
	}

	@Override
	public final void renderBlocks(RectangleInt region, long[] data, IntPoint offset, IntPoint stride)
	{
		// The caller's rectangle is shifted in place, so after the call it holds region-relative
		// coordinates.
		region.setLeft(region.getLeft() + this.offset.getX());
		region.setTop(region.getTop() + this.offset.getY());

		if (clipped)
		{
			validateRegion(region);
			writeClipped(region, data, offset, stride);
		}
		else
		{
			// When unclipped, next receives the shifted rectangle with the caller's data, offset
			// and stride unchanged.
			next.renderBlocks(region, data, offset, stride);
		}
	}

	@Override
	public final long map(long l)
	{
		long val = 0;

		// A next that is not a LongMapper yields 0.
		final LongMapper mapper = TypeHelper.tryCast(next, LongMapper.class);
		if (mapper != null)
			val += mapper.map(l);

		return val;
	}

	// endregion

	// region Protected Members

	@Override
	protected void onDisposed()
	{
		// The remaining rows are flushed only if at least one row was written.
		if (getProgress() > 0)
			flushRemaining();

		// The InterlaceWriter is disposed only after it has written rows.
		if (writer.getProgress() > 0)
			writer.dispose();

		// Only a CachedBlockRenderer made by initNext is disposed and dropped; a caller's renderer
		// is left open.
		if (TypeHelper.isInstance(next, CachedBlockRenderer.class))
		{
			((CachedBlockRenderer) next).dispose();
			next = null;
		}

		super.onDisposed();
	}

	// endregion

	// region Private Methods

	private void initNext(RasterImage image, RectangleInt region, BlockRenderer renderer, ImageOptionsBase options)
	{
		// Supported images get a CachedBlockRenderer wrapped around the target; otherwise the
		// target is used directly.
		if (RenderHelper.isSupported(image))
		{
			this.next = new CachedBlockRenderer(image, region, renderer, options);
		}
		else
		{
			this.next = renderer;
		}
	}

	private void writeClipped(RectangleInt r, long[] data, IntPoint offset, IntPoint stride)
	{
		// A block must start exactly at the current progress row, or TiffReadException is thrown.
		if (this.getProgress() != r.getTop())
			throw new TiffReadException("Incorrect current bottom.");

		if (r.getWidth() < region.getWidth())
		{
			RectangleInt fr = new RectangleInt(0, this.getProgress(), region.getWidth(), r.getHeight());

			// widen resulted block
			long[] fd = new long[fr.getWidth() * fr.getHeight()];
			final int left = r.getLeft();
			final int width = r.getWidth();
			// Counted in longs, one per pixel; e.g. region (4,0,8,h), offset.x -4, source left 5,
			// width 4 gives r from 1 to 5, left 1 and gap 12-9 = 3, so each row spans 1+4+3 = 8.
			final int gap = region.getRight() - (r.getRight() - this.offset.getX());

			int d = 0, s = 0;
			for (int i = 0; i < r.getHeight(); i++, s += width)
			{
				d += left;
				SystemArray.copy(data, s, fd, d, width);
				d += width + gap;
			}

			writeRows(fr, fd, fr.getLocation(), new IntPoint(fr.getRight(), fr.getBottom()));
		}
		else
		{
			writeRows(r, data, offset, stride);
		}
	}

	@Override
	protected void processRegion(RectangleInt region)
	{
		// A new array is all zeros, so skipped rows are sent as zero pixels.
		final long[] filledData = new long[region.getWidth() * region.getHeight()];
		writeRows(region, filledData, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
	}

	private void writeRows(RectangleInt r, long[] data, IntPoint offset, IntPoint stride)
	{
		// Progress is advanced before forwarding, so rows are counted even if next throws.
		this.setProgress(this.getProgress() + r.getHeight());
		next.renderBlocks(r, data, offset, stride);
	}

	// endregion
}
