/*
 * Parses the record's bytes as an embedded metafile and replays it onto the given graphics through
 * a renderer prepared against the context's target bitmap. When the current transform's first
 * element is non-zero, that transform is replaced by a scale mapping the embedded image's size
 * onto the bitmap. The parsed image is disposed even if rendering throws.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.system.io.MemoryStream;

/// <summary>
/// Renders a metafile embedded in the record.
/// </summary>
public class EmbeddedImagePainter extends RasterOpPainter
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
		com.aspose.drawing.internal.fileformat.ChunkCollection rec = (com.aspose.drawing.internal.fileformat.ChunkCollection)record;
		com.aspose.drawing.internal.icon.Metafile2 image = com.aspose.drawing.internal.icon.Metafile2.fromStream(new MemoryStream(rec.toBytes()));
		try
		{
			com.aspose.drawing.internal.metafile.render.MetafileRenderer renderer = com.aspose.drawing.internal.metafile.render.MetafileRenderer.create(image);
			renderer.prepareBitmap(context.getBitmap());
			float[] elements = graphics.getTransform().getElements();
			if (elements[0] != 0)
			{
				// The scale is the bitmap size divided by the image size per axis, so a 200x100
				// bitmap and a 100x50 image give a scale of 2 on each axis. Offsets from the
				// previous transform are dropped.
				Matrix embImageTransform = new Matrix(context.getBitmap().getWidth() / (float)image.getWidth(), 0, 0, context.getBitmap().getHeight() / (float)image.getHeight(), 0, 0);
				graphics.setTransform(embImageTransform);
			}
			renderer.render(graphics);
		}
		finally
		{
			if (image != null)
			{
				image.dispose();
			}
		}
	}
}
