/*
 * Casts the record to a curve-points record, selects the pen at the low byte of its object id, and
 * then calls the subclass hook, which sees that pen selected.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.CurvePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class NodeRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		CurvePointsRecord myCurvePointsRecord = (CurvePointsRecord) record;
		context.selectPen(myCurvePointsRecord.getObjectId() & 0xFF);
		playNodeRecord(myCurvePointsRecord, context);
	}

	protected abstract void playNodeRecord(CurvePointsRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
