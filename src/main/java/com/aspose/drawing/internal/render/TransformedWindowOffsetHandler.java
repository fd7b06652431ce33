/*
 * Shifts the device context's current region by the record's offset. The offset is first mapped
 * through the graphics transform multiplied by the device transform, so the region moves by the
 * amount it moves on the device.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.RangeRecord;
import com.aspose.drawing.internal.records3.Record;

public class TransformedWindowOffsetHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		RangeRecord offsetClipRgn = (RangeRecord) record;
		Matrix graphicsTransform = graphics.getTransform();
		graphicsTransform.multiply(deviceContext.computeTransform());
		// Only the linear part of the matrix is used: dx = x*m11 + y*m21 and dy = y*m22 + x*m12,
		// so a 2x scale turns offset (3, 4) into (6, 8). The translation terms are left out
		// because an offset is a direction, not a point.
		deviceContext.getRegion().translate(offsetClipRgn.getXOffset() * graphicsTransform.getElements()[0] + offsetClipRgn.getYOffset() * graphicsTransform.getElements()[2],
				offsetClipRgn.getYOffset() * graphicsTransform.getElements()[3] + offsetClipRgn.getXOffset() * graphicsTransform.getElements()[1]);
	}
}
