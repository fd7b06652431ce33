/*
 * Writes ARGB pixels as 8-bit palette indices. Without compression, each pixel takes one byte, in
 * rows that are bounds.getWidth() bytes apart. When the header's compression field is 1, a
 * run-length stream of count/index pairs is built and replaces the decoder's buffer.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.collections.ByteList;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Indexed8BppWriter extends PackedBitmapDecoder {
	public Indexed8BppWriter(BitmapFile bitmapFile, OffsetStream stream, ColorPalette2 palette) {
		super(bitmapFile, stream, palette);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		int height = rect.getHeight();
		int width = rect.getWidth();

		int pixelIndex = 0;
		int dataIndex = 0;

		if ((int)getHeader().getCompression() == 1) {

			// compression used, bytes order in pairs
			encodeRle(pixels, height, width);
		} else {
			// no compression, everything should be simple
			for (int row = 0; row < height; row++) {
				dataIndex = bounds.getWidth() * row;

				for (int i = 0; i < width; i++) {
					// The index is narrowed to a byte, so only the low eight bits of the result
					// from findIndexOfArgb are kept.
					byte colorIndex = (byte) getPalette().findIndexOfArgb(pixels[pixelIndex++]);
					data[dataIndex++] = colorIndex;
				}
			}
		}
	}
	/**
	 * Pixels are read through one running index, so each row is taken as the next consecutive
	 * slice of width pixels.
	 */
	private void encodeRle(int[] pixels, int height, int width) {
		int pixelIndex = 0;
		int capacity = width;
		ByteList dataToCompress = new ByteList(capacity);
		for (int y = 0; y < height; y++) {
			// The row's first pixel opens a run of length 1 before the loop, which starts at the
			// second pixel.
			byte firstPixel = (byte) getPalette().findIndexOfArgb(pixels[pixelIndex++]);
			byte lastPixel = firstPixel;
			int ccount = 1; // length of the current run
			ByteList row = new ByteList(width);
			for (int i = 1; i < width; i++) {
				firstPixel = (byte) getPalette().findIndexOfArgb(pixels[pixelIndex++]);
				// Runs are capped at 255 so the count fits an unsigned byte; e.g. 300 equal pixels
				// give 255,c and then 45,c.
				if (firstPixel == lastPixel && ccount < 255) {
					ccount++;
				} else {
					row.add((byte) ccount);
					row.add(lastPixel);
					ccount = 1;
					lastPixel = firstPixel;
				}
			}
			// The open run is flushed first, and 0,0 then ends the row.
			row.add((byte) ccount);
			row.add(lastPixel);
			row.add((byte) 0);
			row.add((byte) 0);

			// prepend, so rows end up in reverse order
			dataToCompress.insertRange(0, row.toArray());
		}
		// end of bitmap marker
		dataToCompress.addRange(new byte[]{0, 1});
		byte[] compressedData = dataToCompress.toArray();
		setBuffer(compressedData);
	}
}
