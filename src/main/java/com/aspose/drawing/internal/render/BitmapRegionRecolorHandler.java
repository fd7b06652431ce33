/*
 * Inverts the colours of the device bitmap inside a region taken from the object table. The region
 * becomes the graphics clip, and the bitmap is locked as 32-bit ARGB. Each pixel the clip shows is
 * replaced by its inverted colour with alpha forced to 255, and then the bits are unlocked.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.blend2.PixelBlender;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.icon.AlphaColor;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizeRecord;
import com.aspose.drawing.internal.uri.MathUtil;

public class BitmapRegionRecolorHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		SizeRecord sizeRecord = (SizeRecord) record;
		// Only the low 16 bits of the index are compared with the table size, and an index past
		// the table ends the record without any change.
		if ((sizeRecord.getSize() & 0xffff) >= deviceContext.getObjectTable().length) {
			return;
		}
		Region currentRegion = deviceContext.getRegionAt(sizeRecord.getSize());
		if (currentRegion != null) {
			// This clip stays on graphics after the method returns, and it is what the pixel loop
			// below tests each pixel against.
			graphics.setClip(currentRegion, 1);
			Rectangle deviceRect = new Rectangle(0, 0, deviceContext.getBitmap().getWidth(), deviceContext.getBitmap().getHeight());
			BitmapData bitmapData = deviceContext.getBitmap().lockBits(deviceRect, ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
			int[] rgbaData = bitmapData.getScan0();
			int bytesPerPixel = 4;
			int rowOffset = 0;
			for (int rowIndex = 0; rowIndex < bitmapData.getHeight(); rowIndex++) {
				// Each int holds one ARGB pixel, so a row of stride bytes spans stride / 4 ints.
				int width = MathUtil.abs(bitmapData.getStride()) / bytesPerPixel;
				int[] destRgbaData = new int[width];
				// Each row is copied into a scratch array, edited there, and copied back to the
				// same offset.
				System.arraycopy(rgbaData, rowOffset, destRgbaData, 0, width);
				for (int x = 0; x < width; x++) {
					// Visibility is tested at the pixel's column and row in the bitmap, so pixels
					// outside the clip keep their original value.
					if (graphics.getClip().isVisible(x, rowIndex)) {
						Color currentPixel = Color.fromArgb(destRgbaData[x]);
						Color corrected = PixelBlender.invert(new AlphaColor(currentPixel)).toColor();
						int red = corrected.getR();
						int green = corrected.getG();
						int blue = corrected.getB();
						int alpha = 255;

						destRgbaData[x] = Color.fromArgb(alpha, red, green, blue).toArgb();
					}
				}
				System.arraycopy(destRgbaData, 0, rgbaData, rowOffset, width);
				// The offset moves on by the row width in ints, so rows are read back to back with
				// no gap between them.
				rowOffset += width;
			}
			deviceContext.getBitmap().unlockBits(bitmapData);
		}
	}
}
