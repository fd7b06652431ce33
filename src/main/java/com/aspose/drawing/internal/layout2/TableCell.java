package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.internal.layout3.Block;
import com.aspose.drawing.internal.layout3.Margin;

/**
 Handles layout inside a table row cell
*/
public class TableCell extends Block
{
	/**
	 Creates a cell with the given width and margins
	 
	 @param cellWidth
	 @param cellMargins
	 @param builder
	*/
	public TableCell (float cellWidth, Margin cellMargins, ContentBuilder builder)
	{
		// NodeFactory.createCell passes an equal share of the row's content width.
		super(cellWidth, cellMargins, builder);
	}
}
