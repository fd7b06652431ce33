/*
 * Registers an extended pen-creation record by putting its logical pen into the context's resource
 * table, keyed by the record's pen handle, for later handle-based lookups.
 */
package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.ExtCreatePenRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's pen in the object table under the record's handle.
 */
public class DrawPieOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// The cast throws ClassCastException if any other record type is passed in.
		ExtCreatePenRecord extCreatePenRecord = (ExtCreatePenRecord) record;

		context.getResources().putObject(extCreatePenRecord.getPenHandle(), extCreatePenRecord.getLogPen());
	}
}
