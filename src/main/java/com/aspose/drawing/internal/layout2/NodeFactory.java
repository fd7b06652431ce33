package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.Image;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.layout3.Block;
import com.aspose.drawing.internal.layout3.ImageElement;
import com.aspose.drawing.internal.layout3.Margin;
import com.aspose.drawing.internal.layout3.SizedBlock;
import com.aspose.drawing.internal.layout3.TextElement;
import com.aspose.drawing.internal.ht.GeometryLeaf;

/**
 * Sizes each new element to the content width of the container passed in, and hands it the
 * builder.
 */
public class NodeFactory
{
	protected FontMetrics source;
	protected ArgbColor metrics;
	protected ContentBuilder builder;
	
	/**
	 Allows every new workspace to have its own node creation rules
	 
	 @param source
	 @param metrics
	*/
	public NodeFactory (FontMetrics source, ArgbColor metrics, ContentBuilder builder)
	{
		this.source = source;
		this.metrics = metrics;
		this.builder = builder;
	}
	
	/**
	 Creates an image visual element
	 
	 @param image
	 @param imageMargins
	 @param layout
	 @return 
	*/
	public static ImageElement createImageItem(Image image, Margin imageMargins, Container layout)
	{
		return new ImageElement(image, imageMargins);
	}
	
	/**
	 Creates an image visual element
	 
	 @param image
	 @param imageMargins
	 @return 
	*/
	public static ImageElement createImageItem(Image image, Margin imageMargins)
	{
		return new ImageElement(image, imageMargins);
	}
	
	/**
	 Dummy object for identifying last item
	 
	 @return 
	*/
	public static GeometryLeaf createSentinel()
	{
		// A new instance on each call. It is identified by its type, not by identity.
		return new GeometryLeaf();
	}

	/**
	 Creates a collection of text visual elements
	 
	 @param content
	 @param layout
	 @return 
	*/
	public TextElement[] createTextItems(String content, Container layout)
	{
		// Text is broken to the container's content width using the values current at the time of
		// the call.
		return builder.getLayout().createElements(content, layout.getContentBounds().getWidth(), metrics, source);
	}
	
	/**
	 Creates a text container visual element
	 
	 @param stackMargins
	 @param spacing
	 @param layout
	 @return 
	*/
	public StackContainer createStack(Margin stackMargins, float spacing, Container layout)
	{
		return new StackContainer(layout.getContentBounds().getWidth(), stackMargins, spacing, builder);
	}
	
	/**
	 Creates a table container visual element
	 
	 @param nbrOfColumns
	 @param tableMargins
	 @param layout
	 @return 
	*/
	public Table createTable(int nbrOfColumns, Margin tableMargins, Container layout)
	{
		return new Table(layout.getContentBounds().getWidth(), tableMargins, nbrOfColumns, builder);
	}
	
	/**
	 Creates a table row visual element
	 
	 @param nbrOfColumns
	 @param layout
	 @return 
	*/
	public TableRow createTableRow(int nbrOfColumns, Container layout)
	{
		// Rows have zero margins and span the table's full content width.
		return new TableRow(layout.getContentBounds().getWidth(), Margin.zero(), nbrOfColumns, builder);
	}
	
	/**
	 Creates a table cell visual element
	 
	 @param layout
	 @return 
	*/
	public TableCell createCell(TableRow layout)
	{
		// A row content width of 300 with 3 columns gives cells 100 wide. A column count of zero
		// gives an infinite width, not an exception.
		return new TableCell(layout.getContentBounds().getWidth() / layout.getColumnCount(), Margin.zero(), builder);
	}
	
	/**
	 Creates a sized page area
	 
	 @param pageSize
	 @param pageMargins
	 @return 
	*/
	public SizedBlock createPage(SizeF pageSize, Margin pageMargins)
	{
		return new SizedBlock(pageSize, pageMargins, builder);
	}
	
	/**
	 Creates a rendering area.
	 
	 @param itemMargins
	 @param layout
	 @return 
	*/
	public Block createItem(Margin itemMargins, Container layout)
	{
		return new Block(layout.getContentBounds().getWidth(), itemMargins, builder);
	}
	
	/**
	 Change metrics used by the default text layout
	 
	 @param value
	*/
	public void setMetrics(ArgbColor value)
	{
		this.metrics = value;
	}
	
	public void setSource(FontMetrics value)
	{
		this.source = value;
	}
}
