/*
 * Splits a Table to fit a height by moving rows from the front of the source into a copy made by
 * source.copy(), for as long as the copy's total height stays below availableHeight. The result is
 * the copy and the shortened source, or the source alone if no row moved.
 */
package com.aspose.drawing.internal.hu;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout2.PageFitter;
import com.aspose.drawing.internal.layout2.Table;
import com.aspose.drawing.system.collections.Generic.List;

public class BezierSplitter extends FlattenStrategy
{
	public BezierSplitter(PageFitter parent)
	{
		super(parent);
	}

	@Override
	public Element2[] split(float availableHeight, Element2 e)
	{
		List<Element2> list = new List<Element2>();
		Table source = (Table) e;
		// Set once a row has moved; if none moved, only the source is returned, in a one-item
		// array.
		boolean changed = false;
		Table newTbl = (Table) source.copy();
		if (newTbl.getTotalHeight() < availableHeight)
		{
			while (source.getCount() > 0)
			{
				Element2 row = source.getElement(0);
				PointF oldLocation = row.getLocation();
				newTbl.addElement(row);
				// A row that brings the copy to availableHeight or more is taken back out of the
				// copy and stays first in the source.
				if (newTbl.getTotalHeight() >= availableHeight)
				{
					// remove last, then split
					newTbl.removeAt(newTbl.getCount() - 1);

					// reset location on element, because it will be reinserted
					row.setLocation(oldLocation);
					break;
				}
				source.removeAt(0);
				changed = true;
			}
		}
		if (changed)
			list.addItem(newTbl);
		list.addItem(source);
		return list.toArray(new Element2[0]);
	}
}
