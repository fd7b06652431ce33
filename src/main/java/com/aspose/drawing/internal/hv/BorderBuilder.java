/*
 * Keeps one EdgeBuilder per side, indexed by the Side constants, and turns an element's bounds
 * into stroked line objects. Both constructors give all four sides the same colour and pen width,
 * and setEdge replaces one side with its own. Edges are built left, top, right, bottom, each
 * starting where the previous one ended, so together they trace the rectangle once.
 */
package com.aspose.drawing.internal.hv;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.system.collections.Generic.List;

/// <summary>
/// Builds the edges of a border, one per side.
/// </summary>
public class BorderBuilder
{
	/**
	 * Index 0 to 3 follows Side.LEFT, TOP, RIGHT and BOTTOM.
	 */
	private final EdgeBuilder[] edges = new EdgeBuilder[4];
	final private ArgbColor transform;
	final private float penWidth;

	public BorderBuilder()
	{
		this.transform = ArgbColor.DEFAULT_COLOR;
		this.penWidth = 1f;
		for (int i = 0; i < 4; i++)
			edges[i] = new EdgeBuilder(transform, penWidth);
	}

	public BorderBuilder(ArgbColor transform, float penWidth)
	{
		this.transform = transform;
		this.penWidth = penWidth;
		for (int i = 0; i < 4; i++)
			edges[i] = new EdgeBuilder(transform, penWidth);
	}

	public ArgbColor getTransform()
	{
		return transform;
	}

	public float getPenWidth()
	{
		return penWidth;
	}

	/**
	 * side must be 0 to 3; getTransform and getPenWidth keep the constructor values after this
	 * call.
	 */
	public void setEdge(int side, ArgbColor transform, float penWidth)
	{
		EdgeBuilder eb = new EdgeBuilder(transform, penWidth);
		edges[side] = eb;
	}

	public SlideObject[] buildEdges(Element2 e)
	{
		List<SlideObject> list = new List<SlideObject>();
		RectangleF rect = new RectangleF(e.getLocation(), e.getSize());
		if (edges[Side.LEFT] != null)
			list.addRange(edges[Side.LEFT].buildEdge(
				new PointF(rect.getLeft(), rect.getBottom()),
				new PointF(rect.getLeft(), rect.getTop())));
		if (edges[Side.TOP] != null)
			list.addRange(edges[Side.TOP].buildEdge(new PointF(rect.getLeft(), rect.getTop()),
				new PointF(rect.getRight(), rect.getTop())));
		if (edges[Side.RIGHT] != null)
			list.addRange(edges[Side.RIGHT].buildEdge(
				new PointF(rect.getRight(), rect.getTop()),
				new PointF(rect.getRight(), rect.getBottom())));
		if (edges[Side.BOTTOM] != null)
			list.addRange(edges[Side.BOTTOM].buildEdge(
				new PointF(rect.getRight(), rect.getBottom()),
				new PointF(rect.getLeft(), rect.getBottom())));
		return list.toArray(new SlideObject[0]);
	}
}
