/*
 * Strategy that never splits: it returns the element alone, which LengthSplitter reads as
 * unsplittable.
 */
package com.aspose.drawing.internal.hu;

import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout2.PageFitter;

public class PassThroughSplitter extends FlattenStrategy
{
	public PassThroughSplitter(PageFitter container)
	{
		super(container);
	}

	@Override
	public Element2[] split(float availableHeight, Element2 e)
	{
		return new Element2[] {e};
	}
}
