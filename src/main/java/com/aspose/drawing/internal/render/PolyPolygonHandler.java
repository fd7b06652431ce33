/*
 * Builds one path from several closed polygons whose point counts the record lists in order. Each
 * polygon takes its points from the front of a shared point array. The path is then filled with
 * the brush and outlined with the pen, each only when that object is selected.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TableRecord;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ArrayHelper;

public class PolyPolygonHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		TableRecord polyPolygon = (TableRecord) record;
		int pointIndex = 0;
		GraphicsPath path = new GraphicsPath(deviceContext.getTextAlign());
		// The polygon count is capped at the length of the count array, and each count is read as
		// unsigned 16 bits.
		int polygonCount = Math.min(polyPolygon.getCount() & 0xffff, polyPolygon.getIndexes().length);
		for (int polyPolygonIndex = 0; polyPolygonIndex < polygonCount; polyPolygonIndex++) {
			int polyCount = polyPolygon.getIndexes()[polyPolygonIndex] & 0xffff;
			// If a polygon needs more points than remain, it and every polygon after it are
			// dropped. For counts 4 and 5 with 7 points, only the first polygon is kept.
			if (polyCount > polyPolygon.getEntries().length - pointIndex) {
				break;
			}
			PointF[] polyPoints = (PointF[]) ArrayHelper.unwrap(ArrayHelper.createInstance(TypeHelper.typeOf(PointF.class), polyCount));
			for (int i = 0; i < polyCount; i++) {
				polyPolygon.getEntries()[pointIndex + i].toPointF().CloneTo(polyPoints[i]);
			}
			path.addLines(polyPoints);
			path.closeFigure();
			// pointIndex marks where the next polygon's points begin in the shared array.
			pointIndex += polyCount;
		}
		if (deviceContext.getBrush() != null) {
			graphics.fillPath(deviceContext.getBrush(), path);
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPath(deviceContext.getPen(), path);
		}
	}
}
