/*
 * Adds nothing to ImageBuilder, so every write hook stays empty and this builder appends no
 * entries of its own.
 */
package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class RawImageBuilder extends ImageBuilder
{

	public RawImageBuilder(RasterImage imageToLoadPixelsFrom, TiffTagSet options,
			RectangleInt requestedRect)
	{
		super(imageToLoadPixelsFrom, options, requestedRect);
	}
}
