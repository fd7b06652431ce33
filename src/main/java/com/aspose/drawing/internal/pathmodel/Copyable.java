package com.aspose.drawing.internal.pathmodel;

/**
 * A path segment that can give a deep copy of itself.
 */
public interface Copyable
{
	/**
	 * @return a copy that shares no points with this segment
	 */
	SlideObject copy();
}
