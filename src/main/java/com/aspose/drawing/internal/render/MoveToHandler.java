/*
 * Sets the device context's current position to the record's x and y without drawing anything.
 * Later line records start from this position.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.GridRecord;
import com.aspose.drawing.internal.records3.Record;

public class MoveToHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		GridRecord moveTo = (GridRecord) record;
		// The position is stored as an integer Point.
		deviceContext.setOrigin(new Point(moveTo.getX(), moveTo.getY()));
	}
}
