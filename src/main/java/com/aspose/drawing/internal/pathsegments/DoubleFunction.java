/*
 * A path segment that acts as a one-argument function; callers check isInside before evaluate.
 */
package com.aspose.drawing.internal.pathsegments;

public interface DoubleFunction extends PathSegment {

	public boolean isInside(double x);

	public double evaluate(double x);

}
