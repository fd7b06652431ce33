/*
 * Sets or merges the clip from a cached region. The region chosen by the low byte of the object id
 * is copied, scaled for high DPI in unit 1, moved through the world transform and combined with
 * the clip by the record's mode.
 */
package com.aspose.drawing.internal.clip;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SetClipPathRecord;

// Set a cached region as the clip region
public class SetClipPathPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		SetClipPathRecord combineRec = (SetClipPathRecord) record;
		context.selectRegion(combineRec.getObjectId() & 0xFF);
		// The transform below changes the region in place, so the copy keeps the cached region
		// unchanged for later records.
		Region combineRegion = context.getRegion().deepClone();

		Matrix m = context.getCombinedTransform();
		// This is integer division: a first-record DPI of 192 gives 2 and adds a 2x scale, while
		// 150 gives 1 and adds none.
		int resolutionScale = record.getContext().getFirstRecord().getDpi() / 96;
		if (context.getUnit() == 1 && resolutionScale > 1) {
			m.multiply(new Matrix(resolutionScale, 0.0F, 0.0F, resolutionScale, 0.0F, 0.0F), 1);
		}

		m.multiply(context.getWorldTransform(), 1);
		combineRegion.transform(m);

		switch (combineRec.getCombineMode() & 0xFF) {
		case 0: // CombineModeReplace
			context.setClip(combineRegion);
			break;
		case 1: // CombineModeIntersect
			context.getClip().intersect(combineRegion);
			break;
		case 2: // CombineModeUnion
			context.getClip().union(combineRegion);
			break;
		case 3: // CombineModeXOR
			context.getClip().xor(combineRegion);
			break;
		case 4: // CombineModeExclude
			context.getClip().exclude(combineRegion);
			break;
		case 5: // CombineModeComplement
			context.getClip().complement(combineRegion);
			break;
		}
	}
}
