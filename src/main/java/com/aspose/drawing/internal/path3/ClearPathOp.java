/*
 * Sets the context's path under construction to null. Later close, flatten and widen records check
 * for null and do nothing until a new path is created.
 */
package com.aspose.drawing.internal.path3;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.SimpleRecordPlayer;

/**
 * Discards the path under construction.
 */
public class ClearPathOp extends SimpleRecordPlayer
{	
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		context.setClipPath(null);
	}
}
