/*
 * Begins path construction in the context. The new path is installed and the anchor point is set
 * to the context's path start point together.
 */
package com.aspose.drawing.internal.path3;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.SimpleRecordPlayer;

/**
 * Starts a new path unless one is already under construction.
 */
public class CreatePathOp extends SimpleRecordPlayer
{	
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// A second create while a path exists keeps both the existing path and its anchor point.
		if (context.getClipPath() == null)
		{
			context.setClipPath(new GraphicsPath());
			context.setAnchorPoint(context.getPathStartPoint());
		}		
	}
}
