/*
 * Registers a brush-comment record by putting its logical brush into the context's resource table,
 * keyed by the record's brush handle, for later handle-based lookups.
 */
package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.EmfBrushComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's brush in the object table under the record's handle.
 */
public class DrawLineOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// The cast throws ClassCastException if any other record type is passed in.
		EmfBrushComment emfBrushComment = (EmfBrushComment) record;

		context.getResources().putObject(emfBrushComment.getIhBrush(), emfBrushComment.getLogBrush());
	}
}
