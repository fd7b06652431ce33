/*
 * Scales the context's page transform in place by the record's x and y factors; a post-multiplied
 * record passes order 1 and any other record passes 0.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ScaleRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ScaleTransformRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		ScaleRecord scaleRecord = (ScaleRecord)record;
		context.getPageTransform().scale
		(
			scaleRecord.getScaleX(),
			scaleRecord.getScaleY(),
			scaleRecord.isPostMultiplied()
							? 1
							: 0
		);
	}
}
