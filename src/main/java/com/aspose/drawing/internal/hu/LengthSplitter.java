/*
 * Splits a Block at a height like the other splitters, moving children from the front of the
 * source into a copy. The child that would overflow is itself split by a strategy from the
 * PageFitter: its first piece joins the copy and its second replaces it at the front of the
 * source.
 */
package com.aspose.drawing.internal.hu;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.layout3.Block;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout2.PageFitter;
import com.aspose.drawing.system.collections.Generic.List;

public class LengthSplitter extends FlattenStrategy
{
	public LengthSplitter(PageFitter container)
	{
		super(container);
	}

	@Override
	public Element2[] split(float availableHeight, Element2 e)
	{
		List<Element2> list = new List<Element2>();

		boolean changed = false;
		Block source = (Block) e;
		Block newTbl = (Block) source.copy();

		// only move elements when the copy still leaves room below the available height
		if (newTbl.getTotalHeight() < availableHeight)
		{
			while (source.getCount() > 0)
			{
				Element2 row = source.getElement(0);
				PointF oldLocation = row.getLocation();
				newTbl.addElement(row);
				if (newTbl.getTotalHeight() >= availableHeight)
				{
					// remove last, then split
					newTbl.removeAt(newTbl.getCount() - 1);

					// reset location on element, because it will be reinserted
					row.setLocation(oldLocation);
					// Height left for the overflowing child; for example, 100 available minus 80
					// already in the copy gives 20. At zero or less, the child stays whole in the
					// source.
					float height = availableHeight - newTbl.getTotalHeight();
					if (height <= 0)
						break;

					FlattenStrategy strategy = this.source.createStrategy(row);
					Element2[] pair = strategy.split(height, row);
					// A one-item result, as from PassThroughSplitter, means the child could not be
					// split, so it stays whole in the source.
					if (pair.length == 1)
						break;

					newTbl.addElement(pair[0]);
					source.removeAt(0);
					source.insertElement(0, pair[1]);
					changed = true;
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
