/*
 * Declares what stroking and intersection code needs from one path segment whatever its curve
 * type: control-point access, normals and evaluation at a parameter, intersection with other
 * segments or a line, copying, visiting and transforming.
 */
package com.aspose.drawing.internal.raster2;

abstract public class PathCursor
{
	public abstract Point2 pointAt(int index);
	public abstract void setPointAt(int index, Point2 v);
	public abstract boolean isClosed();
	public abstract boolean isComplete();
	public abstract DoublePair normalAt(double t);
	/**
	 * The three intersects overloads allow double dispatch: implementations pass their concrete
	 * curve back to the argument.
	 */
	public abstract boolean intersects(BezierBasis other, boolean[] isections);
	public abstract boolean intersects(CharMap other, boolean[] isections);
	public abstract boolean intersects(PathCursor other, boolean[] isections);
	public abstract int intersectLine(Classifier isections, GlyphMetrics offset);
	public abstract boolean isPoint();
	public abstract PathCursor copy();
	public abstract int pointCount();
	public abstract void setPoints(int index, Point2[] points);
	public abstract int degree();
	public abstract int subDegree();
	public abstract Point2 pointAtParam(double t);
	public abstract void accept(ShapeVisitor visitor);
	public abstract void transformTo(double scale, double width, PathCursor dest);
}
