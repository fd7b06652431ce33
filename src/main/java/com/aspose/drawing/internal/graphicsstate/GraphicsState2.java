/*
 * Holds one snapshot of graphics state: bounds, a transform and a world transform, a clip and a
 * visible region, and a render settings surface. Each value is read and written independently
 * through its own getter and setter, with no required call order.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.render.RenderSettings;

public class GraphicsState2 
{
	/**
	 * Final, so setBounds copies into this same instance through CloneTo instead of replacing it,
	 * and getBounds returns a Clone of it.
	 */
	private final Rectangle bounds = Rectangle.getEmpty();
	
	private Matrix transform = new Matrix();
	
	private Region clip = new Region();
	
	private Matrix worldTransform = new Matrix();
	
	private Region visibleRegion = new Region();
	
	/**
	 * Stays null until setSurface is called.
	 */
	private RenderSettings surface;
	
	public final RenderSettings getSurface()
	{
		return surface;
	}
	
	public final void setSurface(RenderSettings value)
	{
		surface = value;
	}

	public final Region getVisibleRegion()
	{
		return visibleRegion;
	}
	
	public final void setVisibleRegion(Region value)
	{
		visibleRegion = value;
	}
	
	public final Rectangle getBounds()
	{
		return bounds.Clone();
	}
	
	public final void setBounds(Rectangle value)
	{
		value.CloneTo(bounds);
	}
	
	/**
	 * Returned and stored by reference, like the other matrix and region fields, so the caller and
	 * this state share the same object.
	 */
	public final Matrix getTransform()
	{
		return transform;
	}
	
	public final void setTransform(Matrix value)
	{
		transform = value;
	}
	
	public final Matrix getWorldTransform()
	{
		return worldTransform;
	}
	
	public final void setWorldTransform(Matrix value)
	{
		worldTransform = value;
	}
	
	public final Region getClip()
	{
		return clip;
	}
	
	public final void setClip(Region value)
	{
		clip = value;
	}
}
