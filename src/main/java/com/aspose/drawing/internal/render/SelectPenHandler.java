/*
 * Converts the record's brush field to a Color and stores it on the device context. No pen is
 * created or selected, and nothing is drawn.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.BrushRecord;
import com.aspose.drawing.internal.records3.Record;

public class SelectPenHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		BrushRecord wmfBrush = (BrushRecord) record;
		// Registered for SetBkColor (513): the record's colour becomes the background colour.
		deviceContext.setBackgroundColor(wmfBrush.getBrush().toColor());
	}
}
