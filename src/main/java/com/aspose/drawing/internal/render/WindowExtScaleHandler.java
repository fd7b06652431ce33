/*
 * Scales the window size by the record's numerator and denominator pairs and keeps its location.
 * It then adjusts the viewport aspect and rebuilds the world transform, in the same order as the
 * viewport scaling handler.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.PaddingRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class WindowExtScaleHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		PaddingRecord scale = (PaddingRecord) record;
		float viewWidth = deviceContext.getWindow().getWidth();
		float viewHeight = deviceContext.getWindow().getHeight();
		deviceContext.setWindow(new Rectangle(deviceContext.getWindow().getLocation(),
				new Size(TypeHelper.toInt32(viewWidth * scale.getXNumerator() / scale.getXDenominator() + 0.5), TypeHelper.toInt32(viewHeight * scale.getYNumerator() / scale.getYDenominator() + 0.5))));
		deviceContext.adjustViewportAspect();
		deviceContext.updateWorldTransform();
	}
}
