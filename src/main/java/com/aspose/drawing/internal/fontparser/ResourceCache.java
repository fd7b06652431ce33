/*
 * Caches string arrays as integer-keyed lists by table name: putEntry stores a table once, and
 * getEntry returns it, or null if that name was never stored.
 */
package com.aspose.drawing.internal.fontparser;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.collections.IntKeyedList;

public class ResourceCache
{
    private final Hashtable2 entries;
    /**
     * Only putEntry takes this lock; getEntry reads without it.
     */
    private final Object lock = new Object();

    public ResourceCache()
    {
        entries = new Hashtable2();
    }

    public final void putEntry(String table, String[] data)
    {
        // Double-checked so that the table is only built once per key
        if (!entries.containsKey(table))
        {
            synchronized (lock)
            {
                if (!entries.containsKey(table))
                {
                    final IntKeyedList<String> e = new IntKeyedList<String>();
                    // Element i of data is stored under key i, so three strings give keys 0 to 2;
                    // a repeat call with a name already stored keeps the first data and ignores
                    // the new array.
                    for (int i = 0; i < data.length; i++)
                    {
                        e.put(i, data[i]);
                    }
                    entries.addItem(table, e);
                }
            }
        }
    }

    public final IntKeyedList<String> getEntry(String table)
    {
        return entries.containsKey(table) ? (IntKeyedList<String>)entries.getItem(table) : null;
    }
}
