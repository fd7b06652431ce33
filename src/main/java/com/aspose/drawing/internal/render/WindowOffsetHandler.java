/*
 * Offsets the rectangle returned by getClipBox2 by the record's x and y values in place, then
 * rebuilds the world transform.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.BoundsRecord;
import com.aspose.drawing.internal.records3.Record;

public class WindowOffsetHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		BoundsRecord offset = (BoundsRecord) record;
		deviceContext.getClipBox2().offset(offset.getXOffset(), offset.getYOffset());
		// The rebuild comes after the offset; done first, it would use the unshifted box.
		deviceContext.updateWorldTransform();
	}
}
