/*
 * Adapts the record protocol for StretchBltRecord2: each record reaching invokeSafely is cast to
 * that type, so other types throw ClassCastException, and is then passed to the subclass's
 * playRecord.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord2;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class TextRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((StretchBltRecord2)(record), state);
	}

	protected abstract void playRecord(StretchBltRecord2 info, MetafileContext state);
}
