/*
 * Selects the pen at the low byte of the path-data record's object id, then passes the record to
 * the subclass hook, which reads that pen from the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathDataRecord;

public abstract class TypeRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		PathDataRecord myPathDataRecord = (PathDataRecord) record;
		context.selectPen(myPathDataRecord.getObjectId() & 0xFF);
		playTypeRecord(myPathDataRecord, context);
	}

	protected abstract void playTypeRecord(PathDataRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
