/*
 * Shifts the current clip by the record's offset after mapping that offset through the combined
 * and world transforms.
 */
package com.aspose.drawing.internal.clip;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.OffsetRecord;

// Translate the clipping region
public class TranslatePlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		OffsetRecord offsetRec = (OffsetRecord) record;
		Matrix m = context.getCombinedTransform();
		m.multiply(context.getWorldTransform(), 1);
		// Only the linear part of the matrix is applied, not its translation: with elements
		// {2,0,0,2,...}, dx 5 and dy 3 shift the clip by (10, 6).
		context.getClip().translate(offsetRec.getDx() * m.getElements()[0] + offsetRec.getDy() * m.getElements()[2],
				offsetRec.getDy() * m.getElements()[3] + offsetRec.getDx() * m.getElements()[1]);
	}
}
