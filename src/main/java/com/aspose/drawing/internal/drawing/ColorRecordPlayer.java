/*
 * Prepares an image-draw record by selecting the image at the low byte of its object id in the
 * context before calling the subclass hook, so the hook finds that image already selected.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.DrawImageRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class ColorRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		DrawImageRecord myDrawImageRecord = (DrawImageRecord) record;
		context.selectImage(myDrawImageRecord.getObjectId() & 0xFF);
		playColorRecord(myDrawImageRecord, context);
	}

	protected abstract void playColorRecord(DrawImageRecord r, com.aspose.drawing.internal.emf3.RenderContext context);
}
