/*
 * Holds one list of dictionary entries; the constructor creates it empty, so getEntries returns a
 * list until setEntries replaces it.
 */
package com.aspose.drawing.internal.postscript;

public class DictHolder 
{
	/** 
	 <summary>
	 Dictionary entries.
	 </summary>
	*/
	private DictEntryList entries;

	public final DictEntryList getEntries()
	{
		return entries;
	}
	public final void setEntries(DictEntryList value)
	{
		entries = value;
	}

	public DictHolder()
	{
        setEntries(new DictEntryList());
	}

}
