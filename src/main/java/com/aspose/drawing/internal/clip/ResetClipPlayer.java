/*
 * Replaces the context clip with a fresh default Region, passed through the combined transform and
 * then the world transform, so that earlier clip records no longer limit later drawing.
 */
package com.aspose.drawing.internal.clip;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

// Reset the clip region to infinity
public class ResetClipPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		Region resetRegion = new Region();
		Matrix m = context.getCombinedTransform();
		m.multiply(context.getWorldTransform(), 1);
		resetRegion.transform(m);
		context.setClip(resetRegion);
	}
}
