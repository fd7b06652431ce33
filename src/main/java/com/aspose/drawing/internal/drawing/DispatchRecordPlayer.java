/*
 * Base for the drawing record players: the final dispatch forwards each record to the drawing
 * player from getPlayer, and the delegate that player builds calls back into playRecord.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class DispatchRecordPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	public abstract DrawingRecordPlayer getPlayer();

	@Override
	protected final void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		getPlayer().drawRecord(record, context);
	}

	public abstract void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context);
}
