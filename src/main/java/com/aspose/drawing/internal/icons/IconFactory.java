/*
 * Static helpers that create a new IndexedRenderer and wrap an image's bounds, scaled by
 * ImageScaler.computeScaledBounds, in a one-element rectangle array.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public final class IconFactory
{
	private IconFactory()
	{
	}

	public static Renderer createProvider()
	{
		return new IndexedRenderer();
	}

	public static RectangleInt[] convertSource(Image2 image)
	{
		return wrapItem(image.getBounds());
	}

	public static RectangleInt[] wrapItem(RectangleInt result)
	{
		return new RectangleInt[] { ImageScaler.computeScaledBounds(result) };
	}
}
