/*
 * Passes the record's second length field to selectPalette on the device context. No mapping mode
 * or transform is changed in this method.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.LengthRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetMapModeHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		LengthRecord setMapMode = (LengthRecord) record;
		deviceContext.selectPalette(setMapMode.getLength2());
	}
}
