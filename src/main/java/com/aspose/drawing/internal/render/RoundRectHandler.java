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
		int ew_path = wmfRoundRect.getGreen();
		int eh_path = wmfRoundRect.getRed();
		if (ew_path > (wmfRoundRect.getAlpha() - wmfRoundRect.getSaturation())) {
			ew_path = wmfRoundRect.getAlpha() - wmfRoundRect.getSaturation();
		}
		if (eh_path > (wmfRoundRect.getBlue() - wmfRoundRect.getHue())) {
			eh_path = wmfRoundRect.getBlue() - wmfRoundRect.getHue();
		}
		// top left arc
		path.addArc(wmfRoundRect.getSaturation(), wmfRoundRect.getHue(), ew_path, eh_path, 180, 90);
		path.addLine(wmfRoundRect.getSaturation() + ew_path / 2.0F, wmfRoundRect.getHue(), wmfRoundRect.getAlpha() - ew_path / 2.0F, wmfRoundRect.getHue());
		// top right arc
		path.addArc(wmfRoundRect.getAlpha() - ew_path, wmfRoundRect.getHue(), ew_path, eh_path, -90, 90);
		path.addLine(wmfRoundRect.getAlpha(), wmfRoundRect.getHue() + eh_path / 2, wmfRoundRect.getAlpha(), wmfRoundRect.getBlue() - eh_path / 2);
		// bottom right arc
		path.addArc(wmfRoundRect.getAlpha() - ew_path, wmfRoundRect.getBlue() - eh_path, ew_path, eh_path, 0, 90);
		path.addLine(wmfRoundRect.getAlpha() - ew_path / 2.0F, wmfRoundRect.getBlue(), wmfRoundRect.getSaturation() + ew_path / 2.0F, wmfRoundRect.getBlue());
		// bottom left arc
		path.addArc(wmfRoundRect.getSaturation(), wmfRoundRect.getBlue() - eh_path, ew_path, eh_path, 90, 90);
		path.addLine(wmfRoundRect.getSaturation(), wmfRoundRect.getBlue() - eh_path / 2, wmfRoundRect.getSaturation(), wmfRoundRect.getHue() + eh_path / 2);
		path.closeFigure();
		if (deviceContext.getBrush() != null) {
			graphics.fillPath(deviceContext.getBrush(), path);
		}
		if (deviceContext.getPen() != null) {
			graphics.drawPath(deviceContext.getPen(), path);
		}
	}
}
