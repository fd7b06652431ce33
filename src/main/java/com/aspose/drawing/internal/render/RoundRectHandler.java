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
		int ew_path = wmfRoundRect.getEllipseWidth();
		int eh_path = wmfRoundRect.getEllipseHeight();
		if (ew_path > (wmfRoundRect.getRight() - wmfRoundRect.getLeft())) {
			ew_path = wmfRoundRect.getRight() - wmfRoundRect.getLeft();
		}
		if (eh_path > (wmfRoundRect.getBottom() - wmfRoundRect.getTop())) {
			eh_path = wmfRoundRect.getBottom() - wmfRoundRect.getTop();
		}
		// top left arc
		path.addArc(wmfRoundRect.getLeft(), wmfRoundRect.getTop(), ew_path, eh_path, 180, 90);
		path.addLine(wmfRoundRect.getLeft() + ew_path / 2.0F, wmfRoundRect.getTop(), wmfRoundRect.getRight() - ew_path / 2.0F, wmfRoundRect.getTop());
		// top right arc
		path.addArc(wmfRoundRect.getRight() - ew_path, wmfRoundRect.getTop(), ew_path, eh_path, -90, 90);
		path.addLine(wmfRoundRect.getRight(), wmfRoundRect.getTop() + eh_path / 2, wmfRoundRect.getRight(), wmfRoundRect.getBottom() - eh_path / 2);
		// bottom right arc
		path.addArc(wmfRoundRect.getRight() - ew_path, wmfRoundRect.getBottom() - eh_path, ew_path, eh_path, 0, 90);
		path.addLine(wmfRoundRect.getRight() - ew_path / 2.0F, wmfRoundRect.getBottom(), wmfRoundRect.getLeft() + ew_path / 2.0F, wmfRoundRect.getBottom());
		// bottom left arc
		path.addArc(wmfRoundRect.getLeft(), wmfRoundRect.getBottom() - eh_path, ew_path, eh_path, 90, 90);
		path.addLine(wmfRoundRect.getLeft(), wmfRoundRect.getBottom() - eh_path / 2, wmfRoundRect.getLeft(), wmfRoundRect.getTop() + eh_path / 2);
		path.closeFigure();
		if (deviceContext.getBrush() != null) {
			graphics.fillPath(deviceContext.getBrush(), path);
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPath(deviceContext.getPen(), path);
		}
	}
}
