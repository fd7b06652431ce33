/*
 * For a point-array record, selects the pen at the low byte of getFlags5 before calling the
 * subclass hook, so the hook draws with that pen from the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointArrayRecord;

public abstract class PenRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		PointArrayRecord myPointArrayRecord = (PointArrayRecord) record;
		context.selectPen(myPointArrayRecord.getFlags5() & 0xFF);
		playPenRecord(myPointArrayRecord, context);
	}

	protected abstract void playPenRecord(PointArrayRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
