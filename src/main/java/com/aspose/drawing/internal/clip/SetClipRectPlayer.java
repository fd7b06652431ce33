/*
 * Turns a rectangle record into a region, moves it through the combined transform and then the
 * world transform, and combines it with the context clip according to the low byte of the combine
 * mode.
 */
package com.aspose.drawing.internal.clip;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SetClipRectRecord;

public class SetClipRectPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		SetClipRectRecord clipRect = (SetClipRectRecord) record;
		RectangleF rect = clipRect.getRect().toNativeRect();
		Region combineRegion = new Region(rect);

		Matrix m = context.getCombinedTransform();
		m.multiply(context.getWorldTransform(), 1);
		combineRegion.transform(m);

		// Mode 0 swaps in the new region, and modes 1 to 5 alter the existing clip object. Any
		// mode not listed leaves the clip as it was.
		switch (clipRect.getCombineMode() & 0xFF) {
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
