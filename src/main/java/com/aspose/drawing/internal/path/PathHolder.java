/*
 * Wraps the segment list of a path; the constructor installs an empty list, which setSegments may
 * replace.
 */
package com.aspose.drawing.internal.path;

public class PathHolder
{

	public PathHolder()
	{
		setSegments(new SegmentList());
	}

	private SegmentList segments;

	public final SegmentList getSegments()
	{
		return this.segments;
	}

	public final void setSegments(SegmentList value)
	{
		this.segments = value;
	}
}
