/*
 * Fills and then outlines a rectangle with the current brush and pen. Its position comes from the
 * record's bottom and right values, and its size is top minus bottom by left minus right.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.RectRecord;

public class RectangleShapeHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		RectRecord rect = (RectRecord) record;
		// For top 50, bottom 10, left 40 and right 5, this gives a rectangle at (10, 5) that is 40
		// wide and 35 high.
		int width = rect.getTop() - rect.getBottom();
		int height = rect.getLeft() - rect.getRight();
		if (deviceContext.getBrush() != null) {
			graphics.fillRectangle(deviceContext.getBrush(), RectangleF.to_RectangleF(new Rectangle(rect.getBottom(), rect.getRight(), width, height)));
		}
		if (deviceContext.getPen() != null) {
			graphics.drawRectangle(deviceContext.getPen(), new Rectangle(rect.getBottom(), rect.getRight(), width, height));
		}
	}
}
