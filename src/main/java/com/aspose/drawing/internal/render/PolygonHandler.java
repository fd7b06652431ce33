/*
 * Draws one polygon from the record's point list. The current brush fills it first and the current
 * pen then outlines it, each step only when that object is selected.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.EntryListRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ArrayHelper;

public class PolygonHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		EntryListRecord poly = (EntryListRecord) record;
		// The count is clamped to the range 0 to the entries length, so a negative or oversized
		// count reads nothing past the array; a count of 10 with 6 entries uses 6.
		int pointCount = Math.max(0, Math.min(poly.getEntryCount(), poly.getEntries().length));
		PointF[] points = (PointF[]) ArrayHelper.unwrap(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), pointCount));
		for (int i = 0; i < points.length; i++) {
			poly.getEntries()[i].toPointF().CloneTo(points[i]);
		}
		if (deviceContext.getBrush() != null) {
			// The device context's text-align value is passed as the fill mode argument.
			graphics.fillPolygon(deviceContext.getBrush(), points, deviceContext.getTextAlign());
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPolygon(deviceContext.getPen(), points);
		}
	}
}
