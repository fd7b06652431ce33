/*
 * For an image-points record, selects the image at the low byte of the object id, so the subclass
 * hook finds it through context.getImage, as drawImageRecord does.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class ImageRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		DrawImagePointsRecord myDrawImagePointsRecord = (DrawImagePointsRecord) record;
		context.selectImage(myDrawImagePointsRecord.getObjectId() & 0xFF);
		playImageRecord(myDrawImagePointsRecord, context);
	}

	protected abstract void playImageRecord(DrawImagePointsRecord r,
			com.aspose.drawing.internal.emf3.RenderContext context);
}
