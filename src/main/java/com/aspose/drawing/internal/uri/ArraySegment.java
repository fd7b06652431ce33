/*
 * Describes a window of count elements starting at offset within a shared array, checked on
 * construction and compared by array identity plus offset and count. copy builds an empty segment
 * with the no-argument constructor and fills it through copyTo. clone, Clone and CloneTo all route
 * through that pair, so every copy points at the same backing array rather than a duplicate.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ArraySegment<T> extends SerializableBase
{
    private T[] array;
    private int offset;
    private int count;

    /**
     * Leaves array null and offset and count zero; copy relies on this before copyTo overwrites
     * all three fields.
     */
    public ArraySegment()
    {

    }

    public ArraySegment(T[] array)
    {
        if (null == array)
        {
            throw new ArgumentNullException("array");
        }

        this.array = array;
        offset = 0;
        count = array.length;
    }

    public ArraySegment(T[] array, int offset, int count)
    {
        if (null == array)
        {
            throw new ArgumentNullException("array");
        }
        else if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required");
        }
        else if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required");
        }
        else if (array.length - offset < count)
        {
            // Testing length minus offset, instead of offset plus count, cannot overflow once both
            // checks above pass; length 10, offset 8, count 3 gives 2 < 3 and is rejected.
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection");
        }

        this.array = array;
        this.offset = offset;
        this.count = count;

    }

    public T[]  getArray()
    {
        return array;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getCount()
    {
        return count;
    }

    @Override
    public int hashCode()
    {
        // XOR folds offset and count into the array-derived hash, so equal segments hash alike,
        // but offset 2 with count 5 and offset 5 with count 2 also collide.
        return SystemArray.setValueAt((Object) array).hashCode() ^  offset ^ count;
    }

    @Override
    public boolean equals(Object obj)
    {
        return (TypeHelper.isInstanceOf(obj, ArraySegment.class) && equalsSegment((ArraySegment)obj));
    }

    public boolean equalsSegment(ArraySegment<T> obj)
    {

        // Uses == on the arrays, so segments over two distinct arrays with identical contents are
        // unequal.
        return obj.array == this.array && obj.offset == this.offset && obj.count == this.count;
    }

    public static <T> boolean segmentsEqual(ArraySegment<T>  a1, ArraySegment<T> a2)
    {
        // Compares a1 with a field-for-field copy of a2, which carries the same array reference,
        // offset and count; a null a1 or a2 raises NullPointerException.
        return a1.equalsSegment((ArraySegment<T>)a2.copy());
    }

    public static <T> boolean segmentsNotEqual(ArraySegment<T> a1, ArraySegment<T> a2)
    {
        return !(ArraySegment.segmentsEqual(a1, a2)); 
    }

    public void copyTo(ArraySegment another)
    {
        ArraySegment<T> another_ = (ArraySegment<T>)another;
        another_.array = this.array;
        another_.offset = this.offset;
        another_.count = this.count;

    }

    public ArraySegment copy()
    {
        ArraySegment another = new ArraySegment<T>();
        copyTo(another);
        return another;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    public static boolean equalsRaw(ArraySegment a1, ArraySegment a2)
    {
        return a1.equalsSegment(a2);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object obj)
    {
        copyTo((ArraySegment)obj);
    }
}
