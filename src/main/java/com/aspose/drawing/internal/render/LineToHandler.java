/*
 * Draws a line with the current pen from the device context's current position to the record's
 * point, then makes that point the new current position.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WidthHeightRecord;

public class LineToHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		WidthHeightRecord lineTo = (WidthHeightRecord) record;
		Point lastPoint = new Point(lineTo.getX(), lineTo.getY());
		if (deviceContext.getPen() != null) {
			graphics.drawLine(deviceContext.getPen(), deviceContext.getOrigin(), lastPoint);
		}
		// The position moves even when no pen is selected, so the next line still starts from this
		// point.
		deviceContext.setOrigin(lastPoint);
	}
}
