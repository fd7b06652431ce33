/*
 * Selects a palette by handle. The record's value is used as a key into the resource table, and
 * the context's palette reference is changed only when the object stored there is a LogPalette.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ValueRecord2;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Makes the palette under the record's handle the current palette.
 */
public class RemoveHandleOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		ValueRecord2 valueRecord = (ValueRecord2) record;

		// If the handle holds some other type, the current palette reference stays as it was.
		if (TypeHelper.is(context.getResources().getObject(valueRecord.getValue()), LogPalette.class))
		{
			context.setPaletteRef(valueRecord.getValue());
		}
	}
}
