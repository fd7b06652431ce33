/*
 * Moves the viewport by the record's x and y offsets in place, then rebuilds the world transform.
 * Without the rebuild, later drawing would still use the old offset.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ScaleRecord;

public class ViewportOffsetHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		ScaleRecord offset = (ScaleRecord) record;
		deviceContext.getViewport().offset(offset.getXOffset(), offset.getYOffset());
		deviceContext.updateWorldTransform();
	}
}
