package com.aspose.drawing.internal.draw;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.FontsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.ForwardingRenderer;

/**
 * Stores the record's fonts in the object table under the record's handle.
 */
public class DrawStringOp extends ForwardingRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		FontsRecord fontsRecord = (FontsRecord) record;
		context.getResources().putObject(fontsRecord.getHandle(), fontsRecord.getFonts());
	}
}
