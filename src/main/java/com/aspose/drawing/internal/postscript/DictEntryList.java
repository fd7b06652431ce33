package com.aspose.drawing.internal.postscript;

import com.aspose.drawing.internal.collections.ObjectList;

public class DictEntryList extends ObjectList
{
	/**
	 * Get an entry.
	 *
	 * @param index The index
	 * @return The entry at index
	 */
	public final DictEntry getEntry(int index)
	{
		// Casts the stored object, so only DictEntry instances may be written to this list.
		return (DictEntry)get(index);
	}

	/**
	 * Set an entry.
	 *
	 * @param index The index
	 * @param value Entry to set
	 */
	public final void setEntry(int index, DictEntry value)
	{
		set(index, value);
	}

	/**
	 * Adds an entry to the end
	 * 
	 * @param value The element to add
	 */
	public final void addEntry(DictEntry value)
	{
		// Appends, so entries keep the order they were added in.
		add(value);
	}

	public Object getObject(int index) {
		return getEntry(index);
	}
}
