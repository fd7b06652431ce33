/*
 * Stores element attributes keyed by name in a Dictionary; getValue and getText both return the
 * stored value, or null when the name is absent.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class EntryMap
{
	private final Dictionary<String, Attribute> entries = new Dictionary<String, Attribute>();

	public int count()
	{
		return entries.size();
	}

	public String getValue(String name)
	{
		if (entries.containsKey(name))
		{
			return entries.get_Item(name).getValue();
		}

		return null;
	}

	public void add(Attribute item)
	{
		// The key is the attribute's own name, so adding a second attribute with the same name
		// reaches the Dictionary as a duplicate key.
		entries.addItem(item.getName(), item);
	}

	public String getText(String key)
	{
		if (entries.containsKey(key))
		{
			return entries.get_Item(key).getValue();
		}

		return null;
	}

	public boolean containsKey(String name)
	{
		return entries.containsKey(name);
	}
}
