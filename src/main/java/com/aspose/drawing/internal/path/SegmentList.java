/*
 * Typed view over CollectionBase: segments are appended through getList(), read back by index from
 * getInnerList() with a cast, and getItem forwards to getSegment.
 */
package com.aspose.drawing.internal.path;

import com.aspose.drawing.internal.enums2.CollectionBase;

public class SegmentList extends CollectionBase
{
	public final void addSegment(PathSegment segment)
	{
		getList().add(segment);
	}

	public final PathSegment getSegment(int index)
	{
		return (PathSegment) getInnerList().get(index);
	}

	@Override
	public Object getItem(int index)
	{
		return getSegment(index);
	}
}
