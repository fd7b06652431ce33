/*
 * Applies a clip-combine record. It picks the path whose index is the low byte of the record's
 * object id and turns it into a region under the combined transform followed by the world
 * transform. It then merges that region into the context clip by the record's combine mode.
 */
package com.aspose.drawing.internal.clip;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.CombineClipRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.palette.GraphicsHelper;

// Combine a path to clip region
public class CombineClipPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		CombineClipRecord combineRec = (CombineClipRecord) record;
		// Only the low byte of the id is used as the index: an id of 0x1203 selects path 3.
		context.selectPath(combineRec.getObjectId() & 0xFF);

		Matrix m = context.getCombinedTransform();
		m.multiply(context.getWorldTransform(), 1);
		Region combineRegion = GraphicsHelper.toTransformedRegion(context.getPath(), m);

		// Modes 0 and 1 store a new clip object, while 2 to 5 change the current clip object in
		// place. Any other mode byte leaves the clip untouched.
		switch (combineRec.getCombineMode() & 0xFF) {
		case 0: // CombineModeReplace
			context.setClip(combineRegion);
			break;
		case 1: // CombineModeIntersect
			context.setClip(GraphicsHelper.intersectRegions(context.getClip(), combineRegion));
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
