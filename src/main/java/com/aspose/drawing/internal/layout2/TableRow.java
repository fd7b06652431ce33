package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout3.Margin;

/**
 Rectangle areas in a table row
*/
public class TableRow extends Container
{
	private final int columnCount;
	
	/**
	 Creates a row with the given width, margins and column count
	 @param rowWidth
	 @param rowMargins
	 @param nbrOfColumns
	 @param builder
	*/
	public TableRow (float rowWidth, Margin rowMargins, int nbrOfColumns, ContentBuilder builder)
	{
		super(rowWidth, rowMargins, builder);
		this.columnCount = nbrOfColumns;
	}
	
	public int getColumnCount()
	{
		return columnCount;
	}
	
	
	
	/**
	 Encloses a new cell
	 
	 @return 
	*/
	public TableCell addCell()
	{
		TableCell cell = (TableCell)(builder.getNodeFactory().createCell(this));
		this.addElement(cell);
		return cell;
	}	
	
	/**
	 Appends the input child to this container
	 
	 @param e
	 @return 
	*/
	@Override
	public Element2 addElement(Element2 e)
	{
		//the items must be arranged left to right
		RectangleF cont = this.getContentBounds();
		// Taken before the add, so the new cell starts right of the existing ones. Two cells 100
		// wide put it 200 past the content left edge.
		float xOrigin = cont.getX() + this.getItemsWidth();
		
		Element2 r = super.addElement(e);
		
		// Replaces the position set by Container.addElement, including any alignment offset.
		PointF pt = new PointF(xOrigin, this.getContentBounds().getY() + r.getSize().getHeight());
		
		r.setLocation(pt);
		return r;
	}	

	/**
	 The actual height of a row of cells is determined by the height of the highest in the row
	 
	 @return 
	*/
	@Override
	public float getTotalHeight()
	{
		// Row height is the tallest cell, with no margins added. An empty row reports 0.
		float totalHeight = 0F;
		for (Element2 element : this)
		{
			totalHeight = Math.max(element.getSize().getHeight(), totalHeight);
		}
		
		return totalHeight;
	}
}
