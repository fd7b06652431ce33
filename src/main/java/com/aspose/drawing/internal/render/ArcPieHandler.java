/*
 * Draws a pie wedge from a record that gives a bounding box and two radial end points. Each
 * point's angle around the box centre gives the start and the sweep. The current brush then fills
 * the wedge and the current pen outlines it.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortGroupRecord;
import com.aspose.drawing.internal.uri.MathUtil;

public class ArcPieHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		ShortGroupRecord shortGroupRecord = (ShortGroupRecord) record; // the first radial line
		PointF firstRadialPoint = new PointF(shortGroupRecord.getFirstRadialX(), shortGroupRecord.getFirstRadialY());
		// the second radial line
		PointF secondRadialPoint = new PointF(shortGroupRecord.getSecondRadialX(), shortGroupRecord.getSecondRadialY());
		// The box becomes an integer rectangle, and its centre uses integer halves, so a box 5
		// wide puts the centre 2 units in, not 2.5.
		Rectangle rect = Rectangle.fromLTRB(shortGroupRecord.getLeft(), shortGroupRecord.getTop(), shortGroupRecord.getRight(), shortGroupRecord.getBottom());
		PointF ellipseCenterPoint = new PointF(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
		// The x difference is passed as the first atan2 argument and the y difference as the
		// second, and the radians are turned into degrees.
		float firstRadialAngle = (float) (MathUtil.atan2(firstRadialPoint.getX() - ellipseCenterPoint.getX(), (firstRadialPoint.getY() - ellipseCenterPoint.getY())) * (180 / Math.PI));
		float secondRadialAngle = (float) (MathUtil.atan2(secondRadialPoint.getX() - ellipseCenterPoint.getX(), (secondRadialPoint.getY() - ellipseCenterPoint.getY())) * (180 / Math.PI));
		// Negative angles are moved into the 0 to 360 range, so -90 becomes 270.
		firstRadialAngle = firstRadialAngle < 0 ? 360 + firstRadialAngle : firstRadialAngle;
		secondRadialAngle = secondRadialAngle < 0 ? 360 + secondRadialAngle : secondRadialAngle;
		// The sweep runs from the first angle to the second and is wrapped to be positive: first
		// 300 and second 30 give -270, which becomes 90.
		float arcAngle = secondRadialAngle - firstRadialAngle;
		arcAngle = arcAngle < 0 ? 360 + arcAngle : arcAngle;
		// Angles from atan2(dx, dy) are 90 minus drawPie's; the pie runs counterclockwise from the
		// first radial to the second, so drawPie sweeps clockwise from the second.
		float startAngle = 90 - secondRadialAngle;
		// The fill comes before the outline so the pen stroke lies on top of the filled interior,
		// and each step is skipped when its object is null.
		if (deviceContext.getBrush() != null) {
			graphics.fillPie(deviceContext.getBrush(), rect, startAngle, arcAngle);
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPie(deviceContext.getPen(), RectangleF.to_RectangleF(rect), startAngle, arcAngle);
		}
	}
}
