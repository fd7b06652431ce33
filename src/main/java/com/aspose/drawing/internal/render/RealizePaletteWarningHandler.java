/*
 * Handles its record by writing a debug message and nothing more; the device context and graphics
 * are left unchanged.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.records3.EmptyRecord;
import com.aspose.drawing.internal.records3.Record;

public class RealizePaletteWarningHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		// The cast throws ClassCastException if the record is not an EmptyRecord, even though its
		// result is never used.
		EmptyRecord realizePalette = (EmptyRecord) record;
		Debug.writeLine("Warning: implement WmfRealizePalette");
	}
}
