/*
 * Maps 8-bit palette indices, one byte per pixel, to ARGB ints through the palette.
 * NotSupportedException is thrown when no palette is set.
 */
package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class Indexed8BppReader extends BitmapDecoder {
	public Indexed8BppReader(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette, RenderContext ctx) {
		super(bitmapFile, stream, palette, ctx);
	}

	/**
	 * Returns false unconditionally, like the 4-bit reader.
	 */
	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void fillPixels(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		ColorPalette2 palette = getPalette();
		if (palette == null)
			throw new NotSupportedException("Required palette is missing. Image data loading failed.");

		int colorId;
		int pixelIndex = 0;
		int dataIndex;
		int width = rect.getWidth();
		int height = rect.getHeight();


		for (int row = 0; row < height; row++) {
			// Rows begin at multiples of stride so row padding is skipped, while pixelIndex keeps
			// counting across rows, leaving the output packed width by height.
			dataIndex = stride * row;

			for (int i = 0; i < width; i++) {
				// The & 0xFF turns the signed byte into 0..255, so indices above 127 don't go
				// negative.
				colorId = data[dataIndex++] & 0xFF;
				pixels[pixelIndex++] = palette.getArgb(colorId);
			}
		}
	}


}
