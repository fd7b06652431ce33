/*
 * Turns a bit block transfer record into one drawBitmap call, handing over its raster operation,
 * background color, source transform and palette-converted source bitmap.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.BitBltRecord3;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.GraphicsRecordPlayer;

/**
 * Plays a bit block transfer record.
 */
public class BitBltRecord3Player extends GraphicsRecordPlayer
{

	/**
	 * Context handed out by getPlayer for the inherited drawing code.
	 */
	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(BitBltRecord3 record, MetafileContext context)
	{
		// The source rectangle borrows the destination width and height, so both rectangles have
		// the same size.
		Rectangle srcRect = new Rectangle(record.getXSrc(), record.getYSrc(), record.getCxDest(), record.getCyDest());
		Rectangle dstRect = new Rectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
		long rop = record.getBitBltRasterOperation();
		Color tColor = record.getBkColorSrc().toColor();
		Matrix sourceTransform = record.getXformSrc().toMatrix();
		// A record without a source bitmap passes null to drawBitmap.
		Bitmap data = record.getSourceBitmap() != null ? record.getSourceBitmap().toBitmap(context.getPalette()) : null;
		drawBitmap(rop, data, srcRect, dstRect, tColor, sourceTransform, context);
	}
}
