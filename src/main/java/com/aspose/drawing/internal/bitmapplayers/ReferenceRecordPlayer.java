/*
 * Adapts the record protocol for GraphicsStateRecord: invokeSafely casts each incoming record to
 * that type, throwing ClassCastException otherwise, and forwards it with the context to
 * playRecord.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.GraphicsStateRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class ReferenceRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((GraphicsStateRecord)(record), state);
	}

	protected abstract void playRecord(GraphicsStateRecord info, MetafileContext state);
}
