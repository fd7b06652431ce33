/*
 * Handles an object-comment record by putting its object into the context's resource table, keyed
 * by the record's handle index, where later records can look it up by that key.
 */
package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.EmfObjectComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's object in the object table under the record's handle.
 */
public class DrawCurveOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// The cast throws ClassCastException if any other record type is passed in.
		EmfObjectComment objectComment = (EmfObjectComment) record;

		context.getResources().putObject(objectComment.getHandleIndex(), objectComment.getObject());
	}
}
