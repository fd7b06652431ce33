/*
 * Converts a drawing Image into a Raster. A Bitmap yields the raster from initLibrary, passed
 * through toImage when that raster is an IntRaster. A Metafile is first rendered to a Bitmap and
 * then goes through the same method again. Any other Image type raises NotImplementedException.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.raster2.IntRaster;
import com.aspose.drawing.internal.raster2.Raster;

public final class BitmapExtractor
{
	public static Raster getBitmapFromImage(Image image)
	{
		final Bitmap bitmap = TypeHelper.as(image, Bitmap.class);
		if (bitmap != null)
		{
			if (com.aspose.drawing.internal.arrays4.TypeHelper.is(bitmap.initLibrary(), IntRaster.class))
			{
				return (TypeHelper.as(bitmap.initLibrary(), IntRaster.class)).toImage();
			}
			else
			{
				return bitmap.initLibrary();
			}
		}

		// extract Bitmap from Metafile
		final Metafile metafile = TypeHelper.as(image, Metafile.class);
		if (metafile != null)
		{
			// The recursive call takes the Bitmap branch, because toBitmap hands back a Bitmap.
			return getBitmapFromImage(metafile.toBitmap());
		}

		throw new NotImplementedException(
			UsageLogger.format("Attempt to use unknown Image in GetBitmapFromImage()."));
	}
}
