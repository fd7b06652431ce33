/*
 * Selects the brush from the record's brush id and isFlag15 before the subclass hook draws the
 * record; unlike the pen-based players, it reads no pen or object id.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.CurvePointsRecord2;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class PointRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		CurvePointsRecord2 myCurvePointsRecord2 = (CurvePointsRecord2) record;
		context.selectBrush(myCurvePointsRecord2.getBrushId(), myCurvePointsRecord2.isFlag15());
		playPointRecord(myCurvePointsRecord2, context);
	}

	protected abstract void playPointRecord(CurvePointsRecord2 r,
			com.aspose.drawing.internal.emf3.RenderContext context);
}
