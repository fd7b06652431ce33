/*
 * Plays an extended text-output record by casting it to ExtTextOutRecord and passing its graphics
 * mode, bounds, x and y scales and text to the inherited drawTextRecord.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.ExtTextOutRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

public class FormattedTextRenderer extends BaseRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		ExtTextOutRecord rec = (ExtTextOutRecord)record;

		drawTextRecord(rec.getGraphicsMode(), rec.getBounds(), rec.getExScale(), rec.getEyScale(), rec.getEmrText(), ctx);
	}
}
