package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;

/// <summary>
/// Renders a bitmap transfer record, copying the source area from the target bitmap when the raster operation needs it.
/// </summary>
public class BitmapRopPainter extends BitmapFillBase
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
		// The record's fields give the source origin, destination origin and one shared width and
		// height, so source and destination are always the same size.
		com.aspose.drawing.internal.records3.ListRecord rec = (com.aspose.drawing.internal.records3.ListRecord)record;
		Rectangle source = new Rectangle(rec.getCount(), rec.getFlags(), rec.getRevision(), rec.getMinor());
		Rectangle dest = new Rectangle(rec.getChecksum(), rec.getRecordLength(), rec.getRevision(), rec.getMinor());
		long rop = ((long)rec.currentPosition());
		Bitmap bitmap = null;
		if (rec.isValid())
		{
			bitmap = rec.getTarget().toBitmap(context.getPalette());
		}
		else
		{
			// For these four codes no source bitmap is built and drawRaster receives null; every
			// other code copies the source area first.
			switch ((int)rop)
			{
				case 0x0000:
				case 0x00AA:
				case 0x00F0:
				case 0x00FF:
					break;
				default:
					bitmap = new Bitmap(rec.getRevision(), rec.getMinor());
					Graphics bGraphics = Graphics.fromImage(bitmap);
					try
					{
						Rectangle temp = new Rectangle(0, 0, rec.getRevision(), rec.getMinor());
						bGraphics.drawImage(context.getBitmap(), temp, source, 2);
						// The copied pixels now start at the temp bitmap's origin, so the source
						// rectangle is moved to (0, 0) with the same size.
						temp.CloneTo(source);
					}
					finally
					{
						if (bGraphics != null)
						{
							bGraphics.dispose();
						}
					}
					break;
			}
		}
		this.drawRaster(rop, bitmap, source, dest, rec.isValid(), graphics, context);
	}
}
