package com.aspose.drawing.internal.path3;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.SimpleRecordPlayer;

/**
 * Converts curves in the path under construction to connected line segments.
 */
public class FlattenPathOp extends SimpleRecordPlayer
{	
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		if (context.getClipPath() != null)
		{
			context.getClipPath().flatten();
		}
	}
}
