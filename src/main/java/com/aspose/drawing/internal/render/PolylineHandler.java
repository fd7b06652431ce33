/*
 * Draws an open line through the record's points with the current pen, and nothing is filled.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TagListRecord;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ArrayHelper;

public class PolylineHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		TagListRecord poly = (TagListRecord) record;
		// The count is a signed short, so a stored value of 0x8000 or more is negative, and the
		// clamp below turns it into zero points.
		short numPoints = poly.getTagCount();
		int pointCount = Math.max(0, Math.min(numPoints, poly.getTags().length));
		PointF[] points = (PointF[]) ArrayHelper.unwrap(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), pointCount));
		for (int i = 0; i < pointCount; i++) {
			poly.getTags()[i].toPointF().CloneTo(points[i]);
		}
		// The points are converted even when no pen is selected, but they are drawn only when one
		// is.
		if (deviceContext.getPen() != null) {
			graphics.drawLines(deviceContext.getPen(), points);
		}
	}
}
