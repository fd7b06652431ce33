/*
 * Pairs a raster image, held only through a weak reference so the holder does not keep it
 * reachable, with a replaceable ImageRenderer; getOwner returns null once the image is collected.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RasterImage;

import java.lang.ref.WeakReference;

public class RendererHolder
{
	private final WeakReference<RasterImage> ownerRef;
	private ImageRenderer renderer;

	public RendererHolder(RasterImage container)
	{
		ownerRef = new WeakReference<RasterImage>(container);
	}

	public RasterImage getOwner()
	{
		return ownerRef.get();
	}

	public ImageRenderer getRenderer()
	{
		return renderer;
	}
	public void setRenderer(ImageRenderer value)
	{
		renderer = value;
	}
}
