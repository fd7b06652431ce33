/*
 * Takes a points record, selects the pen named by the low byte of its object id, and then calls
 * the subclass hook with the record and the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;

public abstract class HeaderRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		PointsRecord myPointsRecord = (PointsRecord) record;
		context.selectPen(myPointsRecord.getObjectId() & 0xFF);
		playHeaderRecord(myPointsRecord, context);
	}

	protected abstract void playHeaderRecord(PointsRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
