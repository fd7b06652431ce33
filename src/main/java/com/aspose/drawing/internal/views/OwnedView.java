/*
 * Base for disposable images that cover part of a RasterImage owner. The requested rectangle is
 * intersected with the owner's bounds once, at construction, so size, width and height never reach
 * past the owner.
 */
package com.aspose.drawing.internal.views;

import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;

public abstract class OwnedView extends DisposableBase implements Image2
{
	private RasterImage owner;
	private RectangleInt bounds;

	protected OwnedView(RasterImage owner, RectangleInt bounds)
	{
		this.owner = owner;
		RectangleInt ownerRegion = owner.getBounds();
		// For owner 0,0,80,40 and request -10,-5,100,50, the bounds become 0,0,80,40.
		this.bounds = RectangleInt.intersect(ownerRegion, bounds);
	}

	public final RasterImage getOwner()
	{
		return owner;
	}

	@Override
	public Size2 getSize()
	{
		return getRegion().getSize();
	}

	@Override
	public RectangleInt getBounds()
	{
		return bounds;
	}

	/**
	 * Same as {@link #getBounds()}.
	 */
	public RectangleInt getRegion()
	{
		return bounds;
	}

	@Override
	public int getWidth()
	{
		return getRegion().getWidth();
	}

	@Override
	public int getHeight()
	{
		return getRegion().getHeight();
	}
}
