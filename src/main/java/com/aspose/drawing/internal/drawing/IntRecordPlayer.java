/*
 * Selects a path from the low byte of getFlags6 and a pen from the record's pen id cast to int,
 * then runs a hook that receives only the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PenRecord;

public abstract class IntRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		PenRecord myPenRecord = (PenRecord) record;
		context.selectPath(myPenRecord.getFlags6() & 0xFF);
		context.selectPen((int) myPenRecord.getPenId());
		playIntRecord(context);
	}

	public abstract void playIntRecord(com.aspose.drawing.internal.emf3.RenderContext context);
}
