/*
 * Adapts the record protocol for BitBltRecord3: invokeSafely casts each incoming record to that
 * type and hands it, with the context, to the subclass's playRecord.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BitBltRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class GraphicsRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((BitBltRecord3)(record), state);
	}

	protected abstract void playRecord(BitBltRecord3 info, MetafileContext state);
}
