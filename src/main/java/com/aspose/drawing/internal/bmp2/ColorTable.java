/*
 * Groups color entries with a start index and an entry count; the count is a separate field,
 * independent of the length of the entries array.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.icon.Record;

public class ColorTable extends Record
{
	private int startIndex;
	public final int getStartIndex()
	{
		return startIndex;
	}
	public final void setStartIndex(int value)
	{
		startIndex = value;
	}

	private int entryCount;
	public final int getEntryCount()
	{
		return entryCount;
	}
	public final void setEntryCount(int value)
	{
		entryCount = value;
	}

	/**
	 * The setter and getter pass the same array reference, so changes made through either side are
	 * shared.
	 */
	private ColorEntry[] entries;
	public final ColorEntry[] getEntries()
	{
		return entries;
	}
	public final void setEntries(ColorEntry[] value)
	{
		entries = value;
	}
}
