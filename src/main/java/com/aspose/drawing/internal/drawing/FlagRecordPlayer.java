/*
 * Handles arc records: selects the pen at the low byte of the object id, then passes the cast
 * record to the subclass hook, which reads that pen from the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class FlagRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		ArcRecord myArcRecord = (ArcRecord) record;
		context.selectPen(myArcRecord.getObjectId() & 0xFF);
		playFlagRecord(myArcRecord, context);
	}

	protected abstract void playFlagRecord(ArcRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
