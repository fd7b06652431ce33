/*
 * Selects a brush from the brush id and isFlag15, then a path from the low byte of getFlags10, and
 * calls a hook that receives only the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord2;

public abstract class ResetRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		NoDataRecord2 myNoDataRecord2 = (NoDataRecord2) record;
		context.selectBrush(myNoDataRecord2.getBrushId(), myNoDataRecord2.isFlag15());
		context.selectPath(myNoDataRecord2.getFlags10() & 0xFF);
		playResetRecord(context);
	}

	public abstract void playResetRecord(com.aspose.drawing.internal.emf3.RenderContext context);
}
