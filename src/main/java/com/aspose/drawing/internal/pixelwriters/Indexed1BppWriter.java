/*
 * Packs ARGB pixels into 1-bit palette indices, most significant bit first. Each colour is looked
 * up in the palette and its bit is ORed into the target byte.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class Indexed1BppWriter extends PackedBitmapDecoder {
	public Indexed1BppWriter(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette) {
		super(bitmapFile, stream, palette);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		int height = rect.getHeight();
		int width = rect.getWidth();

		int bpp = 1;
		int dataIndex;
		int pixelIndex;

		ColorPalette2 palette = getPalette();

		for (int row = 0; row < height; row++) {
			pixelIndex = width * row;
			dataIndex = bounds.getWidth() * row;
			// The row's first byte starts at the bit position given by bounds.getHeight(); each
			// later byte starts at bit 0.
			int offset = bounds.getHeight();

			int bitDepth = width;
			while (bitDepth > 0) {
				// end is how many pixels still fit in the current byte; e.g. offset 3 with 10
				// pixels left gives 5.
				int end = MathUtil.min(bitDepth, (8 / bpp) - offset);

				// The existing byte is read and ORed into, so bits already set in data stay set.
				byte b = data[dataIndex];

				for (int i = 0; i < end; i++) {
					// Only the lowest bit of the palette index is kept, so every index ends up as
					// 0 or 1.
					int colorIndex = palette.findIndexOfArgb(pixels[pixelIndex++]) & ((1 << bpp) - 1);
					int localOffset = 8 - bpp - offset;
					b |= (byte) (colorIndex << localOffset);

					offset += bpp;
				}

				bitDepth -= end;
				data[dataIndex++] = b;
				offset = 0;
			}
		}

	}
}
