/*
 * Mutable state that path operators read and update: the current point in user space, an affine
 * matrix (textState) that maps user points before they are stored, and the PathHolder whose list
 * receives the segments.
 */
package com.aspose.drawing.internal.postscript2;

import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.geometry.Point2;
import com.aspose.drawing.internal.path.PathHolder;

public class ExecutionState
{

	public ExecutionState()
	{
		setTextState(new AffineMatrix());
		// Starts at the shared MIN_VALUE_POINT; PathOperators replace the point instead of
		// mutating it, so relative operators issued before any absolute move offset from that
		// extreme value.
		this.currentPoint = Point2.MIN_VALUE_POINT;
		setPathContainer(new PathHolder());
	}

	private com.aspose.drawing.internal.geometry.Point2 currentPoint;

	public final com.aspose.drawing.internal.geometry.Point2 getCurrentPoint()
	{
		return this.currentPoint;
	}

	public final void setCurrentPoint(com.aspose.drawing.internal.geometry.Point2 value)
	{
		this.currentPoint = value;
	}

	private AffineMatrix textState;

	public final AffineMatrix getTextState()
	{
		return this.textState;
	}

	public final void setTextState(AffineMatrix value)
	{
		this.textState = value;
	}

	private PathHolder pathContainer;

	public final PathHolder getPathContainer()
	{
		return this.pathContainer;
	}

	public final void setPathContainer(PathHolder value)
	{
		this.pathContainer = value;
	}
}
