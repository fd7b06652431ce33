/*
 * Splits a StackContainer at a height by moving children from its front into a copy made by
 * source.copy(), while the copy's total height stays below availableHeight. It returns the copy
 * and the remaining source, or just the source when nothing moved, including when the copy alone
 * already reaches the height.
 */
package com.aspose.drawing.internal.hu;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout2.PageFitter;
import com.aspose.drawing.internal.layout2.StackContainer;
import com.aspose.drawing.system.collections.Generic.List;

public class CurveSplitter extends FlattenStrategy
{
	public CurveSplitter(PageFitter container)
	{
		super(container);
	}

	@Override
	public Element2[] split(float availableHeight, Element2 e)
	{
		List<Element2> list = new List<Element2>();

		StackContainer source = (StackContainer) e;

		boolean changed = false;
		StackContainer bdr = (StackContainer) source.copy();
		if (bdr.getTotalHeight() < availableHeight)
		{

			while (source.getCount() > 0)
			{
				Element2 el = source.getElement(0);
				PointF oldLocation = el.getLocation();
				bdr.addElement(el);
				if (bdr.getTotalHeight() >= availableHeight)
				{
					// The child that reached the limit is taken back out, so it stays at the front
					// of the source.
					bdr.removeAt(bdr.getCount() - 1);

					// reset location on element, because it will be reinserted
					el.setLocation(oldLocation);
					break;
				}
				source.removeAt(0);
				changed = true;
			}
		}
		if (changed)
			list.addItem(bdr);
		list.addItem(source);
		return list.toArray(new Element2[0]);
	}
}
