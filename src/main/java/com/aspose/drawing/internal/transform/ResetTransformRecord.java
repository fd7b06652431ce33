/*
 * Resets the page transform by installing a newly built Matrix, instead of changing the current
 * one in place as the multiply, rotate, scale and translate handlers do.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ResetTransformRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		context.setPageTransform(new Matrix());
	}
}
