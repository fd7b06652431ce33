/*
 * Picks the ImageBuilder that writes a region of a raster image, based on the predictor mode and
 * compression method in the TIFF options; null options are rejected before any builder is created.
 */
package com.aspose.drawing.internal.codecs;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiffbuilders.CompressedImageBuilder;
import com.aspose.drawing.internal.tiffbuilders.ImageBuilder;
import com.aspose.drawing.internal.tiffbuilders.IndexedImageBuilder;
import com.aspose.drawing.internal.tiffbuilders.PackedImageBuilder;
import com.aspose.drawing.internal.tiffbuilders.RawImageBuilder;
import com.aspose.drawing.internal.tiffbuilders.RunLengthImageBuilder;
import com.aspose.drawing.internal.tiffhelpers.CompressionDetector;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public final class ImageWriterFactory
{
	private ImageWriterFactory()
	{

	}

	public static ImageBuilder create (TiffTagSet options, RasterImage image, RectangleInt rect)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		// RawImageBuilder is the fallback: it stays in place when the predictor mode is nonzero or
		// the detected compression method is outside 1 through 4.
		ImageBuilder retval = new RawImageBuilder(image, options, rect);

		// With any predictor mode other than 0 the compression method is never consulted, so that
		// case always returns the raw builder.
		if(options.getPredictorMode() == 0)
		{
			// Each recognised method replaces the fallback with a builder built from the same
			// image, options and rectangle; for example, method 2 yields RunLengthImageBuilder.
			switch (CompressionDetector.getCompressionMethod(options))
			{
				case 1:
					retval = new CompressedImageBuilder(image, options, rect);
					break;
				case 2:
					retval = new RunLengthImageBuilder(image, options, rect);
					break;
				case 3:
					retval = new PackedImageBuilder(image, options, rect);
					break;
				case 4:
					retval = new IndexedImageBuilder(image, options, rect);
					break;
			}
		}

		return retval;
	}
}
