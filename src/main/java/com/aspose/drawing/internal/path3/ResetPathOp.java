package com.aspose.drawing.internal.path3;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.SimpleRecordPlayer;

/**
 * Hands the path under construction over as the pending path and clears it.
 */
public class ResetPathOp extends SimpleRecordPlayer
{	
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		if (context.getClipPath() != null)
		{
			context.setPendingPath(context.getClipPath());

			context.setClipPath(null);
			context.setAnchorPoint(Point.EMPTY);
		}
	}
}
