/*
 * Replaces the context's page transform with the record's matrix, converted through toMatrix, and
 * discards whatever transform was in place before.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.MatrixRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class SetBrushMatrixRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		MatrixRecord matrixRecord = (MatrixRecord)record;
		context.setPageTransform(matrixRecord.getMatrix().toMatrix());
	}
}
