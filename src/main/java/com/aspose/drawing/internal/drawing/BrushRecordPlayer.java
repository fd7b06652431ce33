/*
 * Prepares a rectangle record by selecting the pen given by the low byte of its object id, then
 * hands the record to the subclass hook, which can read that pen from the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord;

public abstract class BrushRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		RectRecord myRectRecord = (RectRecord) record;
		context.selectPen(myRectRecord.getObjectId() & 0xFF);
		playBrushRecord(myRectRecord, context);
	}

	protected abstract void playBrushRecord(RectRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
