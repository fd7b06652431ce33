/*
 * Registers a path-bitmap record's path in the context's resource table under the record's handle,
 * where later handle-based records such as lookups and releases can reach it.
 */
package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathBitmapRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's object in the object table under the record's handle.
 */
public class DrawImageOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// The cast throws ClassCastException if any other record type is passed in.
		PathBitmapRecord pathBitmapRecord = (PathBitmapRecord) record;

		context.getResources().putObject(pathBitmapRecord.getHandle(), pathBitmapRecord.getPath());
	}
}
