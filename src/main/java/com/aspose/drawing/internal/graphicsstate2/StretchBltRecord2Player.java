/*
 * Turns a stretched bit block transfer record into one drawBitmap call, with source and
 * destination rectangles built from their own extents so the source can be scaled to the
 * destination size.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.StretchBltRecord2;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.TextRecordPlayer;

/**
 * Plays a stretched bit block transfer record.
 */
public class StretchBltRecord2Player extends TextRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(StretchBltRecord2 record, MetafileContext context)
	{
		// The source keeps its own width and height; 50 by 50 drawn into 100 by 100 is a twofold
		// stretch.
		Rectangle srcRect = new Rectangle(record.getXSrc(), record.getYSrc(), record.getCxSrc(), record.getCySrc());
		Rectangle dstRect = new Rectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
		long rop = record.getRasterOp();
		Color tColor = record.getBkColorSrc().toColor();
		Matrix sourceTransform = record.getXformSrc().toMatrix();
		// Null when the record carries no source bitmap.
		Bitmap data = record.getSourceBitmap() != null ? record.getSourceBitmap().toBitmap(context.getPalette()) : null;
		drawBitmap(rop, data, srcRect, dstRect, tColor, sourceTransform, context);
	}
}
