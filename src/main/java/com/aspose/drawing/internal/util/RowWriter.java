/*
 * Converts packed long pixels to ARGB ints one scanline at a time and writes each line to a
 * PixelWriter.
 */
package com.aspose.drawing.internal.util;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;

public final class RowWriter
{
	public static void writeRows(PixelWriter sink, RectangleInt bounds, long[] data, IntPoint validity, IntPoint working)
	{
		int[] scanline = new int[bounds.getWidth()];
		// The bounds rectangle is reused as a one-row window moved down per scanline.
		RectangleInt line = bounds;
		// The caller's rectangle is changed: it ends with height 1 and its top one row past the
		// last line written.
		line.setHeight(1);

		for (int i = 0; i < data.length; i += bounds.getWidth())
		{
			ArrayColorAdapter.longsToArgbRange(data, i, scanline, 0, bounds.getWidth());

			sink.write(line, scanline, line.getLocation(), line.getBottomRight());

			line.setTop(line.getTop() + 1);
		}
	}
}
