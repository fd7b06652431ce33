package com.aspose.drawing.internal.render;

import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.imaging.BitmapData;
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
		if ((sizeRecord.getSize() & 0xffff) >= deviceContext.getObjectTable().length) {
			return;
		}
		Region currentRegion = deviceContext.getRegionAt(sizeRecord.getSize());
		if (currentRegion != null) {
			graphics.setClip(currentRegion, 1);
			Rectangle deviceRect = new Rectangle(0, 0, deviceContext.getBitmap().getWidth(), deviceContext.getBitmap().getHeight());
			// read/write lock, 32bpp ARGB
			BitmapData bitmapData = deviceContext.getBitmap().lockBits(deviceRect, 3, 2498570);
			int[] rgbaData = bitmapData.getScan0();
			int bytesPerPixel = 4;
			for (int rowIndex = 0; rowIndex < bitmapData.getHeight(); rowIndex++) {
				int width = MathUtil.abs(bitmapData.getStride());
				int[] destRgbaData = new int[width];
				System.arraycopy(rgbaData, 0, destRgbaData, 0, width);
				for (int i = 0, x = 0; i < width; i = i + bytesPerPixel, x++) {
					if (graphics.getClip().isVisible(x, rowIndex)) {
						Color currentPixel = Color.fromArgb((int) (destRgbaData[i + 3] & 0xff), (int) (destRgbaData[i + 2] & 0xff), (int) (destRgbaData[i + 1] & 0xff),
								(int) (destRgbaData[i] & 0xff)); // 8 bit per color
						Color corrected = PixelBlender.invert(new AlphaColor(currentPixel)).toColor();
						int red = corrected.getR();
						int green = corrected.getG();
						int blue = corrected.getB();
						int alpha = 255;

						destRgbaData[i] = (byte) blue;
						destRgbaData[i + 1] = (byte) green;
						destRgbaData[i + 2] = (byte) red;
						destRgbaData[i + 3] = (byte) alpha;
					}
				}
				System.arraycopy(destRgbaData, 0, rgbaData, 0, width);
				rgbaData = new int[rgbaData.length + width];
			}
			deviceContext.getBitmap().unlockBits(bitmapData);
		}
	}
}
