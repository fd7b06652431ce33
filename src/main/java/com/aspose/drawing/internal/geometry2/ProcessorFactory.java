package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RasterImage;

/**
 * Factory for image processors.
 */
public interface ProcessorFactory
{
/**
	Creates a processor for the specified image.

	@param raster The image

	@return The processor
*/
	RenderTarget createProcessor(RasterImage raster);
}
