/*
 * Selects the pen at the low byte of getFlags7 on the cast ArcRecord2, then passes the record and
 * the context to the subclass hook.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class ParamRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		ArcRecord2 myArcRecord2 = (ArcRecord2) record;
		context.selectPen(myArcRecord2.getFlags7() & 0xFF);
		playParamRecord(myArcRecord2, context);
	}

	public abstract void playParamRecord(ArcRecord2 r, com.aspose.drawing.internal.emf3.RenderContext context);
}
