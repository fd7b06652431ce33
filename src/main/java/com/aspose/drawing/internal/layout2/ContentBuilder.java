/*
 * Collects page items in a queue and turns them into fixed-size pages. Items are created through
 * the node factory with the template page as their layout, so they take the page's content width,
 * start at its top-left content corner and are enqueued in call order. collectColumns asks the
 * queue for pages, filled by the splitter on deep clones of the template, until none comes back.
 * It wraps the drawables of each page into a PageSize with the template's dimensions. The
 * constructor links the splitter back to this builder, which it needs to requeue split pieces.
 */
package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.layout3.Block;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout3.Margin;
import com.aspose.drawing.internal.layout3.SizedBlock;
import com.aspose.drawing.internal.layout3.TextMeasurer;
import com.aspose.drawing.internal.hv.ShapeOutliner;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Utility to compose page content. Configure global settings (splitter, measure, etc.) and enqueque page items.
 */
public class ContentBuilder
{
	private final ItemQueue queue = new ItemQueue(this);
	private final PageFitter splitter;
	private final TextMeasurer layout;
	private final SizedBlock page;
	private final ShapeOutliner formatter;
	/**
	 * Not final so it can be replaced; getNodeFactory throws rather than return a null value.
	 */
	private NodeFactory nodeFactory;

	ContentBuilder(FontMetrics metrics, ArgbColor source, PageFitter splitter, TextMeasurer layout, SizeF pageSize, Margin pageMargins)
	{
		this.splitter = splitter;
		this.splitter.setBuilder(this);
		this.layout = layout;
		// Template page: nextPage fills deep clones of it obtained from copyPage, so its own
		// content stays as built here.
		this.page = new SizedBlock(pageSize, pageMargins, this);
		this.nodeFactory = new NodeFactory(metrics, source, this);
		this.formatter = new ShapeOutliner(this);
	}

	public NodeFactory getNodeFactory()
	{
		if (nodeFactory == null)
		{
			throw new ArgumentNullException("NodesFactory", "Set NodesFactory");
		}
		
		return nodeFactory;
	}
	
	public void setNodeFactory(NodeFactory value)
	{
		nodeFactory = value;
	}
	
	
	public PageFitter getSplitter()
	{
		return splitter;
	}	
	
	public TextMeasurer getLayout()
	{
		return layout;
	}
	
	public ShapeOutliner getFormatter()
	{
		return formatter;
	}
	
	public ItemQueue getQueue()
	{
		return queue;
	}
	
	
	/**
	 Gets the page columns to be split to
	 
	 @return 
	*/
	public PageSize[] collectColumns()
	{
		List<PageSize> res = new List<PageSize>();
		SizedBlock next;
		// Stops at the first null, which nextPage returns when its page received no item, for
		// example once the queue is empty.
		while ((next = queue.nextPage()) != null)
		{
			PageSize colSize = new PageSize(page.getSize().getWidth(), page.getSize().getHeight());
			colSize.addChildren(next.getDrawables());
			res.addItem(colSize);
		}
		return res.toArray(new PageSize[0]);
	}
	
	/**
	 Encloses input for a simple page item
	 
	 @param itemMargins
	 @return 
	*/
	public Block addItem(Margin itemMargins)
	{
		// Passing the page as layout makes the block as wide as the page's content area.
		Block item = getNodeFactory().createItem(itemMargins, page);
		positionItem(item, page);
		
		queue.enqueue(item);
		return item;
	}
	
	/**
	 Encloses input for a table item
	 
	 @param columnCount
	 @param tableMargins
	 @return 
	*/
	public Table addTable(int columnCount, Margin tableMargins)
	{
		Table table = getNodeFactory().createTable(columnCount, tableMargins, page);
		positionItem(table, page);
		
		queue.enqueue(table);
		return table;
	}
	
	
	/**
	 Encloses input for a table item
	 
	 @param data
	 @param tableMargins
	 @param cellMargins
	 @return 
	*/
	public Table addTableFromData(String[][] data, Margin tableMargins, Margin cellMargins)
	{
		// Only the first row sets the column count; every field of every row still gets a cell,
		// each as wide as the row's content width divided by that count, e.g. 500 / 4 = 125.
		if (data.length == 0)
		{
			throw new ArgumentOutOfRangeException("Data cannot be empty");
		}
		
		int columnCount = (int)data[0].length;
		if (columnCount == 0)
		{
			throw new ArgumentOutOfRangeException("Column count cannot be zero");
		}
		
		Table table = getNodeFactory().createTable(columnCount, tableMargins, page);
		positionItem(table, page);
		
		for (String[] rowData : data)
		{
			TableRow row = table.addRow();
			for (String field : rowData)
			{
				TableCell cell = row.addCell();
				cell.addText(0F, cellMargins).appendText(field);
			}
		}
		
		// Enqueued only after all rows are filled, so the whole table is one queue item.
		queue.enqueue(table);	
		return table;
	}
	
	public SizedBlock copyPage()
	{
		return ((SizedBlock)(page.deepClone()));
	}
	
	
	/**
	 * Example: with the page at (0,0) and margins left 20 and top 30, the item starts at (20,30).
	 */
	protected void positionItem(Element2 item, SizedBlock page)
	{
		// Considers a default startin point for the layout position
		item.setLocation(new PointF(this.page.getLocation().getX() + this.page.getMargin().getLeft(), this.page.getLocation().getY() + this.page.getMargin().getTop()));
	}

	public void reset()
	{
		// fitItem refuses a GeometryLeaf, so filling of the current page stops at this marker.
		queue.enqueue(NodeFactory.createSentinel());
	}

	public void setMetrics(ArgbColor metrics)
	{
		this.nodeFactory.setMetrics(metrics);
	}
	
	public void setSource(FontMetrics source)
	{
		this.nodeFactory.setSource(source);
	}
}
