/*
 * Packs ARGB pixels into 16-bit little-endian 5-5-5 values. Each channel is divided by the same
 * scale the 16-bit reader multiplies by, then rounded, and alpha and bit 15 stay zero.
 */
package com.aspose.drawing.internal.pixelwriters;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.PackedBitmapDecoder;
import com.aspose.drawing.internal.bitmap.BitmapRect;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb555Writer extends PackedBitmapDecoder {
	public Rgb555Writer(BitmapFile bitmapFile, OffsetStream stream) {
		super(bitmapFile, stream, null);
	}

	@Override
	protected void unpackRow(byte[] data, int[] pixels, RectangleInt rect, BitmapRect bounds) {
		// blue also serves as the 5-bit mask for the green and red channels before they are
		// shifted into place.
		final int blue = 0x1F;

		final int redShift = 10;
		final int greenShift = 5;

		// scales a 0..255 channel down to 5 bits
		final double redScale = 8.225806451612904;
		final double greenScale = 8.225806451612904;
		final double blueScale = 8.225806451612904;

		int dataIndex;
		int val;

		int height = rect.getHeight();
		int width = rect.getWidth();

		int pixelIndex = 0;
		for (int row = 0; row < height; row++)
		{
			dataIndex = bounds.getWidth()*row;

			for (int i = 0; i < width; i++)
			{
				val = pixels[pixelIndex++];
				// original value
				// store blue component
				int packed = blue & (int) ((val & 0xFF) / blueScale + 0.5);
				// store green component
				packed |= (blue & (int) (((val >> 8) & 0xFF) / greenScale + 0.5)) << greenShift;
				// store red component
				packed |= (blue & (int) (((val >> 16) & 0xFF) / redScale + 0.5)) << redShift;

				// The low byte is written first; e.g. pure red 0xFFFF0000 packs to 0x7C00 and is
				// stored as 0x00 then 0x7C.
				byte loByte = (byte)(packed & 0xFF);
				byte hiByte = (byte)((packed & 0xFF00) >> 8);

				data[dataIndex++] = loByte;
				data[dataIndex++] = hiByte;
			}
		}
	}
}
