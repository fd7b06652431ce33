/*
 * Translates the page transform in place by the record's dx and dy offsets, with order 1 for a
 * post-multiplied record and 0 otherwise, matching the rotate, scale and multiply handlers.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TranslateRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class TranslateTransformRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		TranslateRecord translateRecord = (TranslateRecord)record;
		context.getPageTransform().translate
		(
			translateRecord.getDx(),
			translateRecord.getDy(),
			translateRecord.isPostMultiplied()
							? 1
							: 0
		);
	}
}
