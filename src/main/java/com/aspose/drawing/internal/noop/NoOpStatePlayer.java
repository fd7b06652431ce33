/*
 * Takes any record and returns immediately without touching any render context state.
 */
package com.aspose.drawing.internal.noop;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public class NoOpStatePlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {

	}
}
