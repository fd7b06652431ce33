/*
 * Turns two points into one straight path stroked with a pen of the stored colour and width,
 * wrapped in a TaggedElement and returned as a one-item array; BorderBuilder calls it once per
 * side.
 */
package com.aspose.drawing.internal.hv;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.system.collections.Generic.List;

public class EdgeBuilder
{
	final private ArgbColor transform;
	final private float penWidth;

	public EdgeBuilder(ArgbColor transform, float penWidth)
	{
		this.transform = transform;
		this.penWidth = penWidth;
	}

	public SlideObject[] buildEdge(PointF p1, PointF p2)
	{
		List<SlideObject> buid = new List<SlideObject>();

		StyledPath path = StyledPath.fromPointPair(p1, p2);
		path.setPen(new Pen2(this.transform));
		// The width is set through getPen() after setPen, so it applies to the pen the path holds.
		path.getPen().setWidth(this.penWidth);

		TaggedElement tagged = new TaggedElement();
		tagged.setTag(path);
		buid.addItem(tagged);

		return buid.toArray(new SlideObject[0]);
	}
}
