/*
 * Scales the viewport size by the record's x and y ratios, keeping the location taken from
 * getClipBox2. The device context then adjusts the aspect and rebuilds its world transform.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.MarginRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ViewportExtScaleHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		MarginRecord scale = (MarginRecord) record;
		float clipWidth = deviceContext.getClipBox2().getWidth();
		float clipHeight = deviceContext.getClipBox2().getHeight();
		// Width 100 with ratio 2/3 gives 66.67, and 0.5 is added before toInt32 converts it. The
		// division is done in floating point, so a zero denominator does not throw here.
		deviceContext.setViewport(new Rectangle(deviceContext.getClipBox2().getLocation(),
				new Size(TypeHelper.toInt32(clipWidth * scale.getXNumerator() / scale.getXDenominator() + 0.5), TypeHelper.toInt32(clipHeight * scale.getYNumerator() / scale.getYDenominator() + 0.5))));
		// The aspect is adjusted before the world transform is rebuilt, so the transform uses the
		// adjusted viewport.
		deviceContext.adjustViewportAspect();
		deviceContext.updateWorldTransform();
	}
}
