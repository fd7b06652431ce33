/*
 * Plays a text draw record by casting it to TextDrawRecord and passing its flags, bounds, x and y
 * scales and text to the inherited drawTextRecord.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextDrawRecord;

public class TextRenderer extends BaseRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		TextDrawRecord rec = (TextDrawRecord)record;

		drawTextRecord(rec.getFlags(), rec.getBounds(), rec.getScaleX(), rec.getScaleY(), rec.getText(), ctx);
	}
}
