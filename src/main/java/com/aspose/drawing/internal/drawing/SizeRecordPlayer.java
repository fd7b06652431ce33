/*
 * Selects the brush given by the RectRecord2's brush id and isFlag15 in the context, then lets the
 * subclass hook draw the record with that brush.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectRecord2;

public abstract class SizeRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		RectRecord2 myRectRecord2 = (RectRecord2) record;
		context.selectBrush(myRectRecord2.getBrushId(), myRectRecord2.isFlag15());
		playSizeRecord(myRectRecord2, context);
	}

	protected abstract void playSizeRecord(RectRecord2 r, com.aspose.drawing.internal.emf3.RenderContext context);
}
