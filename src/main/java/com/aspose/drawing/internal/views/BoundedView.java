/*
 * Describes a rectangle as an image, optionally tied to a source image through a weak reference
 * that does not keep the source alive. Size, width and height all come from the stored rectangle.
 */
package com.aspose.drawing.internal.views;

import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.geometry2.HashedWeakReference;

import java.util.Objects;

public class BoundedView implements Image2
{
	private HashedWeakReference<Image2> sourceRef;
	private RectangleInt bounds;

	public BoundedView(Image2 source, RectangleInt bounds)
	{
		this(bounds);
		sourceRef = new HashedWeakReference<Image2>(source);
	}

	public BoundedView(RectangleInt viewport)
	{
		this.bounds = viewport;
	}

	@Override
	public final Size2 getSize()
	{
		return getRegion().getSize();
	}

	@Override
	public final RectangleInt getBounds()
	{
		return bounds;
	}

	/**
	 * Same as {@link #getBounds()}.
	 */
	public final RectangleInt getRegion()
	{
		return bounds;
	}

	@Override
	public final int getWidth()
	{
		return getRegion().getWidth();
	}

	@Override
	public final int getHeight()
	{
		return getRegion().getHeight();
	}

	public final Image2 getSource()
	{
		// Gives null both when no source was given and when the source has been collected.
		return this.sourceRef != null ? this.sourceRef.getReferent() : null;
	}

	@Override
	public int hashCode()
	{
		if (this.sourceRef != null)
		{
			// With a source, the hash mixes the rectangle and the reference; without one, Object's
			// identity hash applies.
			return getRegion().hashCode() ^ this.sourceRef.hashCode();
		}
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		if (!(obj instanceof BoundedView))
		{
			return false;
		}

		BoundedView view = (BoundedView) obj;

		if (this.sourceRef != null)
		{
			// The rectangles are compared by reference, so two views with equal but separate
			// rectangle objects are not equal.
			return Objects.equals(this.sourceRef, view.sourceRef) && this.getRegion() == view.getRegion();
		}

		return super.equals(obj);
	}
}
