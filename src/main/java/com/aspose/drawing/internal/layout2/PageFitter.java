/*
 * Decides per queue item whether it goes onto the page being filled. An item that fits whole is
 * shifted below the page's content and added; otherwise a type-specific strategy splits it at the
 * remaining height and the pieces go back into the builder's queue.
 */
package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.layout3.Block;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout3.SizedBlock;
import com.aspose.drawing.internal.hu.BezierSplitter;
import com.aspose.drawing.internal.hu.CurveSplitter;
import com.aspose.drawing.internal.hu.FlattenStrategy;
import com.aspose.drawing.internal.hu.LengthSplitter;
import com.aspose.drawing.internal.hu.PassThroughSplitter;
import com.aspose.drawing.internal.ht.GeometryLeaf;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class PageFitter
{
	private ContentBuilder builder;
	
	protected ContentBuilder getBuilder()
	{
		return builder;
	}
	
	public void setBuilder(ContentBuilder value)
	{
		builder = value;
	}	
	
	public boolean fitItem(SizedBlock page, LayoutItem item)
	{
		if (TypeHelper.is(item, GeometryLeaf.class))
		{
			return false;
		}

		Element2 i = (Element2)item;
		// A page whose content already reaches its height takes nothing more, and the caller stops
		// filling it.
		if (page.getTotalHeight() < page.getSize().getHeight())
		{
			float remaining = page.getSize().getHeight() - page.getTotalHeight();
			// Strict test: with page height 800 and total 700, a 60-high item is added, while a
			// 100-high one goes to splitting.
			if (remaining > i.getSize().getHeight())
			{
				// fits
				i.moveDown(page.getItemsHeight());
				page.addElement(i);
				return true;
			}
			else
			{
				return splitItem(i, remaining);
			}
		}
		return false;
	}

	protected boolean splitItem(Element2 i, float remaining)
	{
		FlattenStrategy strategy = createStrategy(i);
		Element2[] fit = strategy.split(remaining, i);
		// A single piece means nothing fits, so the item stays queued for the next page.
		if (fit.length > 1)
		{
			restoreItems(fit);
			return true;
		}
		else
		{
			return false;
		}
	}

	protected void restoreItems(Element2[] fit)
	{
		List<LayoutItem> items = new List<LayoutItem>();
		// The head goes back first because the caller dequeues the head on true; that removes the
		// original and leaves fit[0] next.
		items.addItem(builder.getQueue().dequeue());
		items.addItem(fit[0]);
		items.addItem(fit[1]);
		while (!(builder.getQueue().isEmpty()))
		{
			items.addItem(builder.getQueue().dequeue());
		}
		Iterator<LayoutItem> iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutItem left = iterator.next();
				builder.getQueue().enqueue(left);
			}
		}
		finally
		{
			// releases the iterator when it holds resources
			if (TypeHelper.isAssignable(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	public FlattenStrategy createStrategy(Element2 i)
	{
		// The first matching check wins.
		if (TypeHelper.is(i, Block.class))
		{
			return new LengthSplitter(this);
		}
		else if (TypeHelper.is(i, StackContainer.class))
		{
			return new CurveSplitter(this);
		}
		else if (TypeHelper.is(i, Table.class))
		{
			return new BezierSplitter(this);
		}
		else
		{
			return new PassThroughSplitter(this);
		}
	}
}
