/*
 * Adapts the record protocol for StretchDibRecord: each record reaching invokeSafely is cast to
 * that type, so other types throw ClassCastException, and is then played by the subclass.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchDibRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class PolyRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((StretchDibRecord)(record), state);
	}

	protected abstract void playRecord(StretchDibRecord info, MetafileContext state);
}
