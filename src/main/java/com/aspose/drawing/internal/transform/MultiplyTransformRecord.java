/*
 * Multiplies the context's page transform in place by the record's matrix; the order argument is 1
 * when the record is post-multiplied and 0 otherwise.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.TransformRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class MultiplyTransformRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		TransformRecord transformRecord = (TransformRecord)record;
		context.getPageTransform().multiply
		(
			transformRecord.getMatrix().toMatrix(),
			transformRecord.isPostMultiplied()
							? 1
							: 0
		);
	}
}
