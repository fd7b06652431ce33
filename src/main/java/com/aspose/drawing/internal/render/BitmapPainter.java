package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;

/// <summary>
/// Renders a bitmap transfer record with separate source and destination sizes.
/// </summary>
public class BitmapPainter extends BitmapFillBase
{
	/**
	 * Draws the record.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	@Override
	public void drawRecord(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.ExtendedListRecord rec = (com.aspose.drawing.internal.records3.ExtendedListRecord)record;
		// Unlike BitmapRopPainter, source and destination each carry their own width and height.
		Rectangle source = new Rectangle(rec.getCount(), rec.getFlags(), rec.getMinor(), rec.getMajor());
		Rectangle dest = new Rectangle(rec.getChecksum(), rec.getRecordLength(), rec.getPatch(), rec.getBuild());
		long rop = ((long)rec.currentPosition());
		com.aspose.drawing.internal.bmp2.DibImage target = rec.getTarget();
		Bitmap bitmap = null;
		if (rec.isValid())
		{
			bitmap = target.toBitmap(context.getPalette());
		}
		else
		{
			// Without a target image, a copy of the whole current bitmap is the source, so the
			// source rectangle addresses the drawing made so far.
			bitmap = new Bitmap(context.getBitmap());
		}
		super.drawRaster(rop, bitmap, source, dest, rec.isValid(), graphics, context);
	}
}
