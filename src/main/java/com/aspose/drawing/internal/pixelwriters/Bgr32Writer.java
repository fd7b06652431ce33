/*
 * Copies ARGB ints into 4 bytes each, lowest byte first, so alpha lands in the fourth byte. Rows
 * follow each other with no padding.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Bgr32Writer extends PackedBitmapDecoder {
	public Bgr32Writer(BitmapFile bitmapFile, OffsetStream stream) {
		super(bitmapFile, stream, null);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		// bitDepth holds the pixel count width*height; bounds is not consulted, so the row stride
		// is exactly width*4 bytes.
		int bitDepth = rect.getWidth()*rect.getHeight();

		int pixelIndex = 0;
		int dataIndex = 0;
		int val;

		for (int i = 0; i < bitDepth; i++)
		{
			val = pixels[pixelIndex++];
			data[dataIndex++] = (byte) (val & 0xFF);
			val >>= 8;
			data[dataIndex++] = (byte) (val & 0xFF);
			val >>= 8;
			data[dataIndex++] = (byte) (val & 0xFF);
			val >>= 8;
			data[dataIndex++] = (byte) (val & 0xFF);
		}
	}
}
