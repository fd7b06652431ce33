/*
 * Keeps an ordered list of metafile records by wrapping a generic list and delegating storage and
 * lookup to it. The typed methods take Record directly, while the untyped IGenericList methods
 * cast their argument to Record and call the typed ones. Several accessors are plain aliases of
 * getAt, insertAt and setAt. Equality is element by element in order, and the list always reports
 * itself as writable.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

public class RecordList extends java.lang.Object implements IGenericList
{
	private final List<Record> items = new List<Record>();

    public final int indexOf(Record item)
    {
        return items.indexOf(item);
    }

    public final void insertAt(int index, Record item)
    {
        items.insertItem(index, item);
    }

    @Override
    public final void removeAt(int index)
    {
        items.removeAt(index);
    }

    public final Record getAt(int index)
    {
        return items.get_Item(index);
    }

    public final void setAt(int index, Record value)
    {
        items.set_Item(index, value);
    }

    /**
     * get and getElement both return getAt, so an index out of range behaves the same through each
     * of them.
     */
    public final Record get(int index)
    {
        return getAt(index);
    }

    public final Record getElement(int index)
    {
        return getAt(index);
    }

    public final void insert(int index, Record item)
    {
        insertAt(index, item);
    }

    public final void setValue(int index, Record value)
    {
        setAt(index, value);
    }

    public final void add(Record item)
    {
        items.addItem(item);
    }

    @Override
    public final void clear()
    {
        items.clear();
    }

    public final boolean contains(Record item)
    {
        return items.containsItem(item);
    }

    public final void copyTo(Record[] array, int arrayIndex)
    {
        items.copyToTArray(array, arrayIndex);
    }

    public final boolean remove(Record item)
    {
        return items.removeItem(item);
    }

	/**
	 * Here the second argument is a count, unlike in removeSpan.
	 */
	public final void removeRange(int index, int count)
	{
		items.removeRange(index, count);
	}

	// Removes the records from offset up to, but not including, the second index
	public final void removeSpan(int offset, int length)
	{
		// For example, an offset of 2 and a second index of 5 pass a count of 3, which removes the
		// records at 2, 3 and 4.
		items.removeRange(offset, length - offset);
	}

    @Override
    public final int size()
    {
        return items.size();
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    @Override
    public final IGenericEnumerator<Record> iterator()
    {
        return items.iterator();
    }

    /**
     * Lists are equal only if they have the same size and each pair of records at the same
     * position is equal by the record's own equals, so order matters.
     */
    protected final boolean equalsRecords(RecordList other)
    {
        if (other == null)
        {
            return false;
        }

        // Checking sizes first keeps the loop from indexing past the end of the shorter list.
        if (this.size() != other.size())
        {
            return false;
        }

        for (int n = 0; n < this.size(); n++)
        {
            if (!getAt(n).equals(other.getAt(n)))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }

        return equalsRecords((RecordList)((obj instanceof RecordList) ? obj : null));
    }

    @Override
    public int hashCode()
    {
        return items != null ? items.hashCode() : 0;
    }

    /**
     * The untyped methods below cast to Record, so a value of any other type throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public void set_Item(int index, java.lang.Object value)
    {
        setAt(index, (Record)value);
    }

    @Override
    public java.lang.Object get_Item(int index)
    {
        return getAt(index);
    }

    @Override
    public void insertItem(int index, java.lang.Object value)
    {
        insertAt(index, (Record)value);
    }

    @Override
    public int indexOfItem(java.lang.Object value)
    {
        return indexOf((Record)value);
    }

    @Override
    public boolean removeItem(java.lang.Object value)
    {
        return remove((Record)value);
    }

    @Override
    public void copyToTArray(java.lang.Object[] array, int arrayIndex)
    {
        // The array's runtime type must be Record[] or a subtype array, or the cast throws
        // ClassCastException.
        copyTo((Record[])array, arrayIndex);
    }

    @Override
    public boolean containsItem(java.lang.Object value)
    {
        return contains((Record)value);
    }

    @Override
    public void addItem(java.lang.Object value)
    {
        add((Record)value);
    }
}
