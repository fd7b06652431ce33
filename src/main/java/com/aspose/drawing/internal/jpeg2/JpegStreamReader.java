/*
 * Wraps a raster image taken from a stream, a file path or an existing image, and records at
 * construction whether the image's stride is at least 8; isReady reports true only when that holds
 * and the base class also reports ready.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.system.io.Stream;

public class JpegStreamReader extends RasterImageWrapper
{
	private final boolean highBitDepth;

	public JpegStreamReader(Stream stream)
	{
		super(stream);

		this.highBitDepth = this.getImage().getStride() >= 8;
	}

	public JpegStreamReader(String file)
	{
		super(file);

		this.highBitDepth = this.getImage().getStride() >= 8;
	}

	public JpegStreamReader(RasterImage bmp)
	{
		super(bmp);

		this.highBitDepth = this.getImage().getStride() >= 8;
	}

	/**
	 Caching is only reported for images with a bit depth of at least 8.
	*/
	@Override
	public boolean isReady()
	{
		return this.highBitDepth && super.isReady();
	}
}
