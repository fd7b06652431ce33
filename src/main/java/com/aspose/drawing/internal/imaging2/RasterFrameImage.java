/*
 * A multi-frame image that can also be given a raster image.
 */
package com.aspose.drawing.internal.imaging2;

public interface RasterFrameImage extends MultiFrameImage
{
	public void setRaster(RasterImage value);
}
