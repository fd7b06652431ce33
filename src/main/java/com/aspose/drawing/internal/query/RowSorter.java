/*
 * Sorts the rows of a RowCursor by a list of keys. sort reads the cursor into SortEntry records,
 * each holding a copy of the row and one extracted value per key. It orders the records with this
 * comparator and returns a SortedCursor over the reordered rows with the original context. Keys
 * compare in the order they were added, and the row's own compareTo is the final tie-break.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.uri.SystemArray;

import java.util.Comparator;

class RowSorter implements Comparator
{
	/**
	 * List order sets precedence: the key at index 0 decides first, and values[i] of every entry
	 * belongs to the key at index i.
	 */
	ObjectList keys = new ObjectList();

	public void addKey(Object key, Comparator c)
	{
		keys.addItem(new SortKey(key, c));
	}

	public void addComparableKey(Object key, int field, int dir, String locale, int flags)
	{
		keys.addItem(new SortKey(key, field, dir, locale, flags));
	}

	public void setKeys(SortKey [] keys2)
	{
		// Clearing first makes setKeys replace the key list instead of appending to it.
		keys.clear();
		keys.addRange((ICollectionView)SystemArray.setValueAt((Object)keys2));
	}

	public RowCursor sort(RowCursor c)
	{
		ObjectList entries = collectRows(c);
		QueryContext ctx = c.getContext();
		return buildCursor(entries, ctx);
	}

	private ObjectList collectRows(RowCursor c)
	{
		ObjectList entries = new ObjectList();
		int dim = keys.size();

		// Nothing else in the loop moves c, so the loop ends only if hasNext itself advances the
		// cursor.
		while (c.hasNext())
		{
			SortEntry e = new SortEntry();
			e.row = c.current().copy();
			// The array is sized from the key count at collection time, so keys must not change
			// before buildCursor sorts, or values and keys fall out of step.
			e.values = new Object[dim];

			for (int i = 0; i < keys.size(); i++)
			{
				SortKey k = (SortKey)keys.getItem(i);
				e.values[i] = k.extract(c);
			}

			entries.addItem(e);
		}

		return entries;
	}

	public RowCursor buildCursor(ObjectList entries, QueryContext ctx)
	{
		// Sorts the entries in place, so the caller's list is reordered as well.
		entries.sort(this);
		SortedRow [] rows = new SortedRow[entries.size()];

		for (int i = 0; i < entries.size(); i++)
		{
			SortEntry e = (SortEntry)entries.getItem(i);
			rows[i] = e.row;
		}

		return new SortedCursor(SystemArray.setValueAt((Object)rows), ctx);
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		SortEntry a = (SortEntry)o1;
		SortEntry b = (SortEntry)o2;

		for (int i = 0; i < keys.size(); i++)
		{
			SortKey k = (SortKey)keys.getItem(i);
			int r = k.compareValues(a.values[i], b.values[i]);

			if (r != 0)
			{
				return r;
			}
		}

		// When every key ties, the rows decide: a compareTo result of 1 maps to 1, 2 maps to 0
		// (equal), and any other value maps to -1.
		switch (a.row.compareTo(b.row))
		{
			case 1:
				return 1;
			case 2:
				return 0;
			default:
				return -1;
		}
	}
}
