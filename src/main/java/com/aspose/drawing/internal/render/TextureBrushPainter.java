package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.TextureBrush;

/// <summary>
/// Creates a texture brush from the record's image and adds it to the context's objects.
/// </summary>
public class TextureBrushPainter extends com.aspose.drawing.internal.blend2.ElementRenderer
{
	/**
	 * Processes the specified record.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	@Override
	public void process(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.PairRecord rec = (com.aspose.drawing.internal.records3.PairRecord)record;
		TextureBrush brush = null;
		// A DIB image needs the context palette to become a bitmap; any other source is taken to
		// be an IconImage, which converts without one.
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(rec.getSource(), com.aspose.drawing.internal.bmp2.DibImage.class))
		{
			final com.aspose.drawing.internal.bmp2.DibImage image = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(rec.getSource(), com.aspose.drawing.internal.bmp2.DibImage.class);
			brush = (new TextureBrush(image.toBitmap(context.getPalette())));
		}
		else
		{
			final com.aspose.drawing.internal.bmp2.IconImage icon = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(rec.getSource(), com.aspose.drawing.internal.bmp2.IconImage.class);
			brush = (new TextureBrush(icon.toBitmap()));
		}
		// The brush is not disposed here; it stays in the context's object list after this call.
		context.addObject((Object) brush);
	}
}
