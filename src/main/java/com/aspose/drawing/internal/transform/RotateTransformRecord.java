/*
 * Rotates the context's page transform in place by the record's angle, passing order 1 for a
 * post-multiplied record and 0 otherwise, like the other transform handlers.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RotateRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class RotateTransformRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		RotateRecord rotateRecord = (RotateRecord)record;
		context.getPageTransform().rotate
		(
			rotateRecord.getAngle(),
			rotateRecord.isPostMultiplied() 
							? 1
							: 0
		);
	}
}
