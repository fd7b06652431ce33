/*
 * Widens the path under construction in place, using whichever pen is current in the context when
 * this record is played.
 */
package com.aspose.drawing.internal.path3;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.SimpleRecordPlayer;

/**
 * Widens the path under construction using the current pen.
 */
public class WidenPathOp extends SimpleRecordPlayer
{	
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		// Without a path under construction, the record does nothing.
		if (context.getClipPath() != null)
		{
			context.getClipPath().widen(context.getPen());
		}
	}
}
