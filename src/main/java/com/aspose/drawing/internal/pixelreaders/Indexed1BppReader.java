/*
 * Expands 1-bit palette-indexed rows into ARGB ints. Each pixel's bit is pulled from its byte,
 * most significant bit first, and looked up in the palette held by the base decoder. A missing
 * palette makes it fail with NotSupportedException before anything is written.
 */
package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class Indexed1BppReader extends BitmapDecoder {
	public Indexed1BppReader(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette, RenderContext ctx) {
		super(bitmapFile, stream, palette, ctx);
	}

	@Override
	public void fillPixels(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		if (getPalette() == null)
			throw new NotSupportedException("Required palette is missing. Image data loading failed.");

		int height = rect.getHeight();
		int width = rect.getWidth();

		int bpp = 1;
		int dataIndex;
		int pixelIndex;

		ColorPalette2 palette = getPalette();

		{
			for (int row = 0; row < height; row++)
			{
				pixelIndex = width*row;
				dataIndex = stride*row;

				// offset is the bit position of the rectangle's left edge within its byte; e.g.
				// left 10 gives offset 2.
				int offset = rect.getLeft() % (8 / bpp);
				for (int i = 0; i < width; i++)
				{
					int colorIndex = data[dataIndex + i / (8 / bpp)] & 0xFF;
					// get corresponding color index
					int localOffset = 8 - bpp - (i % (8 / bpp)) - offset;
					// A negative shift wraps to the low bits of the same byte, since the byte
					// index is still i/8; with offset 2, pixel i=6 gives 8-1-6-2=-1, which becomes
					// 7.
					if (localOffset < 0)
						localOffset += 8;
					// The mask (1<<bpp)-1 keeps a single bit, so the palette index is 0 or 1.
					colorIndex = (colorIndex >> localOffset) & ((1 << bpp) - 1);

					pixels[pixelIndex + i] = palette.getArgb(colorIndex);
				}
			}
		}
	}
}
