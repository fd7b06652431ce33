/*
 * Passes the record's object index to selectObject on the device context. The clip is not changed
 * in this method itself.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.OffsetRecord;
import com.aspose.drawing.internal.records3.Record;

public class SelectClipRegionHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		OffsetRecord selectClipRgn = (OffsetRecord) record;
		deviceContext.selectObject(selectClipRgn.getObjectIndex());
	}
}
