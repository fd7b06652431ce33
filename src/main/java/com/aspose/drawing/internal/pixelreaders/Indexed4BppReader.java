/*
 * Expands 4-bit palette-indexed rows into ARGB ints. With offset 0, even positions take the high
 * nibble of each byte and odd positions the low one, and each nibble is mapped through the
 * palette. A missing palette raises NotSupportedException.
 */
package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class Indexed4BppReader extends BitmapDecoder {
	public Indexed4BppReader(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette, RenderContext ctx) {
		super(bitmapFile, stream, palette, ctx);
	}

	/**
	 * Returns false unconditionally, overriding the base class answer.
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

		int height = rect.getHeight();
		int width = rect.getWidth();

		int bpp = 4;
		int dataIndex;
		int pixelIndex;

		for (int row = 0; row < height; row++)
		{
			pixelIndex = width*row;
			dataIndex = stride*row;

			// offset is 1 when the rectangle starts at an odd column and 0 otherwise.
			int offset = rect.getLeft() % (8 / bpp);
			for (int i = 0; i < width; i++)
			{
				int colorIndex = data[dataIndex + i / (8 / bpp)] & 0xFF;
				// localOffset counts nibbles from the low end before it becomes a bit shift; e.g.
				// offset 1 with i=0 gives 2-1-0-1=0, shift 0, low nibble; i=1 gives -1, wrapped to
				// 1, shift 4.
				int localOffset = (8 / bpp) - 1 - (i % (8 / bpp)) - offset;
				if (localOffset < 0)
					localOffset += 8 / bpp;
				localOffset *= bpp;
				int value = (colorIndex >> localOffset) & ((1 << bpp) - 1);

				pixels[pixelIndex + i] = palette.getArgb(value);
			}
		}
	}
}
