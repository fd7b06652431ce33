/*
 * Packs ARGB ints into 3-byte pixels by writing the int's lowest three bytes in ascending order,
 * so alpha is dropped.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Bgr24Writer extends PackedBitmapDecoder {
	public Bgr24Writer(BitmapFile bitmapFile, OffsetStream stream) {
		super(bitmapFile, stream, null);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		int height = rect.getHeight();
		int width = rect.getWidth();

		int pixelIndex = 0;
		int dataIndex;
		int val;

		for (int row = 0; row < height; row++) {
				// The row start uses bounds.getWidth() as the byte stride; bytes between width*3
				// and that stride are left as they were.
				dataIndex = bounds.getWidth() * row;

				for (int i = 0; i < width; i++) {
					val = pixels[pixelIndex++];
					data[dataIndex++] = (byte) (val & 0xFF);
					val >>= 8;
					data[dataIndex++] = (byte) (val & 0xFF);
					val >>= 8;
					data[dataIndex++] = (byte) (val & 0xFF);
				}
		}
	}
}
