/*
 * For a rectangle-array record, selects the pen named by the low byte of getFlags8, then calls the
 * subclass hook with the record and the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectArrayRecord;

public abstract class ValueRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		RectArrayRecord myRectArrayRecord = (RectArrayRecord) record;
		context.selectPen(myRectArrayRecord.getFlags8() & 0xFF);
		playValueRecord(myRectArrayRecord, context);
	}

	public abstract void playValueRecord(RectArrayRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
