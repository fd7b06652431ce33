/*
 * Forwards raw pixel byte blocks to an inner renderer and, in clipped mode, rebuilds full-width
 * rows of the target region from narrower interlaced passes. The constructor fixes a coordinate
 * offset between the image bounds and the region and picks the inner renderer. drawImage shifts
 * each block by that offset. In clipped mode, checkPass pads skipped rows with zero bytes,
 * writeRows widens the block to the region width, and flush pads the rows still missing at the
 * end. rowsDone, passWidth and bytesPerPixel are the state these steps share, so blocks must
 * arrive top to bottom.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class ByteInterlaceRenderer extends DisposableBase implements ImageRenderer
{
	// region Fields

	// inner source
	private ImageRenderer next;
	/**
	 * Own copy of the target region, so later changes to the caller's rectangle do not move it.
	 */
	private final RectangleInt region = new RectangleInt();

	private final IntPoint offset;
	private final boolean clipped;

	/**
	 * Recomputed from every clipped block; writeBlock also uses it for zero-filled rows.
	 */
	private int bytesPerPixel = 0;
	/**
	 * Count of region rows already forwarded to next; every clipped block must start exactly here.
	 */
	private int rowsDone = 0;
	/**
	 * Width of the first clipped block; -1 until that block arrives.
	 */
	private int passWidth = -1;

	// endregion

	// region Constructors

	public ByteInterlaceRenderer(RasterImage image, ImageCreateOptions options, RectangleInt region, ImageRenderer renderer, boolean clipped)
	{
		final RectangleInt ir = image.getBounds();
		final int l = ir.getLeft() - region.getLeft();
		final int t = ir.getTop() - region.getTop();
		// Image bounds minus region origin; with bounds at (0,0) and region at (10,5) the offset
		// is (-10,-5), so a source block at (12,5) lands at (2,0), region-relative.
		offset = new IntPoint(l, t);

		region.copyTo(this.region);
		// Clipping happens only when the caller asks for it and the region differs from the image
		// bounds; otherwise blocks pass straight through.
		this.clipped = !ir.equals(region) && clipped;

		initNext(image, region, renderer, options);
	}

	public ByteInterlaceRenderer(RasterImage image, ImageCreateOptions options, RectangleInt region, ImageRenderer renderer)
	{
		this(image, options, region, renderer, false);
	}

	// endregion

	// region Methods

	/**
	 * Processes 'image' data from the region contained by the 'source' using specified source pixel 'offset' and
	 * 'step' parameters.
	 *
	 * @param source
	 *            Pixels to process.
	 * @param data
	 *            Raw pixel bytes.
	 * @param offset
	 *            The input data start coordinate.
	 * @param stride
	 *            The input data stride.
	 */
	@Override
	public void drawImage(RectangleInt source, byte[] data, IntPoint offset, IntPoint stride)
	{
		RectangleInt r = source.copy();
		r.setLeft(r.getLeft() + this.offset.getX());
		r.setTop(r.getTop() + this.offset.getY());

		if (clipped)
		{
			// Integer division of the byte count by the pixel count, e.g. 24 bytes for a 4x2 block
			// gives 3. A zero-width or zero-height block makes this division throw
			// ArithmeticException.
			bytesPerPixel = data.length / (r.getWidth() * r.getHeight());

			checkPass(r);
			writeRows(r, data, offset, stride);
		}
		else
		{
			// Unclipped blocks keep the caller's data, offset and stride and only get the shifted
			// rectangle.
			next.drawImage(r, data, offset, stride);
		}
	}

	@Override
	public void drawImageWithOptions(RectangleInt source, byte[] data, IntPoint offset, IntPoint stride, RenderContext context)
	{
		// The render context is ignored.
		drawImage(source, data, offset, stride);
	}

	public void flush()
	{
		if (clipped)
		{
			// Pads the rows below the last block with zero bytes up to the region height, using
			// bytesPerPixel from the most recent clipped block.
			if (rowsDone < region.getHeight())
			{
				writeBlock(new RectangleInt(0, rowsDone, region.getWidth(), region.getHeight() - rowsDone));
			}
		}
	}

	// endregion

	// region Protected Members

	@Override
	protected void onDisposed()
	{
		// Only a ProcessingSurface is detached and dropped; any other renderer stays as it is.
		if (next instanceof ProcessingSurface)
		{
			((ProcessingSurface) next).detach();
			next = null;
		}

		super.onDisposed();
	}

	// endregion

	// region Private Methods

	private void initNext(RasterImage image, RectangleInt region, ImageRenderer renderer, ImageCreateOptions options)
	{
		// Supported images get a ProcessingSurface wrapped around the caller's renderer; otherwise
		// the renderer is used directly.
		if (RenderHelper.isSupported(image))
		{
			this.next = new ProcessingSurface(image, region, renderer, options);
		}
		else
		{
			this.next = renderer;
		}
	}

	private void checkPass(RectangleInt r)
	{
		// Every clipped block after the first must have the same width, or TiffReadException is
		// thrown.
		if (passWidth < 0)
			passWidth = r.getWidth();
		else if (passWidth != r.getWidth())
			throw new TiffReadException("Support only interlaced processing.");

		// if some of whole image rows are not processed we should do it now
		if (rowsDone < r.getTop())
		{
			// With rowsDone 3 and a block starting at row 5, rows 3 and 4 are sent as one zero
			// block of full region width.
			writeBlock(new RectangleInt(0, rowsDone, region.getWidth(), r.getTop() - rowsDone));
		}
	}

	private void writeRows(RectangleInt r, byte[] data, IntPoint offset, IntPoint stride)
	{
		// After checkPass, this throws only when a block starts above rows already written, such
		// as an overlap or a repeated block.
		if (rowsDone != r.getTop())
			throw new TiffReadException("Incorrect current bottom.");

		final int resultingRows = r.getHeight();
		if (r.getWidth() < region.getWidth())
		{
			RectangleInt fr = new RectangleInt(0, rowsDone, region.getWidth(), resultingRows);

			// widen resulted block
			byte[] fd = new byte[fr.getWidth() * fr.getHeight() * bytesPerPixel];
			final int left = r.getLeft() * bytesPerPixel;
			final int width = r.getWidth() * bytesPerPixel;
			// Example: region (10,0,10,h), offset.x -10, source left 12, width 5, 3 bytes per
			// pixel gives r from 2 to 7, left 6, width 15 and gap (20-17)*3 = 9. Each row then
			// spans 6+15+9 = 30 = 10*3 bytes.
			final int gap = (region.getRight() - (r.getRight() - this.offset.getX())) * bytesPerPixel;

			int d = 0, s = 0;
			// The source rows are packed with no padding, so s advances by one block row each
			// time.
			for (int i = 0; i < resultingRows; i++, s += width)
			{
				d += left;
				System.arraycopy(data, s, fd, d, width);
				d += width + gap;
			}

			// The widened block uses its own location as offset and its bottom-right as stride,
			// the same convention as writeBlock.
			next.drawImage(fr, fd, fr.getLocation(), new IntPoint(fr.getRight(), fr.getBottom()));
		}
		else
		{
			next.drawImage(r, data, offset, stride);
		}

		// Applies to both branches, so rowsDone tracks rows of the region whether or not the block
		// was widened.
		this.rowsDone += resultingRows;
	}

	private void writeBlock(RectangleInt r)
	{
		// A new array is all zeros, so the padded rows carry zero bytes.
		byte[] filledData = new byte[r.getWidth() * r.getHeight() * bytesPerPixel];

		next.drawImage(r, filledData, r.getLocation(), new IntPoint(r.getRight(), r.getBottom()));
		this.rowsDone += r.getHeight();
	}

	// endregion
}
