package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.FontRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's font in the object table under the record's handle.
 */
public class DrawPolygonOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		FontRecord fontRecord = (FontRecord) record;

		context.getResources().putObject(fontRecord.getHandle(), fontRecord.getFont());
	}
}
