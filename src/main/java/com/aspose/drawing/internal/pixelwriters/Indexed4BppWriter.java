/*
 * Writes ARGB pixels as 4-bit palette indices. When the header's compression field is 2, a
 * run-length stream is built and handed to the base decoder through setBuffer. Otherwise two
 * pixels are packed per byte, the first in the high nibble. Both paths look each colour up with
 * findIndexOfArgb and keep only its low four bits.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.collections.ByteList;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class Indexed4BppWriter extends PackedBitmapDecoder {
	public Indexed4BppWriter(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette) {
		super(bitmapFile, stream, palette);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		int height = rect.getHeight();
		int width = rect.getWidth();

		int bpp = 4;
		int dataIndex;
		int pixelIndex;

		// Compression value 2 routes to encodeRle, which reads bytes from data but writes its
		// result to a separate buffer.
		if (getHeader().getCompression() == 2) {
			// RLE used
			encodeRle(data, pixels, bounds, height, width);
		} else {
			ColorPalette2 palette = getPalette();
			for (int row = 0; row < height; row++) {
				pixelIndex = width * row;
				dataIndex = bounds.getWidth() * row;
				// The starting bit position comes from bounds.getHeight(); e.g. 4 means the row's
				// first pixel goes into the low nibble.
				int offset = bounds.getHeight();

				int bitDepth = width;
				while (bitDepth > 0) {
					// With offset 0 two pixels fit in a byte and with offset 4 only one; a row of
					// 5 pixels starting at offset 4 fills bytes with 1, 2 and 2 pixels.
					int end = MathUtil.min(bitDepth, (8 - offset) / bpp);

					byte b = data[dataIndex];

					for (int i = 0; i < end; i++) {
						int colorIndex = palette.findIndexOfArgb(pixels[pixelIndex++]) & ((1 << bpp) - 1);

						// The shift 4 - offset puts a pixel at offset 0 into the high nibble and a
						// pixel at offset 4 into the low nibble.
						b |= colorIndex << (8 - bpp - offset);

						offset += bpp;
					}

					bitDepth -= end;
					data[dataIndex++] = b;
					offset = 0;
				}
			}
		}
	}
	/**
	 * For each row, emits count/value pairs, where the value is a whole byte holding two packed
	 * nibbles and the count is the number of pixels it covers. Then comes an end-of-line marker.
	 * Rows are prepended, and an end-of-bitmap pair follows.
	 */
	private void encodeRle(byte[] data, int[] pixels, BitmapRect bounds, int height, int width) {
		int compressedSize = 0;
		ByteList dataToCompress = new ByteList();

		for (int y = 0; y < height; y++) {
            int pixelIndex = width * y;
            int dataIndex = bounds.getWidth() * y;
            // The offset from bounds.getHeight() applies only to the row's first byte, as in the
            // uncompressed path.
            int offset = bounds.getHeight();

            int bitDepth = width;
            byte lastColorInGroup = 0;
            int quantityInFirstGroup = 0;
            ByteList row = new ByteList();
            int totalQuantityInGroup = 0;

            while (bitDepth > 0) {
                final int end = MathUtil.min(bitDepth, (8 - offset) / 4);
                // j starts from the existing data byte, so the run value includes any bits already
                // present there.
                byte j = data[dataIndex];
                // write up to 2 pixels to byte, each pixel takes 4 bits
                int i = 0;
                while (i < end) {
                    final int colorIndex = getPalette().findIndexOfArgb(pixels[pixelIndex++]) & ((1 << 4) - 1);
                    j |= (byte) ((colorIndex << (8 - 4 - offset)) & 255);
                    offset += 4;
                    i++;

                }
                // the first run starts with the first byte of the row
                if (bitDepth == width) {
                    // The first byte of each row seeds the current run, so the comparison below
                    // always matches on it.
                    lastColorInGroup = j;
                }
                bitDepth -= end;
                // Each byte adds the pixels it holds, and checking below 127 caps a run at 128.
                if (j == lastColorInGroup && quantityInFirstGroup < 127) {
                    quantityInFirstGroup += end;
                } else {
                    // A changed byte, or a run that has reached the cap, is closed as a
                    // count/value pair, and a new run starts with this byte's pixel count.
                    row.addRange(new byte[]{(byte) quantityInFirstGroup, lastColorInGroup});
                    totalQuantityInGroup += quantityInFirstGroup;
                    compressedSize += 2;
                    quantityInFirstGroup = end;
                    lastColorInGroup = j;
                }
                offset = 0;
            }

            compressedSize += 4;
            // end of scan line
            if (totalQuantityInGroup != width) {
                row.addRange(new byte[]{(byte) quantityInFirstGroup, lastColorInGroup, 0, 0});
            } else {
                row.addRange(new byte[]{0, 0});
            }

            // prepend, so rows end up in reverse order
            dataToCompress.insertRange(0, row.toArray());
        }
        // end of bitmap marker
        dataToCompress.addRange(new byte[]{0, 1});
        byte[] compressedData = dataToCompress.toArray();

        // The encoded stream replaces the base class buffer through setBuffer instead of being
        // written into data.
        setBuffer(compressedData);
	}
}
