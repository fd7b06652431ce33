/*
 * Mutable holder for a copy count, page count and collate flag, plus one PrintEntries object
 * created with the settings and returned as that same instance by every getEntries call.
 */
package com.aspose.drawing.internal.pdf.appearance;

public class PrintSettings
{
	private final PrintEntries entries = new PrintEntries();
	
	public int getCopies() 
	{
		return copies;
	}
	
	public void setCopies(int value) 
	{
		copies = value;
	}
	
	private int copies;
	
	public int getPages() 
	{
		return pages;
	}
	
	public void setPages(int value) 
	{
		pages = value;
	}
	
	private int pages;
	
	public boolean getCollate() 
	{
		return collate;
	}
	
	public void setCollate(boolean value) 
	{
		collate = value;
	}
	
	private boolean collate;
	
	public PrintEntries getEntries()
	{
		return entries;
	}
}
