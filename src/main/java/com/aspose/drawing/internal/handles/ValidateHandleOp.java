/*
 * Looks up a palette using the rectangle record's left value as the handle. The lookup is cast to
 * LogPalette with TypeHelper.as, and its result is checked for null.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RectRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Looks up the palette under the record's handle; nothing further is done with it.
 */
public class ValidateHandleOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		RectRecord arcChordRecord = (RectRecord) record;
		LogPalette palette = TypeHelper.as(context.getResources().getObject(arcChordRecord.getLeft()), LogPalette.class);
		
		if (palette != null)
		{
			
		}
	}
}
