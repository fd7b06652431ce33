/*
 * Accepts any record and does nothing, leaving the context and the clip as they were.
 */
package com.aspose.drawing.internal.noop;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public class NoOpPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {

	}
}
