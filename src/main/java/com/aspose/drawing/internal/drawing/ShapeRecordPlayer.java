/*
 * Casts the record to SolidBrushRecord and passes it straight to the subclass hook, without
 * selecting anything in the context first.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SolidBrushRecord;

public abstract class ShapeRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		SolidBrushRecord mySolidBrushRecord = (SolidBrushRecord) record;
		playShape(mySolidBrushRecord, context);
	}

	protected abstract void playShape(SolidBrushRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
