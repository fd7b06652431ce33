/*
 * Decodes 24-bit rows into packed ARGB ints with alpha forced to 255. The first byte of each
 * 3-byte pixel becomes the lowest byte of the int, and the third becomes bits 16-23.
 */
package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class Bgr24Reader extends BitmapDecoder {
	public Bgr24Reader(BitmapFile bitmapFile, OffsetStream stream, RenderContext ctx) {
		super(bitmapFile, stream, null, ctx);
	}

	@Override
	public void fillPixels(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		int width = rect.getWidth();
		int height = rect.getHeight();

		int pixelIndex = 0;
		int dataIndex;


		int val;
		for (int row = 0; row < height; row++) {
			// Each row starts at a multiple of stride, so any padding after width*3 bytes is
			// skipped, while pixels are written densely with no gap between rows.
			dataIndex = stride * row;

			for (int i = 0; i < width; i++) {
					val = 0xFF000000 | ((int) data[dataIndex++] & 0xFF);

					val |= ((int) data[dataIndex++] & 0xFF) << 8;
					val |= ((int) data[dataIndex++] & 0xFF) << 16;

					pixels[pixelIndex++] = val;
				}
			}
	}

}
