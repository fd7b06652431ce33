/*
 * Base visitor whose methods all do nothing, so a subclass overrides only the element types it
 * handles. PageSize, TransformedCanvas, StyledPath and ClosedPath have an endVisit as well as a
 * visit.
 */
package com.aspose.drawing.internal.pathmodel;

public class ShapeVisitor
{

	public void visit(PageSize canvas)
	{
	}

	public void endVisit(PageSize canvas)
	{
	}

	public void visit(TransformedCanvas canvas)
	{
	}

	public void endVisit(TransformedCanvas canvas)
	{
	}

	public void visit(TextRun textRun)
	{
	}

	public void visit(StyledPath path)
	{
	}

	public void endVisit(StyledPath path)
	{
	}

	public void visit(ClosedPath path)
	{
	}

	public void endVisit(ClosedPath path)
	{
	}

	public void visit(PolyLineSegment polyLineSegment)
	{
	}

	public void visit(BezierSegment bezier)
	{
	}

	public void visit(LabeledPoint point)
	{
	}

	public void visit(NamedPoint point)
	{
	}

	public void visit(TextField textField)
	{
	}

	public void visit(Marker marker)
	{
	}

	public void visit(TextBox textBox)
	{
	}

	public void visit(TextAnchor anchor)
	{
	}

	public void visit(TextBlock block)
	{
	}

	public void visit(Slide slide)
	{
	}

	/**
	 * Returns true, letting every tagged element through unless a subclass decides otherwise.
	 */
	public boolean shouldVisit(TaggedElement element)
	{
		return true;
	}

	public void endShouldVisit(TaggedElement element)
	{
	}
}
