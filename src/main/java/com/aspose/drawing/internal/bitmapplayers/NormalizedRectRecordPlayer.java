/*
 * Plays BitBltRecord2 records through playRecord after casting them. It also gives subclasses a
 * helper that turns a rectangle with negative extents into one with positive width and height.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BitBltRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class NormalizedRectRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((BitBltRecord2)(record), state);
	}

	protected abstract void playRecord(BitBltRecord2 info, MetafileContext state);

	protected final Rectangle normalizeRectangle(int x, int y, int width, int height)
	{
		// A negative width moves x to the opposite edge, so x = 10 with width = -4 becomes x = 6
		// with width 4; height and y follow the same rule.
		if (width < 0)
		{
			x += width;
			width = MathUtil.abs(width);
		}

		if (height < 0)
		{
			y += height;
			height = MathUtil.abs(height);
		}

		return new Rectangle(x, y, width, height);
	}
}
