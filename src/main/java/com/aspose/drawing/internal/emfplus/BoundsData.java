package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.RectangleF;

/**
 * Subclasses decide how the bounds are produced; no rectangle is stored here.
 */
public abstract class BoundsData extends GraphicsData
{
	/** 
	 Specifies {@link com.aspose.drawing.RectangleF}.
	*/
	public abstract RectangleF getBounds();

	/**
	 * The bounds as the drawing calls take them.
	 */
	public final RectangleF toNativeRect()
	{
		return getBounds();
	}
}
