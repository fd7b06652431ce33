/*
 * Growable list of int values kept in a backing array whose first size slots are live; clear and
 * the remove methods zero the slots they free. add and insert grow the array through
 * ensureCapacity, which doubles it, and setCapacity does the reallocation and copy. Most methods
 * check index and range arguments up front and throw ArgumentOutOfRangeException or
 * ArgumentException before touching the array. The binary-search and remove methods expect the
 * live range to be sorted, for example after sort.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.SystemArray;

import java.util.Arrays;

/** Growable list of 32-bit signed integers with collection-style operations such as indexed access, search, remove, and sort. */
public class IntList
{
    private static final String INDEX_PARAM = "index";

    private static final String COUNT_PARAM = "count";

    private static final String INDEX_COUNT_PARAM = "index and count";

    private static final String START_INDEX_PARAM = "startIndex";

    private static final int DEFAULT_CAPACITY = 16;

    private int[] items;

    private int size;

    public IntList()
    {
        items = new int[DEFAULT_CAPACITY];
    }

    /**
     * Zero is allowed and gives an empty array; the first add then grows it to 16.
     */
    public IntList(int initialCapacity)
    {
        if (initialCapacity < 0)
        {
            throw new ArgumentOutOfRangeException("capacity");
        }

        items = new int[initialCapacity];
    }

    public int getCapacity()
    {
        return items.length;
    }

    /**
     * Shrinking below size is refused so no live value is lost; asking for the current capacity
     * does nothing.
     */
    public void setCapacity(int value)
    {
        if (value != items.length)
        {
            if (value < size)
            {
                throw new ArgumentOutOfRangeException("value");
            }

            if (value > 0)
            {
                int[] newItems = new int[value];
                if (size > 0)
                {
                    System.arraycopy(items, 0, newItems, 0, size);
                }

                items = newItems;
            }
            else
            {
                // Asking for zero, legal only when the list is empty, gives a fresh 16-slot array
                // rather than an empty one, so trimToSize on an empty list leaves capacity 16.
                items = new int[DEFAULT_CAPACITY];
            }
        }
    }

    public int getCount()
    {
        return size;
    }

    public int getItem(int index)
    {
        if (index < 0 || index >= size)
        {
            throw new ArgumentOutOfRangeException(INDEX_PARAM);
        }

        return items[index];
    }

    public void setItem(int index, int value)
    {
        if (index < 0 || index >= size)
        {
            throw new ArgumentOutOfRangeException(INDEX_PARAM);
        }

        items[index] = value;
    }

    public int add(int value)
    {
        if (size == items.length)
        {
            ensureCapacity(size + 1);
        }

        items[size] = value;
        return size++;
    }

    public int searchRange(int index, int count, int value)
    {
        if (index < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? INDEX_PARAM : COUNT_PARAM);
        }

        if (this.size - index < count)
        {
            throw new ArgumentException(INDEX_COUNT_PARAM);
        }

