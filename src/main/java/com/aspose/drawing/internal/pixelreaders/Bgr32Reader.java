package com.aspose.drawing.internal.pixelreaders;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmap.BitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Reads 32-bit BGRA pixels. Alpha comes from the data unless the file is uncompressed with the
 * plain 40-byte info header.
 */
public class Bgr32Reader extends BitmapDecoder {
	public Bgr32Reader(BitmapFile bitmapFile, OffsetStream stream, RenderContext ctx) {
		super(bitmapFile, stream, null, ctx);
	}

	@Override
	public void fillPixels(int[] pixels, byte[] data, RectangleInt rect, int stride) {
		// Data is read contiguously at four bytes per pixel, and stride is not used.
		int width = rect.getWidth();
		int height = rect.getHeight();

		int index = 0;
		int dataIndex = 0;

		// The type match is exact, so subclasses of InfoHeader take the alpha-reading path.
		// The header size is compared as unsigned.
		if (getHeader().getCompression() == 0 && ObjectUtils.getType(getHeader().getInfoHeader()) == TypeHelper.typeOf(com.aspose.drawing.internal.bitmap.InfoHeader.class) && (getHeader().getInfoHeader().getHeaderSize()&0xFFFFFFFFL) == 40)
		{
			// uncompressed, fill alpha channel with 255
			// no alpha channel reading for Bitmaps with Info header
			for (int i = 0; i < width*height; i++)
			{
				int val = 0xFF000000|((int)data[dataIndex++] & 0xFF);
				val |= ((int)data[dataIndex++] & 0xFF) << 8;
				val |= ((int)data[dataIndex++] & 0xFF) << 16;

				// Skip the fourth byte, because alpha is already forced opaque.
				dataIndex++;
				pixels[index++] = val;
			}
		} else {
			for (int i = 0; i < width*height; i++)
			{
				int val = (int)data[dataIndex++] & 0xFF;
				val |= ((int)data[dataIndex++] & 0xFF) << 8;
				val |= ((int)data[dataIndex++] & 0xFF) << 16;
				// read alpha
				val |= ((int)data[dataIndex++] & 0xFF) << 24;

				pixels[index++] = val;
			}
		}
	}

	@Override
	public void setRawData(byte[] data) {
		// for blank alpha channel set 255 value
		if (getHeader().getCompression()== 0 && ObjectUtils.getType(getHeader().getInfoHeader()) == TypeHelper.typeOf(com.aspose.drawing.internal.bitmap.InfoHeader.class)&& (getHeader().getInfoHeader().getHeaderSize()&0xFFFFFFFFL) == 40) {
			// alpha only present with advanced info header

			for (int i = 3; i < data.length; i+=4) {
				// -1 is 0xFF as a byte. This marks bytes 3, 7, 11 ... opaque under the same header
				// condition as fillPixels.
				data[i] = -1;
			}
		}
	}
}
