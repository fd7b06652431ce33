/*
 * Fills an object-table region with the current brush, using the record's 16-bit value as the
 * table index.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TimeoutRecord;

public class FillRegionHandler extends RasterOpPainter {
	@Override
	public void drawRecord(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		TimeoutRecord objectIndex = (TimeoutRecord) record;
		// The value is masked to unsigned 16 bits before the bounds check, and an index out of
		// range returns without drawing.
		if ((objectIndex.getTimeout() & 0xffff) >= deviceContext.getObjectTable().length) {
			return;
		}
		Region currentRegion = deviceContext.getRegionAt(objectIndex.getTimeout());
		// Nothing is drawn when no brush is selected or when the table slot holds no region.
		if ((deviceContext.getBrush() != null) && (currentRegion != null)) {
			graphics.fillRegion(deviceContext.getBrush(), currentRegion);
		}
	}
}
