package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.internal.layout3.Margin;

/**
 Table visual element. Supports layout of rows within those columns
*/
public class Table extends Container
{
	/**
	 * Passed to each new row to size its cells.
	 */
	protected int columns;
	
	/**
	 Creates a table with the given width, margins and column count
	 
	 @param tableWidth
	 @param tableMargins
	 @param nbrOfColumns
	 @param builder
	*/
	public Table (float tableWidth, Margin tableMargins, int nbrOfColumns, ContentBuilder builder)
	{
		super(tableWidth, tableMargins, builder);
		this.columns = nbrOfColumns;
	}
	
	/**
	 Encloses a new row
	 
	 @return 
	*/
	public TableRow addRow()
	{
		TableRow row = (TableRow)(builder.getNodeFactory().createTableRow(columns, this));
		// Rows stack vertically through Container.addElement.
		addElement(row);
		return row;
	}

	/**
	 Clones the existing element.
	 
	 @return 
	*/
	@Override
	public Container copy()
	{
		// Copies geometry and column count only; rows and style are not copied.
		Table table = new Table(width, this.getMargin(), columns, builder);
		table.setLocation(this.getLocation());
		return table;
	}
}
