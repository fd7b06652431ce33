/*
 * A growable list of int values held in a backing array, where count says how many leading slots
 * are in use. Add and insert grow the array through ensureCapacity, which roughly doubles it, and
 * setCapacity reallocates and copies the used prefix. Searches and range operations check their
 * index and count against count before calling SystemArray helpers over the used slots only.
 * Removal shifts later items down and zeroes the slots left free at the end.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.SystemArray;

public class IntList
{
    /**
     * Used by the no-argument constructor, by setCapacity when asked for zero, and by
     * ensureCapacity when the array is empty.
     */
    private static final int DefaultCapacity = 16;
    
    /**
     * Backing array; slots from count up to its length are spare capacity.
     */
    private int[] items;
    
    /**
     * Number of leading slots of items in use; stays between 0 and items.length.
     */
    private int count;
    
    public IntList()
    {
        this.items = new int[DefaultCapacity];
    }
    
    /**
     * Zero is accepted and gives an empty array; the first add then grows it to DefaultCapacity.
     */
    public IntList(int capacity)
    {
        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException("capacity");
        }
        this.items = new int[capacity];
    }
    
    public int getCapacity()
    {
        return this.items.length;
    }
    
    /**
     * Reallocates only when the length actually changes, and refuses any value below count,
     * negatives included. Zero, which passes only when count is 0, yields a DefaultCapacity array
     * rather than an empty one.
     */
    public void setCapacity(int value)
    {
        if (value != this.items.length)
        {
            if (value < count)
            {
                throw new ArgumentOutOfRangeException("value");
            }
            if (value > 0)
            {
                int[] array = new int[value];
                // Skips the copy when there is nothing to carry over.
                if (count > 0)
                {
                    SystemArray.copyRange(items, 0, array, 0, count);
                }
                items = array;
            }
            else
            {
                items = new int[DefaultCapacity];
            }
        }
    }
    
    public int getCount()
    {
        return count;
    }
    
    public boolean isFixedSize()
    {
        return false;
    }
    
    public boolean isReadOnly()
    {
        return false;
    }
    
    public boolean isSynchronized()
    {
        return false;
    }
    
    public Object getSyncRoot()
    {
        return this;
    }
    
    /**
     * Bounds are checked against count, not capacity, so spare slots can't be read or written.
     */
    public int getItem(int index)
    {
        if (index < 0 || index >= count)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        return items[index];
    }
    
    public void setItem(int index, int value)
    {
        if (index < 0 || index >= count)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        items[index] = value;
    }
    
    /**
     * Returns the slot the value went into, which is the count before the increment; on a list of
     * 3 it stores at 3 and returns 3.
     */
    public int add(int value)
    {
        if (count == items.length)
        {
            // Grows only when full; with 16 slots in use, ensureCapacity(17) doubles the array to
            // 32.
            this.ensureCapacity(this.count + 1);
        }
        items[count] = value;
        return count++;
    }
    
    /**
     * The parameter count shadows the field, so this.count is the list size. A range that runs
     * past the used slots is rejected; for example, size 5, index 3 and count 3 throw.
     */
    public int indexOfInRange(int index, int count, int value)
    {
        {
            if (index < 0 || count < 0)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
            if (this.count - index < count)
            {
                throw new ArgumentException("index and count");
            }
            return SystemArray.indexOf(this.items, value, index, count);
        }
    }
    
    public int indexOf(int value)
    {
        return indexOfInRange(0, this.getCount(), value);
    }
    
    public void clear()
    {
        // The used range 0..count is handed to SystemArray.clear before count drops to zero,
        // because after the reset the range length would be lost.
        SystemArray.clear(SystemArray.setValueAt(items), 0, count);
        count = 0;
    }
    
    /**
     * The copy's capacity equals count exactly, and only the used prefix is copied. An empty list
     * yields a copy with a zero-length array.
     */
    public IntList copy()
    {
        IntList list = new IntList(count);
        list.count = count;
        SystemArray.copyRange(this.items, 0, list.items, 0, this.count);
        return list;
    }
    
    /**
     * Scans only the used slots, so values left in spare capacity are never matched.
     */
    public boolean contains(int item)
    {
        for (int i = 0; i < count; i++)
        {
            if (item == items[i])
                return true;
        }
        return false;
    }
    
    /**
     * The new capacity is twice the current length, or DefaultCapacity when the array is empty,
     * and is raised to min if still smaller. Length 0 with min 1 gives 16; length 16 with min 17
     * gives 32.
     */
    private void ensureCapacity(int min)
    {
        if (items.length < min)
        {
            int newCapacity = items.length == 0 ? DefaultCapacity : (items.length * 2);
            if (newCapacity < min)
                newCapacity = min;
            this.setCapacity(newCapacity);
        }
    }
    
    public int findIndex(int item)
    {
        return SystemArray.indexOfValue(SystemArray.setValueAt(items), item, 0, count);
    }
    
    /**
     * Searches from startIndex to the end of the used slots; a startIndex equal to count is
     * accepted and gives an empty range.
     */
    public int findIndexFrom(int item, int startIndex)
    {
        {
            if (startIndex > count)
            {
                throw new ArgumentOutOfRangeException("startIndex");
            }
            return SystemArray.indexOfValue(SystemArray.setValueAt(items), item, startIndex, count - startIndex);
        }
    }
    
    /**
     * Rejects a range whose end, startIndex + count, passes the list size; size 4, start 2 and
     * count 3 throw.
     */
    public int findIndexIn(int item, int startIndex, int count)
    {
        {
            if (startIndex + count > this.count)
            {
                throw new ArgumentOutOfRangeException("count");
            }
            return SystemArray.indexOfValue(SystemArray.setValueAt(items), item, startIndex, count);
        }
    }
    
    /**
     * An index equal to count is allowed and appends.
     */
    public void insert(int index, int item)
    {
        if (index < 0 || index > count)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        if (count == items.length)
        {
            this.ensureCapacity(this.count + 1);
        }
        // When not appending, the count - index items from index on go to copyRange one slot
        // higher to open the gap; inserting at 1 in a list of 4 moves 3 items.
        if (index < count)
        {
            SystemArray.copyRange(this.items, index, this.items, index + 1, count - index);
        }
        items[index] = item;
        count++;
    }
    
    /**
     * Searches backward from the last index count - 1 over all count items.
     */
    public int lastIndexOf(int item)
    {
        return lastIndexOfRange(item, count - 1, count);
    }
    
    /**
     * Searches backward from startIndex down to 0, which covers startIndex + 1 items.
     */
    public int lastIndexOfFrom(int item, int startIndex)
    {
        if (startIndex >= count)
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        return lastIndexOfRange(item, startIndex, startIndex + 1);
    }
    
    /**
     * The range runs backward from startIndex for count items, so count may be at most startIndex
     * + 1. An empty list returns -1 before any argument check.
     */
    public int lastIndexOfRange(int item, int startIndex, int count)
    {
        {
            if (this.count == 0)
            {
                return -1;
            }
            if (startIndex < 0 || count < 0)
            {
                throw new ArgumentOutOfRangeException(startIndex < 0 ? "startIndex" : "count");
            }
            if (startIndex >= this.count || count > startIndex + 1)
            {
                throw new ArgumentOutOfRangeException(startIndex >= this.count ? "startIndex" : "count");
            }
            return SystemArray.lastIndexOfValue(SystemArray.setValueAt(items), item, startIndex, count);
        }
    }
    
    /**
     * Removes only the first match that findIndex reports; a value that is absent is ignored.
     */
    public void remove(int item)
    {
        int index = this.findIndex(item);
        if (index >= 0)
        {
            this.removeAt(index);
        }
    }
    
    public void removeAt(int index)
    {
        if (index < 0 || index >= count)
        {
            throw new ArgumentOutOfRangeException("index");
        }
        // After this decrement count is both the number of items to shift (count - index) and the
        // index of the freed last slot that is zeroed next. Removing index 1 from 4 items shifts 2
        // items and zeroes slot 3.
        count--;
        if (index < count)
        {
            SystemArray.copyRange(this.items, index + 1, this.items, index, count - index);
        }
        items[count] = 0;
    }
    
    public void removeRange(int index, int count)
    {
        {
            if (index < 0 || count < 0)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
            if (this.count - index < count)
            {
                throw new ArgumentException("index and count");
            }
            if (count > 0)
            {
                // i keeps the old size so the loop below can zero each slot between the new size
                // and the old one.
                int i = this.count;
                this.count -= count;
                if (index < this.count)
                {
                    // Items after the removed range move down to index. For size 6, index 1 and
                    // count 2, the 3 items from slot 3 go to slot 1, then slots 5 and 4 are
                    // zeroed.
                    SystemArray.copyRange(this.items, index + count, this.items, index, this.count - index);
                }
                while (i > this.count)
                    items[--i] = 0;
            }
        }
    }
    
    public void clearAll()
    {
        clearRange(0, getCount());
    }
    
    /**
     * Validates the range the same way as removeRange but leaves count unchanged; only the range
     * passed to SystemArray.clearRange is affected.
     */
    public void clearRange(int index, int count)
    {
        {
            if (index < 0 || count < 0)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
            if (this.count - index < count)
            {
                throw new ArgumentException("index and count");
            }
            SystemArray.clearRange(SystemArray.setValueAt(items), index, count);
        }
    }
    
    public void resetAll()
    {
        resetRange(0, getCount());
    }
    
    public void resetRange(int index, int count)
    {
        {
            if (index < 0 || count < 0)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
            if (this.count - index < count)
            {
                throw new ArgumentException("index and count");
            }
            SystemArray.resetRange2(SystemArray.setValueAt(items), index, count);
        }
    }
    
    /**
     * Returns a new array sized exactly to count.
     */
    public int[] toArray()
    {
        int[] array = new int[count];
        SystemArray.copyRange(this.items, 0, array, 0, count);
        return array;
    }
    
    /**
     * For an empty list this calls setCapacity(0), which allocates DefaultCapacity slots rather
     * than none.
     */
    public void trimToSize()
    {
        setCapacity(count);
    }
    
    /**
     * Items are separated by single spaces with no trailing separator, for example "1 2 3".
     */
    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        for (int i = 0; i < getCount(); i++)
        {
            sb.appendInt(getItem(i));
            if (i < getCount() - 1)
                sb.append(" ");
        }
        return sb.toString();
    }
}
