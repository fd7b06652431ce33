package com.aspose.drawing.internal.postscript;

import com.aspose.drawing.internal.collections.ObjectList;

public class StackItemList extends ObjectList
{
	/**
	 * Get an item.
	 *
	 * @param index The index
	 * @return The item at index
	 */
	public final StackItem getItem(int index)
	{
		// Casts the stored object, so an entry of another type throws ClassCastException here.
		return (StackItem)get(index);
	}

	/**
	 * Set an item.
	 *
	 * @param index The index
	 * @param value Item to set
	 */
	public final void setItem(int index, StackItem value)
	{
		set(index, value);
	}

	/**
	 * Adds a postscript stack item to the end
	 *
	 * @param value The item to add
	 */
	public final void addItem(StackItem value)
	{
		add(value);
	}

	public Object getObject(int index) {
		// Gives the untyped accessor the same typed lookup as getItem.
		return getItem(index);
	}
}