        return ArrayUtils.binarySearch(items, index, count, value);
    }

    public int indexOf(int value)
    {
        return searchRange(0, this.size, value);
    }

    public void clear()
    {
        // Zeroes the whole array, not just the live range, and keeps the capacity unchanged.
        Arrays.fill(this.items, 0);
        size = 0;
    }

    public IntList copy()
    {
        // Capacity equals the current size, so a copy of an empty list has capacity zero and grows
        // to 16 on its first add.
        IntList copy = new IntList(size);
        copy.size = size;
        System.arraycopy(items, 0, copy.items, 0, size);
        return copy;
    }

    public boolean contains(int value)
    {
        // Linear scan over the live range, so it does not rely on the list being sorted.
        for (int i = 0; i < size; i++)
        {
            if (value == items[i])
            {
                return true;
            }
        }

        return false;
    }

    private void ensureCapacity(int min)
    {
        if (items.length < min)
        {
            // Doubling keeps repeated adds cheap: a full 16-slot list grows to 32 on the next add,
            // and an empty array jumps to 16.
            int capacity = items.length == 0 ? DEFAULT_CAPACITY : items.length * 2;
            if (capacity < min)
            {
                capacity = min;
            }

            setCapacity(capacity);
        }
    }

    public int binarySearch(int value)
    {
        // Arrays.binarySearch over the live range, so the list must be sorted; a miss returns
        // -(insertion point) - 1, so searching 5 in [1, 3, 7] gives -3.
        return Arrays.binarySearch(items, 0, size, value);
    }

    public int binarySearchFrom(int value, int startIndex)
    {
        if (startIndex > size)
        {
            throw new ArgumentOutOfRangeException(START_INDEX_PARAM);
        }

        // Searches from startIndex up to size; on a miss the insertion point is still counted from
        // the start of the array.
        return Arrays.binarySearch(items, startIndex, size, value);
    }

    public int binarySearchRange(int value, int startIndex, int count)
    {
        if (startIndex + count > size)
        {
            throw new ArgumentOutOfRangeException(COUNT_PARAM);
        }

        return Arrays.binarySearch(items, startIndex, startIndex + count, value);
    }

    public void insert(int index, int value)
    {
        if (index < 0 || index > this.size)
        {
            throw new ArgumentOutOfRangeException(INDEX_PARAM);
        }

        if (this.size == this.items.length)
        {
            this.ensureCapacity(this.size + 1);
        }

        // Shifts the tail right by one so index is free; inserting at size appends without a copy.
        if (index < this.size)
        {
            System.arraycopy(this.items, index, this.items, index + 1, this.size - index);
        }

        this.items[index] = value;
        this.size++;
    }

    public int lastIndexOf(int value)
    {
        return this.lastIndexOfRange(value, this.size - 1, this.size);
    }

    public int lastIndexOfAt(int value, int startIndex)
    {
        if (startIndex >= this.size)
        {
            throw new ArgumentOutOfRangeException(START_INDEX_PARAM);
        }

        // A count of startIndex + 1 searches from startIndex back to index 0.
        return this.lastIndexOfRange(value, startIndex, startIndex + 1);
    }

    public int lastIndexOfRange(int value, int startIndex, int count)
    {

        if (this.size == 0)
        {
            return -1;
        }

        if (startIndex < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(startIndex < 0 ? START_INDEX_PARAM : COUNT_PARAM);
        }

        // Count cannot exceed startIndex + 1, which keeps the backward scan from going below index
        // 0; with startIndex 4 and count 3 the loop checks indexes 4, 3 and 2.
        if (startIndex >= this.size || count > startIndex + 1)
        {
            throw new ArgumentOutOfRangeException(startIndex >= this.size ? START_INDEX_PARAM : COUNT_PARAM);
        }


        for (int i = startIndex; i >= startIndex - count + 1; i--)
        {
            if (this.items[i] == value)
            {
                return i;
            }
        }

        return -1;
    }

    public void remove(int value)
    {
        // Relies on binarySearch, so the list must be sorted; with duplicates only the one
        // occurrence it finds is removed, and a missing value is ignored.
        int index = this.binarySearch(value);
        if (index >= 0)
        {
            this.removeAt(index);
        }
    }

    public void removeAt(int index)
    {
        if (index < 0 || index >= this.size)
        {
            throw new ArgumentOutOfRangeException(INDEX_PARAM);
        }

        // Size drops first so the copy moves the tail after index left by one; then the now-unused
        // last slot is cleared.
        this.size--;
        if (index < this.size)
        {
            System.arraycopy(this.items, index + 1, this.items, index, this.size - index);
        }

        this.items[this.size] = 0;
    }

    public void removeRange(int index, int count)
    {
        if (index < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? INDEX_PARAM : COUNT_PARAM);
        }

        if (this.size - index < count)
        {
            throw new ArgumentException(INDEX_COUNT_PARAM);
        }

        if (count > 0)
        {
            int oldSize = this.size;
            this.size -= count;
            if (index < this.size)
            {
                System.arraycopy(this.items, index + count, this.items, index, this.size - index);
            }

            // Clears the count slots freed at the end; removing 2 items at index 1 from [1, 2, 3,
            // 4, 5] leaves [1, 4, 5] and zeroes slots 3 and 4.
            while (oldSize > this.size)
            {
                this.items[--oldSize] = 0;
            }
        }
    }

    public void reverse()
    {
        this.reverseRange(0, this.size);
    }

    public void reverseRange(int index, int count)
    {
        if (index < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? INDEX_PARAM : COUNT_PARAM);
        }

        if (this.size - index < count)
        {
            throw new ArgumentException(INDEX_COUNT_PARAM);
        }

        SystemArray.reverse(SystemArray.wrap(this.items), index, count);
    }

    public void sort()
    {
        this.sortRange(0, this.size);
    }

    public void sortRange(int index, int count)
    {
        if (index < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? INDEX_PARAM : COUNT_PARAM);
        }

        if (this.size - index < count)
        {
            throw new ArgumentException(INDEX_COUNT_PARAM);
        }

        Arrays.sort(this.items, index, index + count);
    }

    public int[] toArray()
    {
        int[] array = new int[this.size];
        System.arraycopy(this.items, 0, array, 0, this.size);
        return array;
    }

    public void trimToSize()
    {
        this.setCapacity(this.size);
    }

    @Override
    public String toString()
    {
        TextBuilder sb = new TextBuilder();
        int count = this.size;
        for (int i = 0; i < count; i++)
        {
            // Output is space-separated with no trailing space: [1, 2, 3] gives "1 2 3".
            sb.appendInt(this.getItem(i));
            if (i < count - 1)
            {
                sb.append(" ");
            }
        }

        return sb.toString();
    }
}
