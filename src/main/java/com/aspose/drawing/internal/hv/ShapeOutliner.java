/*
 * Static helpers that turn a Container's StrokeInfo into drawable objects: buildOutlines asks the
 * style's BorderBuilder for the edges of the container's bounds, and buildFills makes one
 * rectangle path over those bounds filled with the style's end colour.
 */
package com.aspose.drawing.internal.hv;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.layout2.Container;
import com.aspose.drawing.internal.layout2.ContentBuilder;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.system.collections.Generic.List;

public class ShapeOutliner
{
	protected ContentBuilder element;

	public ShapeOutliner(ContentBuilder element)
	{
		this.element = element;
	}

	public static SlideObject[] buildOutlines(Container e)
	{
		List<SlideObject> objs = new List<SlideObject>();
		StrokeInfo si = e.getStyle();
		// With no style or no border builder, the result is an empty array.
		if (si != null && si.edges != null)
			objs.addRange(SystemArray.toEnumerable(si.edges.buildEdges(e)));
		return objs.toArray(new SlideObject[0]);
	}

	public static SlideObject[] buildFills(Container e)
	{
		StrokeInfo si = e.getStyle();
		List<SlideObject> objs = new List<SlideObject>();

		// A fill is made only when the end colour is set and differs from the empty colour;
		// otherwise the array is empty.
		if (si != null && ArgbColor.isNotEqual(si.end, ArgbColor.getEmpty()) && si.end != null)
		{
			StyledPath path = StyledPath.fromRectangle(new RectangleF(e.getLocation(), e.getSize()));
			path.setBrush(new PaintBrush(si.end));
			TaggedElement tagged = new TaggedElement();
			tagged.setTag(path);
			objs.addItem(tagged);
		}
		return objs.toArray(new SlideObject[0]);
	}
}
