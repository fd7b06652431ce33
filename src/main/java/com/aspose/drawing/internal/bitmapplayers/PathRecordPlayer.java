/*
 * Adapts the record protocol for PenAttributes records: invokeSafely casts each record to that
 * type, throwing ClassCastException for any other, and passes it to playRecord.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PenAttributes;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class PathRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((PenAttributes)(record), state);
	}

	protected abstract void playRecord(PenAttributes info, MetafileContext state);
}
