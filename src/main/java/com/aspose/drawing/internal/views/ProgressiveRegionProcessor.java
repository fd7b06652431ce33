/*
 * Base for processors that receive a requested image region in horizontal bands and track how many
 * rows have been handled. It keeps the unclipped request, while the inherited bounds are clipped
 * to the owner. When clipping is on and the request runs past the owner, the rows that were
 * skipped are handed to processRegion, either as a gap before a later band or as the remainder at
 * the end.
 */
package com.aspose.drawing.internal.views;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.formats.TiffReadException;
import com.aspose.drawing.internal.processing.PixelProcessor;

public abstract class ProgressiveRegionProcessor extends PixelProcessor
{
	protected final RectangleInt region;
	protected final IntPoint offset;
	protected boolean clipped = false;

	protected int passWidth = -1;

	private int progress;

	public ProgressiveRegionProcessor(RasterImage owner, RectangleInt region, ImageOptionsBase options)
	{
		this(owner, region, options, true);
	}

	public ProgressiveRegionProcessor(RasterImage owner, RectangleInt region, ImageOptionsBase options, boolean clip)
	{
		super(owner, region);
		this.offset = new IntPoint(-region.getLeft(), -region.getTop());
		this.region = region;
		RectangleInt ownerRegion = owner.getBounds();
		RectangleInt clipped = RectangleInt.intersect(ownerRegion, region);
		this.clipped = (clipped.getWidth() < region.getWidth() || clipped.getHeight() < region.getHeight()) && clip;
	}

	public final int getProgress()
	{
		return progress;
	}

	protected final void setProgress(int value)
	{
		this.progress = value;
	}

	public void flushRemaining()
	{
		int remaining = this.region.getHeight() - this.getProgress();
		if (this.clipped && remaining > 0)
		{
			// Progress changes only through setProgress in subclasses, so this covers whatever
			// rows they did not record.
			this.processRegion(new RectangleInt(0, this.getProgress(), this.region.getWidth(), remaining));
		}
	}

	protected void processRegion(RectangleInt area)
	{
		throw new NotImplementedException();
	}

	protected final Image2 createClippedView()
	{
		RectangleInt bounds = RectangleInt.intersect(this.getOwner().getBounds(), this.getRegion());
		// With request -10,-5,100,50 and owner 0,0,80,40, the visible part 0,0,80,40 becomes
		// 10,5,80,40 in coordinates local to the request.
		bounds.offset(offset);
		return new BoundedView(bounds);
	}

	protected final void validateRegion(RectangleInt area)
	{
		// The first band fixes the width; any later band of another width throws.
		if (this.passWidth < 0)
		{
			this.passWidth = area.getWidth();
		}
		else if (this.passWidth != area.getWidth())
		{
			throw new TiffReadException("Support only interlaced processing.");
		}

		if (this.getProgress() < area.getTop())
		{
			// Rows between the recorded progress and the new band's top are passed on first, at
			// the full request width.
			this.processRegion(new RectangleInt(0, this.getProgress(), this.region.getWidth(), area.getTop() - this.getProgress()));
		}
	}

}
