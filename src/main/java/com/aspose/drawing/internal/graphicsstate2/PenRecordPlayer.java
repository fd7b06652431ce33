/*
 * Draws part of the record's DibImage, converted with the context palette, at the point given by
 * getStartCap and getEndCap. The part drawn is the rectangle built from getDashCap, getLineJoin,
 * getDashStyle and getAlignment.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.PenAttributes;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.PathRecordPlayer;

/**
 * Plays a record that draws a part of a device independent bitmap at a destination point.
 */
public class PenRecordPlayer extends PathRecordPlayer
{

	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(PenAttributes record, MetafileContext context)
	{
		// Draws straight onto the surface with its current transform and clip; no state is saved
		// and no meta region or combined transform is applied.
		Graphics graphics = (Graphics) context.getSurface();

		DibImage dib = record.getTransform();
		Rectangle srcRect = new Rectangle(record.getDashCap(), record.getLineJoin(), record.getDashStyle(), record.getAlignment());
		graphics.drawImage(dib.toBitmap(context.getPalette()), record.getStartCap(), record.getEndCap(), srcRect, 2); // 2 = pixel units

	}
}
