/*
 * Builds a closed rounded-rectangle path from the record's bounds and corner ellipse size, then
 * fills it with the current brush and outlines it with the current pen. The path goes clockwise
 * and alternates corner arcs with straight edges. Each arc is a 90-degree quarter of an ellipse
 * placed in its corner of the box.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;

public class RoundRectHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		ColorRecord wmfRoundRect = (ColorRecord) record;
		GraphicsPath path = new GraphicsPath();
		int ellipseWidth = wmfRoundRect.getEllipseWidth();
		int ellipseHeight = wmfRoundRect.getEllipseHeight();
		// Corner ellipses are capped at the box size, so a 40-wide ellipse on a 30-wide box
		// becomes 30 and the top and bottom edges shrink to zero length.
		if (ellipseWidth > (wmfRoundRect.getRight() - wmfRoundRect.getLeft())) {
			ellipseWidth = wmfRoundRect.getRight() - wmfRoundRect.getLeft();
		}
		if (ellipseHeight > (wmfRoundRect.getBottom() - wmfRoundRect.getTop())) {
			ellipseHeight = wmfRoundRect.getBottom() - wmfRoundRect.getTop();
		}
		// top left arc
		path.addArc(wmfRoundRect.getLeft(), wmfRoundRect.getTop(), ellipseWidth, ellipseHeight, 180, 90);
		// The horizontal edges meet the arcs at half the ellipse width computed in float. The
		// vertical edges use integer halves, so an odd ellipse height such as 7 offsets them by 3,
		// not 3.5.
		path.addLine(wmfRoundRect.getLeft() + ellipseWidth / 2.0F, wmfRoundRect.getTop(), wmfRoundRect.getRight() - ellipseWidth / 2.0F, wmfRoundRect.getTop());
		// top right arc
		path.addArc(wmfRoundRect.getRight() - ellipseWidth, wmfRoundRect.getTop(), ellipseWidth, ellipseHeight, -90, 90);
		path.addLine(wmfRoundRect.getRight(), wmfRoundRect.getTop() + ellipseHeight / 2, wmfRoundRect.getRight(), wmfRoundRect.getBottom() - ellipseHeight / 2);
		// bottom right arc
		path.addArc(wmfRoundRect.getRight() - ellipseWidth, wmfRoundRect.getBottom() - ellipseHeight, ellipseWidth, ellipseHeight, 0, 90);
		path.addLine(wmfRoundRect.getRight() - ellipseWidth / 2.0F, wmfRoundRect.getBottom(), wmfRoundRect.getLeft() + ellipseWidth / 2.0F, wmfRoundRect.getBottom());
		// bottom left arc
		path.addArc(wmfRoundRect.getLeft(), wmfRoundRect.getBottom() - ellipseHeight, ellipseWidth, ellipseHeight, 90, 90);
		path.addLine(wmfRoundRect.getLeft(), wmfRoundRect.getBottom() - ellipseHeight / 2, wmfRoundRect.getLeft(), wmfRoundRect.getTop() + ellipseHeight / 2);
		// closeFigure joins the last edge back to the start of the first arc, so the outline has
		// no gap.
		path.closeFigure();
		if (deviceContext.getBrush() != null) {
			graphics.fillPath(deviceContext.getBrush(), path);
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPath(deviceContext.getPen(), path);
		}
	}
}
