/*
 * Exposes a raster image together with its width, height, stride and depth.
 */
package com.aspose.drawing.internal.imaging2;

public interface RasterHolder
{
	public int getWidth();
	public int getHeight();
	public int getStride();
	public int getDepth();
	public RasterImage getRaster();
}
