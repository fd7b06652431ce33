package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;

/// <summary>
/// Excludes the record's rectangle from the current clip region.
/// </summary>
public class ClipExcludePainter extends com.aspose.drawing.internal.blend2.ElementRenderer
{

	/// <summary>
	/// Processes the specified record.
	/// </summary>
	/// <param name="record">The record.</param>
	/// <param name="graphics">The graphics.</param>
	/// <param name="context">The context.</param>
	@Override
	public void process(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.ShortQuadRecordZ rec = (com.aspose.drawing.internal.records3.ShortQuadRecordZ) record;
		Rectangle rect = Rectangle.fromLTRB(rec.getLeft(), rec.getTop(), rec.getRight(), rec.getBottom());
		Region clip = new Region(rect);
		// The graphics transform is combined with the context's transform, so the rectangle lands
		// in the same space as the clip region.
		Matrix transform = graphics.getTransform();
		transform.multiply(context.computeTransform());
		clip.transform(transform);
		// Changes the context's region in place; later painters set it as their clip.
		context.getRegion().exclude(clip);
	}
}
