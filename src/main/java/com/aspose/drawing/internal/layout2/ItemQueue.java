package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Queue;
import com.aspose.drawing.internal.layout3.SizedBlock;
import com.aspose.drawing.internal.ht.GeometryNode;

/**
 * Queue object for page items. Provides a query method.
 */
public class ItemQueue
{
	protected Queue items;
	protected ContentBuilder builder;

	public ItemQueue(ContentBuilder builder)
	{
		items = new Queue();
		this.builder = builder;
	}
	
	
	public boolean isEmpty()
	{
		return items.size() == 0;
	}
	
	public void enqueue(LayoutItem item)
	{
		items.enqueue(item);
	}
	
	public LayoutItem dequeue()
	{
		return (LayoutItem)(items.dequeue());
	}
	
	/**
		Extracts a subset of items to fit into a page
		@return the filled page, or null when no item fits
	*/
	public SizedBlock nextPage()
	{
		// Each page starts from a fresh copy of the template.
		SizedBlock page = builder.copyPage();
		PageFitter splitter = builder.getSplitter();
		// End markers already at the head belong to no page, so they are skipped first.
		while (items.size() > 0 && (TypeHelper.is(items.peek(), GeometryNode.class)))
		{
			dequeue();
		}
		// An item leaves the queue only after fitItem accepts it. For a split, restoreItems keeps
		// the original at the head, so this dequeue removes it.
		while (items.size() > 0 && splitter.fitItem(page, (LayoutItem)items.peek()))
		{
			dequeue();
		}
		
		// Drops the end marker so the next page starts after it.
		if (items.size() > 0 && (TypeHelper.is(items.peek(), GeometryNode.class)))
		{
			// discards the end marker
			dequeue();
		}
		
		// Null means nothing was placed, and collectColumns stops at it.
		return page.getCount() > 0 ? page : null;
	}
}
