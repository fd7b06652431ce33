/*
 * Applies a raster operation to a destination rectangle using the current brush. Some operation
 * indexes return early or fill the rectangle directly. Any other index builds a brush-filled
 * bitmap and a copy of the device bitmap of the same size, blends them through PixelBlender with
 * that index, and draws the result into the rectangle.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.blend2.PixelBlender;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SystemTimeRecord;

public class RasterOpBlitHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		SystemTimeRecord boundingBox = (SystemTimeRecord) record;
		// The record keeps the whole 32-bit code; the cases below and the blend take its index
		// (bits 16 to 23), e.g. 0xF0 of PATCOPY 0x00F00021.
		long rasterOp = (boundingBox.toRasterOperation() >> 16) & 0xFF;
		RectangleF destinationBox = new RectangleF(boundingBox.getX(), boundingBox.getY(), boundingBox.getWidth(), boundingBox.getHeight());
		// Without a brush nothing is drawn for any operation, including the ones checked below.
		if (deviceContext.getBrush() == null) {
			return;
		}
		// 0xAA: destination left unchanged
		if (rasterOp == 170L) {
			return;
		}
		// 0xF0: PATCOPY
		if (rasterOp == 240L) {
			// The graphics state is saved and restored so the pixel offset and interpolation
			// settings apply only to this fill.
			GraphicsState gs = graphics.save();
			graphics.setPixelOffsetMode(1);
			graphics.setInterpolationMode(7);
			graphics.fillRectangle(deviceContext.getBrush(), destinationBox);
			graphics.restore(gs);
			return;
		}
		// 0xCC: SRCCOPY
		if (rasterOp == 204L) {
			return;
		}
		// convert bits

		Bitmap brush = new Bitmap(boundingBox.getWidth(), boundingBox.getHeight());
		Graphics bmpBrushGraphics = Graphics.fromImage(brush);
		try {
			bmpBrushGraphics.fillRectangle(deviceContext.getBrush(), 0.0F, 0.0F, boundingBox.getWidth(), boundingBox.getHeight());
		} finally {
			if (bmpBrushGraphics != null) {
				bmpBrushGraphics.dispose();
			}
		}

		// The whole device bitmap is scaled into a bitmap the size of the box, so the blend sees
		// it resized to fit the box, not cropped.
		Bitmap image = new Bitmap(boundingBox.getWidth(), boundingBox.getHeight());
		Graphics g = Graphics.fromImage(image);
		try {
			g.setPixelOffsetMode(1);
			g.setInterpolationMode(7);
			g.drawImage(deviceContext.getBitmap(), new Rectangle(0, 0, boundingBox.getWidth(), boundingBox.getHeight()));
		} finally {
			if (g != null) {
				g.dispose();
			}
		}
		// The brush bitmap is passed as both of the first two inputs.
		Bitmap src = PixelBlender.blendBitmaps(brush, brush, image, rasterOp, deviceContext);
		GraphicsState gs = graphics.save();
		graphics.setPixelOffsetMode(1);
		graphics.setInterpolationMode(7);
		graphics.drawImage(src, destinationBox);
		graphics.restore(gs);
		// The three temporary bitmaps are disposed after drawing; the scratch Graphics objects
		// were already disposed in their finally blocks.
		src.dispose();
		image.dispose();
		brush.dispose();
	}
}
