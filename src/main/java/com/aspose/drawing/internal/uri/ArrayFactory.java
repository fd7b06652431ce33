/*
 * Adapts plain Java arrays, nested one level per dimension, to an indexable, searchable, sortable
 * collection, in the style of a .NET array. The static wrap and create methods build a
 * SingleDimArray or MultiDimArray. The ArrayBase beneath them holds the backing array, an
 * ArrayInfo measured once from its shape, and an ArrayAccessor chosen for the element type.
 * Element reads and writes go from getElement or setElement through getElementAt or
 * setElementAtIndices down to readElement or writeElement, which turn Java array exceptions into
 * this library's exceptions. The static helpers search, copy, reverse, sort and run predicate
 * queries over both wrappers and plain T[] arrays. Enumerators walk a flat range and can write
 * through setCurrent, and hasNext must be called before each next or setCurrent.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.ArrayTypeMismatchException;
import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidCastException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.RankException;
import com.aspose.drawing.internal.Exceptions.TypeLoadException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Comparers;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.enums2.IList;
import com.aspose.drawing.internal.comparison.DefaultComparer;
import com.aspose.drawing.internal.comparison.EqualityComparer;
import com.aspose.drawing.internal.enumerables.ArrayView;
import com.aspose.drawing.internal.reflection.ArgumentValidator;
import com.aspose.drawing.internal.accessors.ArrayAccessor;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.reflect.Array;
import java.security.InvalidParameterException;
import java.util.Comparator;

/**
 * Wraps a Java array, nested one level per dimension when there are several, and provides indexed
 * access, search, copy and sort over it. Every lower bound is 0. The package-private constructor
 * means only SystemArray and the nested subclasses, which extend it, can extend this class.
 */
@SerializableAttribute
public abstract class ArrayFactory implements DeepCloneable, ICollectionView, ICollection, IList {

    ArrayFactory()
    {
    }

    /**
     * Returns the backing Java array. ArrayBase gives back the object passed to wrap, so unwrap,
     * getSyncRoot, hashCode and the fast copy and sort paths all work on the caller's own array,
     * not on a copy.
     */
    protected abstract Object getArray();

    /**
     * Returns the rank, element type, per-dimension upper bounds and total length, which ArrayInfo
     * measures once when the wrapper is built.
     */
    protected abstract ArrayInfo getInfo();

    /**
     * Returns the accessor for the element type. It is used only for the innermost read or write.
     * Outer levels of a nested array are walked with ArrayAccessor.objectAccessor().
     */
    protected abstract ArrayAccessor getAccessor();

    /**
     * Returns an enumerator over the flat positions first to first + constrainedLength - 1. It
     * starts before the first position, so hasNext must be called before each next or setCurrent.
     */
    protected abstract WritableEnumerator createEnumerator(int first, int constrainedLength);

    /**
     * A rank-1 wrapper with no lower-bound handling. A null data argument yields null rather than
     * an exception.
     */
    public static ArrayFactory wrap(Object data)
    {
        return createArray(data, 1, false);
    }

    public static ArrayFactory wrap(Object data, int rank)
    {
        return createArray(data, rank, false);
    }

    /**
     * hasLowerBounds is handed to ArrayInfo. When true, the element type is taken after exactly
     * rank levels, so it may itself be an array type, and null sub-arrays are tolerated while the
     * shape is measured.
     */
    public static ArrayFactory wrap(Object data, int rank, boolean hasLowerBounds)
    {
        return createArray(data, rank, hasLowerBounds);
    }

    private static ArrayBase createArray(Object data, int rank, boolean hasLowerBounds)
    {
        // Null passes through as null, so every wrap overload returns null for null input and
        // callers must check for it.
        if (data == null)
        {
            return null;
        }

        if (rank < 1)
        {
            // For example, a rank of 0 or -1 is rejected here before any array is inspected.
            throw new ArgumentException("Incorrect dimension of array", "rank");
        }

        // Only rank 1 gets the single-dimension class. Every higher rank maps flat indices to
        // index tuples. Both constructors run ArrayInfo, which rejects non-arrays and ranks deeper
        // than the array's nesting.
        switch (rank)
        {
            case 1:
                return new SingleDimArray(data, hasLowerBounds);
            default:
                return new MultiDimArray(data, rank, hasLowerBounds);
        }
    }

    /**
     * The backing array of a wrapper, as {@link #unwrap(ArrayFactory)}.
     */
    public static Object getArray(ArrayFactory arrayFactory)
    {
        // Same behaviour as unwrap, including the ArgumentNullException for a null wrapper.
        return unwrap(arrayFactory);
    }

    public static Object unwrap(ArrayFactory arrayFactory)
    {
        // Unlike wrap, a null wrapper is an error here, not a pass-through.
        if (arrayFactory == null)
        {
            throw new ArgumentNullException("array is null");
        }

        return arrayFactory.getArray();
    }

    public static <T> IGenericList<T> asList(T[] array)
    {
        // wrap is called before the null check. This is harmless because wrap(null) returns null,
        // which the next check then turns into a null result.
        ArrayFactory arrayFactory = wrap(array);
        if (array == null)
        {
            return null;
        }

        // The list is a fixed-size view over the same array, so set_Item writes reach the caller's
        // array.
        return toList(arrayFactory);
    }

    public static <T> IGenericList<T> toList(ArrayFactory arrayFactory)
    {
        // ListWrapper keeps the wrapper reference and does not copy the elements.
        return new ListWrapper<T>(arrayFactory);
    }

    public static <T> ArrayView<T> toEnumerable(T[] array)
    {
        if (array == null)
        {
            // Unlike asList, a null array is rejected here instead of giving null.
            throw new ArgumentNullException("array");
        }
        else
        {
            // The enumerable reads through the list view, so later changes to the array show up
            // when it is enumerated.
            return new ArrayView<T>(asList(array));
        }
    }


    public static int binarySearch(ArrayFactory array, Object value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // A null value returns -1 before the rank and emptiness checks run, so a null search never
        // throws for a multi-dimensional array.
        if (value == null)
        {
            return -1;
        }

        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // An empty array gives -1, which equals ~0, the insertion point at the start.
        if (array.getLength() == 0)
        {
            return -1;
        }

        // Elements are compared with Comparers.defaultComparer, so the value must be Comparable
        // for that comparison to work.
        if (!(value instanceof Comparable))
        {
            throw new InvalidOperationException("Failed to compare two elements in the array.");
        }
        // Searches the whole first dimension, from lower bound 0 for its full length.
        return binarySearchCore(array, array.getDimensionRank(0), array.getDimensionLength(0), value, (Comparator) null);
    }

    public static int binarySearch(ArrayFactory array, Object value, Comparator comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (array.getLength() == 0)
        {
            return -1;
        }
        // With a non-null comparer, or a null value, any value is accepted and the comparer
        // decides.
        if (comparer == null && value != null && !(value instanceof Comparable))
        {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }
        return binarySearchCore(array, array.getDimensionRank(0), array.getDimensionLength(0), value, comparer);
    }

    public static int binarySearch(ArrayFactory array, int index, int length, Object value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }
        // The range checks work in lower-bound terms. As every lower bound is 0, index must be at
        // least 0.
        if (index < array.getDimensionRank(0))
        {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // The range must end inside the array. For a 10-element array, index 7 with length 4 fails
        // because 7 > 0 + 10 - 4 = 6, while length 3 passes.
        if (index > array.getDimensionRank(0) + array.getDimensionLength(0) - length)
        {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }
        // The emptiness check comes after the range checks, so an empty array still rejects a bad
        // index or length.
        if (array.getLength() == 0)
        {
            return -1;
        }
        // Without a comparer, a non-null value must be Comparable.
        if (value != null && !(value instanceof Comparable))
        {
            throw new ArgumentException("value does not support IComparable");
        }
        return binarySearchCore(array, index, length, value, (Comparator) null);
    }

    public static int binarySearch(ArrayFactory array, int index, int length, Object value, Comparator comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < array.getDimensionRank(0))
        {
            throw new ArgumentOutOfRangeException("index", "index is less than the lower bound of array.");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (index > array.getDimensionRank(0) + array.getDimensionLength(0) - length)
        {
            throw new ArgumentException("index and length do not specify a valid range in array.");
        }
        if (array.getLength() == 0)
        {
            return -1;
        }
        // A null comparer with a non-Comparable, non-null value is refused before searching.
        if (comparer == null && value != null && !(value instanceof Comparable))
        {
            throw new ArgumentException("comparer is null and value does not support IComparable.");
        }
        return binarySearchCore(array, index, length, value, comparer);
    }

    /**
     * Standard binary search over the positions index to index + length - 1, which must already be
     * in ascending order. A found element returns its position. Otherwise it returns ~low, the
     * bitwise complement of the insertion point. For example, searching [1, 3, 5] for 4 narrows to
     * low = 2 and returns ~2 = -3.
     */
    static int binarySearchCore(ArrayFactory array, int index, int length, Object value, Comparator comparer)
    {
        if (comparer == null)
        {
            // A null comparer falls back to the shared default comparer, so the public overloads
            // can pass null.
            comparer = Comparers.defaultComparer;
        }
        int low = index;
        int high = index + length - 1;
        int zeroLowerBound = 0;
        while (low <= high)
        {
            // This midpoint form avoids the overflow that (low + high) / 2 could hit near
            // Integer.MAX_VALUE.
            final int med = low + (high - low) / 2;
            final Object item = array.getElement(med);
            int comparison;
            try
            {
                // The element is the first argument and the value the second, so a positive result
                // means the element sorts after the value and the search moves left.
                comparison = comparer.compare(item, value);
            }
            catch (Exception ex)
            {
                // Any comparer failure, such as a ClassCastException from mismatched types, is
                // reported as an ArgumentException that keeps the cause.
                throw new ArgumentException("value is not of the same type", ex);
            }
            if (comparison == 0)
            {
                return med;
            }
            if (comparison > 0)
            {
                high = med - 1;
            }
            else
            {
                low = med + 1;
            }
        }
        // The complement is always negative, so callers tell a miss from a hit by sign and recover
        // the insertion point as ~result.
        return ~low;

    }

    public static <T> int binarySearch(T[] array, T value)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // A null array is rejected here, before array.length is read, and the whole array is
        // searched.
        return binarySearch(array, 0, array.length, value, (Comparator<T>) null);
    }

    public static <T> int binarySearch(T[] array, T value, Comparator<T> comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        return binarySearch(array, 0, array.length, value, comparer);
    }

    public static <T> int binarySearch(T[] array, int index, int length, T value)
    {
        // No null check of its own; the five-argument overload does it.
        return binarySearch(array, index, length, value, (Comparator<T>) null);
    }

    public static <T> int binarySearch(T[] array, int index, int length, T value, Comparator<T> comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // Index and length are checked in plain 0-based terms, with no wrapper involved.
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // For example, a 5-element array with index 3 and length 3 fails because 3 > 5 - 3 = 2.
        if (index > array.length - length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (comparer == null)
        {
            // A null comparer becomes DefaultComparer.instance().
            comparer = DefaultComparer.instance();
        }

        int low = index;
        int high = index + length - 1;
        while (low <= high)
        {
            int mid = low + ((high - low) / 2);
            int comparison;
            try
            {
                // The value is the first argument here, the reverse of binarySearchCore, so a
                // negative result means the value sorts before the middle element.
                comparison = comparer.compare(value, array[mid]);
            }
            catch (com.aspose.drawing.internal.Exceptions.Exception exception1)
            {
                throw new InvalidOperationException("Comparer threw an exception.", exception1);
            }
            if (comparison == 0)
            {
                return mid;
            }
            if (comparison < 0)
            {
                high = mid - 1;
            }
            else
            {
                low = mid + 1;
            }
        }
        // Same miss convention as binarySearchCore. For example, [2, 4, 6] searched for 1 ends
        // with low = 0 and returns ~0 = -1.
        return ~low;
    }

    /**
     * Resets length elements starting at index to the element type's default. Every failure here
     * is reported as IndexOutOfRangeException, including a negative length.
     */
    public static void clearRange(ArrayFactory arr, int index, int length)
    {
        if (arr == null)
        {
            throw new ArgumentNullException("array");
        }

        if (length < 0)
        {
            throw new IndexOutOfRangeException("Non-negative number required.");
        }
        int lowerBound = arr.getDimensionRank(0);

        if (index < lowerBound)
        {
            throw new IndexOutOfRangeException("index < lower bound");
        }

        // The index is shifted from lower-bound terms to a 0-based position. With the fixed lower
        // bound of 0 it is unchanged.
        index -= lowerBound;

        // For example, with 5 elements, index 3 and length 3 fails because 3 > 5 - 3 = 2, while
        // index 2 passes and clears positions 2 to 4.
        if (index > arr.getLength() - length)
        {
            throw new IndexOutOfRangeException("index + length > size");
        }

        // The enumerator covers exactly the cleared range, so elements outside it keep their
        // values.
        WritableEnumerator enumerator = arr.createEnumerator(index, length);
        // One default value is computed and reused for every slot in the range.
        Object defaultValue = TypeHelper.defaultValue(arr.getInfo().elementType);

        // Each true hasNext moves to the next slot in the range, and setCurrent then writes there.
        while (enumerator.hasNext())
        {
            enumerator.setCurrent(defaultValue);
        }
    }

    @Override
    public Object deepClone()
    {
        // Only rank-1 arrays can be cloned.
        if (getRank() > 1)
        {
            throw new NotImplementedException();
        }

        ArrayInfo ai = getInfo();
        // create gives a fresh array of the same element type and length, already filled with
        // defaults by initializeElements.
        ArrayFactory md = create(TypeHelper.toRuntimeType(ai.elementType), (int) ai.totalLength);
        // copyTo goes through copyChecked, so SerializableBase elements are cloned one by one.
        // Other elements are copied by reference through System.arraycopy when the fast path
        // applies.
        copyTo(md, 0);

        return md;
    }

    public static void copy(ArrayFactory sourceArray, int sourceIndex, ArrayFactory destinationArray, int destinationIndex, int length)
    {
        // Passes straight through, so all validation happens in copyChecked.
        copyChecked(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
    }

    public static void copy(ArrayFactory sourceArray, ArrayFactory destinationArray, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        // Both copies start at their arrays' lower bounds, which are always 0.
        copyChecked(sourceArray, sourceArray.getDimensionRank(0), destinationArray, destinationArray.getDimensionRank(0), length);
    }

    /**
     * Copies length elements from sourceIndex to destinationIndex. Both indices count flat
     * positions across all dimensions. Every argument is validated before any element moves.
     */
    public static void copyChecked(ArrayFactory sourceArray, int sourceIndex, ArrayFactory destinationArray, int destinationIndex, int length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }

        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }

        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }

        // For example, a 5-element source with sourceIndex 3 and length 3 fails because 3 > 5 - 3
        // = 2.
        if (sourceIndex > sourceArray.getLength() - length)
        {
            throw new ArgumentException("length");
        }

        if (destinationIndex > destinationArray.getLength() - length)
        {
            String message = StringFormatter.join(new String[] { "Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds" });
            throw new ArgumentException(message, StringFormatter.defaultParamName);
        }

        // The rank check comes after the length checks, so a length error is reported first when
        // both apply.
        if (sourceArray.getRank() != destinationArray.getRank())
        {
            throw new RankException("Arrays must be of same size.");
        }

        Class sourceElementClass = sourceArray.getInfo().elementType;
        Class destinationElementClass = destinationArray.getInfo().elementType;

        // Source elements of a SerializableBase type are cloned one by one with Clone(), so the
        // copies do not share instances with the source.
        boolean isSerial = SerializableBase.class.isAssignableFrom(sourceElementClass);

        // The raw System.arraycopy path is used only for rank-1, non-cloning copies whose element
        // types pass ArgumentValidator.isAssignable. Because System.arraycopy handles overlapping
        // ranges in the same array, it needs no buffer.
        if (!isSerial && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
        {
            return; // array is successfully copied
        }

        // no other way, make a copy of requested part
        if (ObjectUtils.referenceEquals(ArrayFactory.unwrap(sourceArray), ArrayFactory.unwrap(destinationArray)) && overlaps(sourceIndex, destinationIndex, length))
        {
            // The same backing array with overlapping ranges needs a buffer, because a forward
            // element-by-element copy would read slots it has already overwritten. Copying [a, b,
            // c, d] from 0 to 1 with length 3 directly gives a, a, a, a. Through the buffer it
            // gives a, a, b, c.
            ArrayFactory source = create(TypeHelper.toRuntimeType(sourceElementClass), length);
            copyElements(sourceArray, sourceIndex, source, 0, length, isSerial);
            // The buffer already holds clones when the source was serializable, so the second pass
            // copies references without cloning again.
            copyElements(source, 0, destinationArray, destinationIndex, length, false);
        }
        else
        {
            // With distinct arrays, or ranges that do not overlap, elements go straight across,
            // cloned when the source type is serializable.
            copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, isSerial);
        }
    }

    /**
     * Copies the first length elements, both arrays starting at position 0. The serializable test
     * uses the source array's runtime component type, not the element values.
     */
    public static <T> void copyItems(T[] sourceArray, T[] destinationArray, int length)
    {
        // Copying an array onto itself from position 0 would change nothing, so it returns at
        // once.
        if (sourceArray == destinationArray)
        {
            return;
        }

        if (SerializableBase.class.isAssignableFrom(sourceArray.getClass().getComponentType()))
        {
            for (int i = 0; i < length; i++)
            {
                // Each serializable element is replaced by its own clone, so the destination does
                // not share instances with the source.
                destinationArray[i] = (T) ((SerializableBase) sourceArray[i]).Clone();
            }
        }
        else
        {
            System.arraycopy(sourceArray, 0, destinationArray, 0, length);
        }
    }

    /**
     * Like copyItems but with explicit start positions in each array. It also handles overlapping
     * ranges when the cloning path is used.
     */
    public static <T> void copyItemsRange(T[] sourceArray, int sourcePosition, T[] destinationArray, int destinationPosition, int length)
    {

        if (SerializableBase.class.isAssignableFrom(sourceArray.getClass().getComponentType()))
        {
            Object[] dataObject = destinationArray;
            int dataPosition = destinationPosition;
            // For the same array with overlapping ranges, the clones go into a temporary Object[]
            // first, so that no source slot is overwritten before it is cloned.
            if (sourceArray == destinationArray && overlaps(sourcePosition, destinationPosition, length))
            {
                dataObject = new Object[length];
                dataPosition = 0;
            }
            for (int i = 0; i < length; i++)
            {
                dataObject[dataPosition + i] = ((SerializableBase) sourceArray[sourcePosition + i]).Clone();
            }

            // Only the buffered case needs a second System.arraycopy into the real destination.
            if (dataObject != destinationArray)
            {
                System.arraycopy(dataObject, 0, destinationArray, destinationPosition, length);
            }
        }
        else
        {
            // System.arraycopy copies overlapping ranges correctly by itself, so no buffer is
            // needed here.
            System.arraycopy(sourceArray, sourcePosition, destinationArray, destinationPosition, length);
        }
    }

    /**
     * Copies between two raw Java arrays given as Object. Primitive and plain reference components
     * are copied with System.arraycopy. Serializable components are cloned element by element.
     */
    public static void copyRangeRaw(Object value1, int sourcePosition, Object value2, int destinationPosition, int length)
    {
        if (value1.getClass().isArray() && value2.getClass().isArray())
        {
            if (value1.getClass().getComponentType().isPrimitive())
            {
                System.arraycopy(value1, sourcePosition, value2, destinationPosition, length);
            }
            else if (SerializableBase.class.isAssignableFrom(value1.getClass().getComponentType()))
            {
                // The SerializableBase[] cast holds because the component type was just found to
                // be assignable to SerializableBase.
                SerializableBase[] sourceData = (SerializableBase[]) value1;
                Object[] dataObject = (Object[]) value2;
                int dataPosition = destinationPosition;
                // Same overlap buffering as copyItemsRange, for the same reason.
                if (value1 == value2 && overlaps(sourcePosition, destinationPosition, length))
                {
                    dataObject = new Object[length];
                    dataPosition = 0;
                }
                for (int i = 0; i < length; i++)
                {
                    dataObject[dataPosition + i] = sourceData[sourcePosition + i].Clone();
                }

                if (dataObject != value2)
                {
                    System.arraycopy(dataObject, 0, value2, destinationPosition, length);
                }
            }
            else
            {
                System.arraycopy(value1, sourcePosition, value2, destinationPosition, length);
            }
        }
        else
        {
            // Either argument that is not a Java array is rejected with InvalidParameterException.
            throw new InvalidParameterException("sourceArray or destinationArray is not array!");
        }
    }

    /**
     * Same validation and copy strategy as copyChecked. The one difference is the overlap buffer,
     * which is built with createFilled so that its slots start from factory.createDefault().
     */
    public static <T> void copyWithFactory(ArrayFactory sourceArray, int sourceIndex, ArrayFactory destinationArray, int destinationIndex, int length, ElementFactory<T> factory)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }

        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }

        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Non-negative number required.");
        }

        if (destinationIndex < 0)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Non-negative number required.");
        }

        if (sourceIndex > sourceArray.getLength() - length)
        {
            throw new ArgumentException("length");
        }

        if (destinationIndex > destinationArray.getLength() - length)
        {
            String message = StringFormatter.join(new String[] { "Destination array was not long enough. Check ", "destIndex and length, and the array's lower bounds" });
            throw new ArgumentException(message, StringFormatter.defaultParamName);
        }

        if (sourceArray.getRank() != destinationArray.getRank())
        {
            throw new RankException("Arrays must be of same size.");
        }

        Class sourceElementClass = sourceArray.getInfo().elementType;
        Class destinationElementClass = destinationArray.getInfo().elementType;

        boolean isSerial = SerializableBase.class.isAssignableFrom(sourceElementClass);

        // Same fast path as copyChecked, so the factory is used only when a buffer is needed.
        if (!isSerial && sourceArray.getRank() == 1 && tryFastCopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length))
        {
            return; // array is successfully copied
        }

        // no other way, make a copy of requested part
        if (ObjectUtils.referenceEquals(ArrayFactory.unwrap(sourceArray), ArrayFactory.unwrap(destinationArray)) && overlaps(sourceIndex, destinationIndex, length))
        {
            // Null slots in the buffer get a fresh factory.createDefault() each, before the source
            // elements are copied over them.
            ArrayFactory source = createFilled(TypeHelper.toRuntimeType(sourceElementClass).getJavaClass(), length, factory);
            copyElements(sourceArray, sourceIndex, source, 0, length, isSerial);
            copyElements(source, 0, destinationArray, destinationIndex, length, false);
        }
        else
        {
            copyElements(sourceArray, sourceIndex, destinationArray, destinationIndex, length, isSerial);
        }
    }

    /**
     * True only when the two ranges intersect and start at different positions. Source 2 and
     * destination 4 with length 3 overlap, because 2 < 4 and 5 > 4. Source 0 and destination 3
     * with length 3 only touch, because 3 > 3 is false. Equal starts give false, since each
     * element is then copied onto itself.
     */
    private static boolean overlaps(int sourceIndex, int destinationIndex, int length)
    {
        return (sourceIndex < destinationIndex && sourceIndex + length > destinationIndex)
                || (destinationIndex < sourceIndex && destinationIndex + length > sourceIndex);
    }

    /**
     * Copies one element at a time with getElement and setElement. When clone is true, each source
     * element is cast to SerializableBase and cloned first. Elements written before a failure stay
     * written.
     */
    private static void copyElements(ArrayFactory sourceArray, int sourceIndex, ArrayFactory destinationArray, int destinationIndex, int length, boolean clone)
    {
        try
        {
            if (!clone)
            {
                for (int i = 0; i < length; i++)
                {
                    // setElement applies the destination's widening and type checks, so primitive
                    // conversions and mismatches surface here.
                    destinationArray.setElement(sourceArray.getElement(sourceIndex + i), destinationIndex + i);
                }
            }
            else
            {
                for (int i = 0; i < length; i++)
                {
                    destinationArray.setElement(((SerializableBase) sourceArray.getElement(sourceIndex + i)).Clone(), destinationIndex + i);
                }
            }
        }
        catch (Exception ex)
        {
            Class sourceElementClass = sourceArray.getInfo().elementType;
            Class destinationElementClass = destinationArray.getInfo().elementType;

            // When the source element type is Object, any failure is reported as a plain
            // InvalidCastException.
            if (sourceElementClass.equals(Object.class))
            {
                throw new InvalidCastException();
            }

            RuntimeType sourceType = TypeHelper.toRuntimeType(sourceElementClass);
            RuntimeType destinationType = TypeHelper.toRuntimeType(destinationElementClass);

            // For other source types, the failure becomes an ArrayTypeMismatchException naming
            // both element types.
            throw new ArrayTypeMismatchException(StringFormatter.format("sourceArray and destinationArray are of incompatible types (Types: source={0};  target={1})", new Object[] { sourceType.getName2(), destinationType.getName2() }));
        }
    }

    public static void copy(ArrayFactory sourceArray, long sourceIndex, ArrayFactory destinationArray, long destinationIndex, long length)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray");
        }
        if (destinationArray == null)
        {
            throw new ArgumentNullException("destinationArray");
        }
        // The long overloads only check that values fit an int. A negative index that fits is left
        // for copyChecked to reject.
        if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("sourceIndex", "Must be in the Int32 range.");
        }
        if (destinationIndex < Integer.MIN_VALUE || destinationIndex > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("destinationIndex", "Must be in the Int32 range.");
        }
        // The length is additionally limited to 0 through Integer.MAX_VALUE here.
        if (length < 0 || length > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        copyChecked(sourceArray, (int) sourceIndex, destinationArray, (int) destinationIndex, (int) length);
    }

    public static void copy(ArrayFactory sourceArray, ArrayFactory destinationArray, long length)
    {
        if (length < 0 || length > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("length", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        // The narrowing cast is lossless because of the range check above.
        copy(sourceArray, destinationArray, (int) length);
    }

    /**
     * Returns false without touching either array when the element types are not assignable. The
     * caller then falls back to the element-by-element copy, which can convert values or report
     * the mismatch.
     */
    private static boolean tryFastCopy(ArrayFactory source, int sourceOffset, ArrayFactory destination, int destinationOffset, int length)
    {
        Class sourceElementType = source.getInfo().elementType;
        Class destinationElementType = destination.getInfo().elementType;

        if (ArgumentValidator.isAssignable(sourceElementType, destinationElementType))
        {
            System.arraycopy(ArrayFactory.unwrap(source), sourceOffset, ArrayFactory.unwrap(destination), destinationOffset, length);
            return true;
        }
        return false;
    }

    /**
     * Copies every element of this rank-1 array into the destination, starting at index.
     */
    public void copyTo(ArrayFactory array, int index)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // For example, copying 4 elements into a 5-element destination at index 2 fails because 2
        // + 4 > 0 + 5.
        if ((index + getDimensionLength(0)) > (array.getDimensionRank(0) + array.getDimensionLength(0)))
        {
            throw new ArgumentException(StringFormatter.join(new String[] {
                    "Destination array was not long ", "enough. Check destIndex and length, and the array's ", "lower bounds." }));
        }

        // The destination's rank is checked only after its length, so the length check reads the
        // length of its first dimension.
        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        // copyChecked decides between the fast copy, cloning and overlap buffering.
        copyChecked(this, getDimensionRank(0), array, index, getDimensionLength(0));
    }

    public void copyTo(ArrayFactory array, long index)
    {
        // Accepts only 0 through Integer.MAX_VALUE, so the int cast below is lossless.
        if (index < 0 || index > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        copyTo(array, (int) index);
    }

    public static int indexOfValue(ArrayFactory sourceArray, Object value)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // Searches all elements from position 0.
        return indexOfValue(sourceArray, value, 0, sourceArray.getLength());
    }

    public static int indexOfValue(ArrayFactory sourceArray, Object value, int startIndex)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // Searches from startIndex to the end of the array.
        return indexOfValue(sourceArray, value, startIndex, sourceArray.getLength() - startIndex);
    }

    /**
     * Linear search of count elements from startIndex, comparing with ObjectUtils.valuesEqual. It
     * returns the first match, or -1 (the lower bound minus one) when there is none.
     */
    public static int indexOfValue(ArrayFactory sourceArray, Object value, int startIndex, int count)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        if (sourceArray.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        // getUpperBound gives the last valid index, length - 1, so the third test rejects
        // startIndex + count > length. For 5 elements, start 2 with count 3 passes because 1 > 4 -
        // 3 is false, while count 4 fails. An empty array has upper bound -1, so start 0 with
        // count 0 passes and returns -1.
        if (count < 0 || startIndex < sourceArray.getDimensionRank(0)
                || (startIndex - 1) > (sourceArray.getUpperBound(0) - count))
        {
            // Every failure other than a negative count, including a range that runs past the end,
            // is reported against startIndex.
            throw new ArgumentOutOfRangeException(
                    (count < 0) ? "count" : "startIndex",
                    (count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        int loopUpperBound = startIndex + count;

        for (int i = startIndex; i < loopUpperBound; i++)
        {
            if (ObjectUtils.valuesEqual(sourceArray.getElement(i), value))
            {
                return i;
            }
        }

        // A miss returns -1.
        return sourceArray.getDimensionRank(0) - 1;
    }

    public static <T> int indexOfValue(T[] sourceArray, T value)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // Searches all elements from position 0.
        return indexOfValue(sourceArray, value, 0, sourceArray.length);
    }

    public static <T> int indexOfValue(T[] sourceArray, T value, int startIndex)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        return indexOfValue(sourceArray, value, startIndex, sourceArray.length - startIndex);
    }

    /**
     * Generic form of the ranged search, with the same bounds rule. It wraps the array to read the
     * bounds and compares with EqualityComparer.Default.
     */
    public static <T> int indexOfValue(T[] sourceArray, T value, int startIndex, int count)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        if (count < 0 || startIndex < wrap(sourceArray).getDimensionRank(0)
                || (startIndex - 1) > (wrap(sourceArray).getUpperBound(0) - count))
        {
            throw new ArgumentOutOfRangeException(
                    (count < 0) ? "count" : "startIndex",
                    (count < 0) ? "Count must be positive and count must refer to a location within the string/array/collection."
                            : "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        int loopUpperBound = startIndex + count;
        // A new default equality comparer is made on each call.
        EqualityComparer<T> equalityComparer = new EqualityComparer.Default<>();

        for (int i = startIndex; i < loopUpperBound; i++)
        {
            if (equalityComparer.equalsT(sourceArray[i], value))
            {
                return i;
            }
        }

        // A miss returns plain -1, which is the same as lower bound minus one.
        return -1;
    }

    public static int lastIndexOfValue(ArrayFactory sourceArray, Object value)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // An empty array returns -1 without checking anything else.
        if (sourceArray.getLength() == 0)
        {
            return sourceArray.getDimensionRank(0) - 1;
        }
        else
        {
            // Otherwise the search starts at the last element and runs backwards.
            return lastIndexOfValue(sourceArray, value, sourceArray.getLength() - 1);
        }
    }

    public static int lastIndexOfValue(ArrayFactory sourceArray, Object value, int startIndex)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }
        // The count covers everything from startIndex back to the lower bound. For example, start
        // 3 gives count 4, which scans positions 3, 2, 1 and 0.
        return lastIndexOfValue(sourceArray, value, startIndex, startIndex - sourceArray.getDimensionRank(0) + 1);
    }

    /**
     * Backward linear search from startIndex over count elements, returning the highest matching
     * position or -1.
     */
    public static int lastIndexOfValue(ArrayFactory sourceArray, Object value, int startIndex, int count)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        if (sourceArray.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        int lowerBound = sourceArray.getDimensionRank(0);

        // The emptiness check comes before the startIndex check, so an empty array returns -1 for
        // any startIndex.
        if (sourceArray.getLength() == 0)
        {
            return lowerBound - 1;
        }

        if (startIndex < lowerBound || startIndex > sourceArray.getUpperBound(0))
        {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        // The window must not reach below the lower bound. Start 2 with count 4 fails because 2 -
        // 4 + 1 = -1.
        if (count < 0 || (startIndex - count + 1) < lowerBound)
        {
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        }

        // The loop runs from startIndex down to startIndex - count + 1 inclusive, so the highest
        // match wins.
        for (int i = startIndex; i >= startIndex - count + 1; i--)
        {
            if (ObjectUtils.valuesEqual(sourceArray.getElement(i), value))
            {
                return i;
            }
        }

        return lowerBound - 1;
    }

    public static <T> int lastIndexOfValue(T[] sourceArray, T value)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // An empty array returns -1 here. The four-argument overload would reject it, because the
        // empty array's upper bound is -1.
        if (sourceArray.length == 0)
        {
            return -1;
        }

        return lastIndexOfValue(sourceArray, value, sourceArray.length - 1);
    }

    public static <T> int lastIndexOfValue(T[] sourceArray, T value, int startIndex)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // The count startIndex + 1 makes the search reach position 0.
        return lastIndexOfValue(sourceArray, value, startIndex, startIndex + 1);
    }

    public static <T> int lastIndexOfValue(T[] sourceArray, T value, int startIndex, int count)
    {
        if (sourceArray == null)
        {
            throw new ArgumentNullException("array");
        }

        // The array is wrapped only to read its bounds, which are 0 and length - 1.
        if (startIndex < wrap(sourceArray).getDimensionRank(0) || startIndex > wrap(sourceArray).getUpperBound(0))
        {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }

        if (count < 0 || (startIndex - count + 1) < wrap(sourceArray).getDimensionRank(0))
        {
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        }

        EqualityComparer<T> equalityComparer = new EqualityComparer.Default<>();

        // Scans backwards, so the first hit is the last occurrence in the window.
        for (int i = startIndex; i >= (startIndex - count + 1); i--)
        {
            if (equalityComparer.equalsT(sourceArray[i], value))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Strategy for exchanging two elements, chosen once per array by createSwapper.
     */
    interface ElementSwapper
    {
        void swap(int index1, int index2);
    }

    /**
     * Arrays backed by Object[] swap their slots directly. Primitive arrays swap through the
     * wrapper's boxed get and set.
     */
    static ElementSwapper createSwapper(final ArrayFactory array)
    {
        if (ArrayFactory.unwrap(array) instanceof Object[])
        {
            return new ElementSwapper()
            {
                @Override
                public void swap(int index1, int index2)
                {
                    array.swapElements(index1, index2);
                }
            };
        }
        else
        {
            return new ElementSwapper()
            {
                @Override
                public void swap(int index1, int index2)
                {
                    array.swapViaCopy(index1, index2);
                }
            };
        }
    }

    /**
     * Swaps two slots of the backing Object[] without type checks. It is reached only from the
     * Object[] branch of createSwapper.
     */
    private void swapElements(int left, int right)
    {
        Object backing = ArrayFactory.unwrap(this);
        Object[] arr = (backing instanceof Object[]) ? (Object[]) backing : null;
        Object t = arr[left];
        arr[left] = arr[right];
        arr[right] = t;
    }

    /**
     * Saves the left value before overwriting it, then writes it to the right. Without the saved
     * copy both slots would end up holding the right value.
     */
    private void swapViaCopy(int left, int right)
    {
        Object v = this.getElement(left);
        // getElementOrThrow checks that the right index is within bounds before it is read.
        this.setElement(this.getElementOrThrow(right), left);
        this.setElement(v, right);
    }

    public static void reverse(ArrayFactory array)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // Reverses the whole first dimension.
        reverseRange(array, array.getDimensionRank(0), array.getDimensionLength(0));
    }

    /**
     * Reverses length elements in place starting at index, for rank-1 arrays only.
     */
    public static void reverseRange(ArrayFactory array, int index, int length)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (array.getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        if (index < array.getDimensionRank(0) || length < 0)
        {
            throw new ArgumentOutOfRangeException((index < 0) ? "index" : "length", "Non-negative number required.");
        }
        // The range must end at or before the upper bound. With 6 elements, index 2 and length 3
        // pass because 2 > 5 + 1 - 3 = 3 is false, and positions 2 to 4 are reversed.
        if (index > array.getUpperBound(0) + 1 - length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        int left = index;
        int right = index + length - 1;

        Object backing = ArrayFactory.unwrap(array);
        Object[] arr = (backing instanceof Object[]) ? (Object[]) backing : null;

        // Object[] backing arrays are reversed by swapping slots directly, which avoids going
        // through the swapper or the wrapper.
        if (arr != null)
        {
            // The two pointers meet in the middle, so an odd middle element stays in place. For
            // example, positions 2 to 4 swap 2 with 4 and leave 3.
            while (left < right)
            {
                Object t = arr[left];
                arr[left++] = arr[right];
                arr[right--] = t;
            }
            return;
        }

        // Reached only for non-Object[] backing arrays, for which createSwapper returns the
        // get-and-set swapper.
        ElementSwapper swapper = createSwapper(array);
        while (left < right)
        {
            swapper.swap(left++, right--);
        }
    }

    /**
     * Fills a newly allocated array with its element type's default value. It is run by
     * createInternal right after allocation.
     */
    private void initializeElements()
    {
        Class elementType = this.getInfo().elementType;

        // Primitive arrays already hold Java's zero values, so they are left alone.
        if (elementType.isPrimitive())
        {
            return;
        }

        // The enumerator covers every element, including all of a multi-dimensional array in flat
        // order.
        WritableEnumerator enumerator = this.createEnumerator(0, getLength());

        Object defaultValue = TypeHelper.defaultValue(elementType);

        // A null default leaves the reference slots as the null that Java allocated.
        if (defaultValue != null)
        {
            // Element types that resolveWrapper maps share one default instance across every slot.
            if (ArgumentValidator.resolveWrapper(elementType) != null)
            {
                while (enumerator.hasNext())
                {
                    enumerator.setCurrent(defaultValue);
                }
            }
            else
            {
                // For other types, the first slot takes the instance already computed, and each
                // later slot gets its own TypeHelper.defaultValue call, so no two slots share one
                // default object.
                if (enumerator.hasNext())
                {
                    enumerator.setCurrent(defaultValue);
                }

                while (enumerator.hasNext())
                {
                    enumerator.setCurrent(TypeHelper.defaultValue(elementType));
                }
            }
        }
    }

    public void noOp()
    {

    }

    @Override
    public boolean isSynchronized()
    {
        return true;
    }

    @Override
    public boolean isFixedSize()
    {
        return true;
    }

    @Override
    public Object getValue(int index)
    {
        // Flat index from 0 to getLength() - 1. The range is checked before the rank, so an
        // out-of-range index on a multi-dimensional array throws ArgumentOutOfRangeException,
        // while an in-range one throws ArgumentException.
        if (index < this.getLength() && index >= 0)
        {
            if (getRank() > 1)
            {
                throw new ArgumentException("Only single dimension arrays are supported.");
            }

            return getElement(index);
        }

        throw new ArgumentOutOfRangeException("index");
    }

    @Override
    public void setValue(int index, Object value)
    {
        // Same order of checks as getValue. The write then goes through setElement's widening and
        // type checks.
        if (index < this.getLength() && index >= 0)
        {
            if (getRank() > 1)
            {
                throw new ArgumentException("Only single dimension arrays are supported.");
            }

            setElement(value, index);
        }
        else
        {
            throw new ArgumentOutOfRangeException("index");
        }
    }

    /**
     * Arrays have a fixed size, so this method and the three after it always throw
     * NotSupportedException.
     */
    @Override
    public int addItem2(Object value)
    {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeItem2(Object value)
    {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void insertItem2(int index, Object value)
    {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void removeAt2(int index)
    {
        throw new NotSupportedException("Collection was of a fixed size.");
    }

    @Override
    public void clear()
    {
        // Resets every element to the element type's default.
        clearRange(this, getDimensionRank(0), getLength());
    }

    @Override
    public boolean contains(Object value)
    {
        // Only rank-1 arrays can be searched.
        if (getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        int count = this.getLength();

        for (int i = 0; i < count; i++)
        {
            // Equality uses ObjectUtils.valuesEqual, so a null value matches a null element.
            if (ObjectUtils.valuesEqual(getElement(i), value))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int indexOf(Object value)
    {
        if (getRank() > 1)
        {
            throw new RankException("Only single dimension arrays are supported.");
        }

        int count = this.getLength();

        for (int i = 0; i < count; i++)
        {
            if (ObjectUtils.valuesEqual(getElement(i), value))
            {
                // Returns the position in lower-bound terms, which is the plain position because
                // the lower bound is 0.
                return (i + getDimensionRank(0));
            }
        }

        // A miss returns -1.
        return getDimensionRank(0) - 1;
    }

    @Override
    public int size()
    {
        return this.getLength();
    }

    @Override
    public boolean isReadOnly2()
    {
        return false;
    }

    @Override
    public Object getSyncRoot()
    {
        // The backing array itself serves as the lock object.
        return this.getArray();
    }

    @Override
    public IEnumerator iterator()
    {
        // The enumerator covers all elements and can write through setCurrent.
        return this.createEnumerator(0, this.getLength());
    }

    public static <TInput, TOutput> TOutput[] convertAll(Class<TOutput> outputClass, TInput[] array, FunctionDelegate<TInput, TOutput> converter)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (converter == null)
        {
            throw new ArgumentNullException("converter");
        }
        // The output array has the same length as the input, with outputClass as its component
        // type.
        Object[] output = (Object[]) TypeHelper.newArray(outputClass, new int[] { array.length });

        for (int i = 0; i < array.length; i++)
        {
            // Elements are converted in index order, one converter call each.
            output[i] = converter.invoke(array[i]);
        }
        return (TOutput[]) output;
    }

    public static <TInput, TOutput> TOutput[] convertAll(Class<TOutput> outputClass, ArrayFactory array, FunctionDelegate<TInput, TOutput> converter)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        if (converter == null)
        {
            throw new ArgumentNullException("converter");
        }
        // Reads go through getValue, so a multi-dimensional wrapper throws on the first element.
        Object[] output = (Object[]) TypeHelper.newArray(outputClass, new int[] { array.size() });

        for (int i = 0; i < array.size(); i++)
        {
            output[i] = converter.invoke((TInput) array.getValue(i));
        }

        return (TOutput[]) output;
    }

    public static <T> boolean exists(T[] array, Predicate<T> predicate)
    {
        // The array itself is null-checked later, in findIndex.
        if (predicate == null)
        {
            throw new ArgumentNullException("array");
        }
        else
        {
            // Any index other than -1 means at least one element matched.
            return (findIndex(array, predicate) != -1);
        }
    }

    public static <T> boolean exists(ArrayFactory array, Predicate<T> predicate)
    {
        if (predicate == null)
        {
            throw new ArgumentNullException("array");
        }
        else
        {
            return (findIndex(array, predicate) != -1);
        }
    }

    public static <T> T[] findAll(Class<T> outputClass, T[] array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Matches are gathered in a List first, because their count is unknown until the scan
        // ends.
        List<T> list = new List<T>();

        for (int i = 0; i < array.length; i++)
        {
            if (predicate.invoke(array[i]))
            {
                list.addItem(array[i]);
            }
        }

        // The result array is sized exactly to the number of matches and keeps their input order.
        Object[] output = (Object[]) TypeHelper.newArray(outputClass, new int[] { list.size() });

        for (int i = 0; i < list.size(); i++)
        {
            output[i] = list.get_Item(i);
        }
        return (T[]) output;
    }

    public static <T> T[] findAll(Class<T> outputClass, ArrayFactory array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        List<T> list = new List<T>();

        // Elements are read through getValue, so only rank-1 wrappers can be scanned.
        for (int i = 0; i < array.size(); i++)
        {
            Object x = array.getValue(i);

            if (predicate.invoke((T) x))
            {
                list.addItem((T) x);
            }
        }

        Object[] output = (Object[]) TypeHelper.newArray(outputClass, new int[] { list.size() });

        for (int i = 0; i < list.size(); i++)
        {
            output[i] = list.get_Item(i);
        }
        return (T[]) output;
    }

    public static <T> T find(Class<T> outputClass, T[] array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Returns the first match in index order.
        for (int i = 0; i < array.length; i++)
        {
            if (predicate.invoke(array[i]))
            {
                return array[i];
            }
        }

        // With no match, the default for outputClass is returned. A matching element equal to that
        // default looks the same as no match.
        return (T) TypeHelper.defaultValue(outputClass);
    }

    public static <T> T find(Class<T> outputClass, ArrayFactory array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Same first-match search as above, reading through getValue.
        for (int i = 0; i < array.size(); i++)
        {
            Object x = array.getValue(i);

            if (predicate.invoke((T) x))
            {
                return (T) x;
            }
        }

        return (T) TypeHelper.defaultValue(outputClass);
    }

    public static <T> int findIndex(T[] array, Predicate<T> predicate)
    {
        // Searches the whole array from position 0.
        return findIndex(array, 0, array.length, predicate);
    }

    public static <T> int findIndex(T[] array, int startIndex, Predicate<T> predicate)
    {
        // Searches from startIndex to the end.
        return findIndex(array, startIndex, array.length - startIndex, predicate);
    }

    public static <T> int findIndex(T[] array, int startIndex, int count, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // startIndex may equal the length. For 5 elements, start 5 with count 0 is accepted and
        // returns -1.
        if (startIndex < 0 || startIndex > array.length)
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        // The window must end within the array. For 5 elements, start 3 with count 3 fails because
        // 3 > 5 - 3 = 2.
        if (count < 0 || startIndex > array.length - count)
        {
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // end is exclusive, so the loop visits startIndex to startIndex + count - 1.
        int end = startIndex + count;
        for (int i = startIndex; i < end; i++)
        {
            if (predicate.invoke(array[i]))
            {
                return i;
            }
        }
        return -1;
    }

    public static <T> int findIndex(ArrayFactory array, Predicate<T> predicate)
    {
        // Searches the whole wrapper from position 0.
        return findIndex(array, 0, array.size(), predicate);
    }

    public static <T> int findIndex(ArrayFactory array, int startIndex, Predicate<T> predicate)
    {
        return findIndex(array, startIndex, array.size()- startIndex, predicate);
    }

    /**
     * Same checks as the T[] form, using size() and reading through getValue.
     */
    public static <T> int findIndex(ArrayFactory array, int startIndex, int count, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (startIndex < 0 || startIndex > array.size())
        {
            throw new ArgumentOutOfRangeException("startIndex");
        }

        if (count < 0 || startIndex > array.size() - count)
        {
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        int end = startIndex + count;
        for (int i = startIndex; i < end; i++)
        {
            if (predicate.invoke((T) array.getValue(i)))
            {
                return i;
            }
        }
        return -1;
    }

    public static <T> T findLast(Class<T> outputClass, T[] array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Scans from the end, so the last match wins. With no match the default for outputClass is
        // returned.
        for (int i = array.length - 1; i >= 0; i--)
        {
            if (predicate.invoke(array[i]))
            {
                return array[i];
            }
        }
        return (T) TypeHelper.defaultValue(outputClass);
    }

    public static <T> T findLast(Class<T> outputClass, ArrayFactory array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Same backward scan as above, reading through getValue.
        for (int i = array.size() - 1; i >= 0; i--)
        {
            Object x = array.getValue(i);

            if (predicate.invoke((T) x))
            {
                return (T) x;
            }
        }

        return (T) TypeHelper.defaultValue(outputClass);
    }

    public static <T> int findLastIndex(T[] array, Predicate<T> predicate)
    {
        // Searches the whole array from its last element. For an empty array that start is -1,
        // which the checks below accept.
        return findLastIndex(array, array.length - 1, predicate);
    }

    public static <T> int findLastIndex(T[] array, int startIndex, Predicate<T> predicate)
    {
        // The count startIndex + 1 makes the search run down to position 0.
        return findLastIndex(array, startIndex, startIndex + 1, predicate);
    }

    public static <T> int findLastIndex(T[] array, int startIndex, int count, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // An empty array accepts only startIndex -1. Together with count 0 this gives an empty
        // scan and -1.
        if (array.length == 0)
        {
            if (startIndex != -1)
            {
                throw new ArgumentOutOfRangeException("startIndex");
            }
        }
        else
        {
            if (startIndex < 0 || startIndex >= array.length)
            {
                throw new ArgumentOutOfRangeException("startIndex");
            }
        }

        // The window must not go below position 0. Start 2 with count 4 fails because 2 - 4 + 1 =
        // -1.
        if (count < 0 || startIndex - count + 1 < 0)
        {
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }

        // end is exclusive. For example, start 4 with count 3 visits 4, 3 and 2.
        int end = startIndex - count;
        for (int i = startIndex; i > end; i--)
        {
            if (predicate.invoke(array[i]))
            {
                return i;
            }
        }
        return -1;
    }

    public static <T> int findLastIndex(ArrayFactory array, Predicate<T> predicate)
    {
        // Searches the whole wrapper from its last element.
        return findLastIndex(array, array.size() - 1, predicate);
    }

    public static <T> int findLastIndex(ArrayFactory array, int startIndex, Predicate<T> predicate)
    {
        return findLastIndex(array, startIndex, startIndex + 1, predicate);
    }

    /**
     * Same rules as the T[] form, using size() and reading through getValue.
     */
    public static <T> int findLastIndex(ArrayFactory array, int startIndex, int count, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        if (array.size() == 0)
        {
            if (startIndex != -1)
            {
                throw new ArgumentOutOfRangeException("startIndex");
            }
        }
        else
        {
            if (startIndex < 0 || startIndex >= array.size())
            {
                throw new ArgumentOutOfRangeException("startIndex");
            }
        }

        if (count < 0 || startIndex - count + 1 < 0)
        {
            throw new ArgumentOutOfRangeException("count", "index and count exceed length of list");
        }

        int end = startIndex - count;
        for (int i = startIndex; i > end; i--)
        {
            if (predicate.invoke((T) array.getValue(i)))
            {
                return i;
            }
        }
        return -1;
    }

    public static <T> void forEach(T[] array, Action<T> action)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (action == null)
        {
            throw new ArgumentNullException("action");
        }

        // The action runs once per element, in index order.
        for (int i = 0; i < array.length; i++)
        {
            action.invoke(array[i]);
        }
    }

    public static <T> void forEach(ArrayFactory array, Action<T> action)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (action == null)
        {
            throw new ArgumentNullException("action");
        }

        // Elements are read through getValue, so only rank-1 wrappers can be used.
        for (int i = 0; i < array.size(); i++)
        {
            action.invoke((T) array.getValue(i));
        }
    }

    public static <T> boolean trueForAll(T[] array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        for (int i = 0; i < array.length; i++)
        {
            // Stops at the first failure. An empty array returns true.
            if (!predicate.invoke(array[i]))
            {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean trueForAll(ArrayFactory array, Predicate<T> predicate)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (predicate == null)
        {
            throw new ArgumentNullException("match");
        }

        // Same short-circuit as above. An empty wrapper returns true.
        for (int i = 0; i < array.size(); i++)
        {
            if (!predicate.invoke((T) array.getValue(i)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads one element through the accessor. Java's ArrayIndexOutOfBoundsException becomes
     * IndexOutOfRangeException with the cause kept, and other exceptions pass through.
     */
    private static Object readElement(ArrayAccessor arrayAccess, Object arr, int index)
    {
        try
        {
            return arrayAccess.getAt(arr, index);
        }
        catch (ArrayIndexOutOfBoundsException ex)
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array", ex);
        }
    }

    /**
     * Writes one element through the accessor. An out-of-bounds index becomes
     * ArgumentOutOfRangeException, which differs from the exception on reads, and an
     * ArrayStoreException becomes InvalidCastException.
     */
    private static void writeElement(ArrayAccessor arrayAccess, Object arr, int index, Object value)
    {
        try
        {
            arrayAccess.setAt(arr, index, value);
        }
        catch (ArrayIndexOutOfBoundsException ex)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes for the current Array", ex);
        }
        catch (ArrayStoreException ex)
        {
            throw new InvalidCastException(ex.getMessage());
        }
    }

    protected Object getElement(int index)
    {
        // The base version reads directly from the outermost array. Both subclasses override it
        // with their own index mapping.
        return readElement(getAccessor(), getArray(), index);
    }

    protected void setElement(Object value, int index)
    {
        // Both concrete subclasses override this method.
        throw new InvalidOperationException("Array was not a one-dimensional array.");
    }

    /**
     * Walks the nested arrays. Every index except the last picks a sub-array through the object
     * accessor, and the last reads with the element accessor. For indices [i, j, k] this reads
     * data[i][j] and then element k of it. The index count is checked by callers, not here.
     */
    protected Object getElementAt(int ... indices)
    {
        Object val = getArray();
        int lastRank = indices.length - 1;
        for (int rankI=0; rankI<lastRank; ++rankI) {
            val = readElement(ArrayAccessor.objectAccessor(), val, indices[rankI]);
        }
        return readElement(getAccessor(), val, indices[lastRank]);
    }

    protected void setElementAtIndices(Object value, int ... indices)
    {
        Class elementType = getInfo().elementType;
        // Null cannot be stored in a primitive slot, so it becomes that type's default.
        if (value == null && elementType.isPrimitive()) {
            value = TypeHelper.defaultValue(elementType);
        }

        // Values for primitive or wrapper element types must widen to the element type, so a value
        // that cannot, such as a double into an int array, is refused before anything is written.
        if (value != null && !ArgumentValidator.canWidenTo(value.getClass(), elementType)
                && (elementType.isPrimitive() || ArgumentValidator.resolveWrapper(elementType) != null))
        {
            throw new ArgumentException(
                    "Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
        }

        Object val = getArray();
        int lastRank = indices.length - 1;
        // The navigation reads happen outside the try, so a bad outer index raises
        // IndexOutOfRangeException, while a bad last index raises ArgumentOutOfRangeException from
        // writeElement.
        for (int rankI=0; rankI<lastRank; ++rankI) {
            val = readElement(ArrayAccessor.objectAccessor(), val, indices[rankI]);
        }
        try
        {
            writeElement(getAccessor(), val, indices[lastRank], value);
        }
        catch (ArgumentOutOfRangeException ex)
        {
            // Out-of-range errors from the write are rethrown unchanged, so they are not reported
            // as casts.
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other failure during the write is reported as InvalidCastException.
            throw new InvalidCastException("Cannot save value in this array");
        }
    }

    public Object getValueAt(int ... indices)
    {
        if (indices == null)
        {
            throw new ArgumentNullException("indices");
        }

        // Only the number of indices is checked here. Each index is range-checked when the nested
        // arrays are read.
        if (getRank() != indices.length)
        {
            throw new ArgumentException(
                    "The number of dimensions in the current Array is not equal to the number of elements in indices");
        }
        return getElementAt(indices);
    }

    public void setValueAtIndices(Object value, int ... indices)
    {
        if (indices == null)
        {
            throw new ArgumentNullException("indices");
        }

        // As in getValueAt, each index is left to the reads and the write.
        if (getRank() != indices.length)
        {
            throw new ArgumentException(
                    "The number of dimensions in the current Array is not equal to the number of elements in indices");
        }
        setElementAtIndices(value, indices);
    }

    public int getRank()
    {
        return getInfo().rank;
    }

    // the lower bound of every dimension is zero
    public int getDimensionRank(int dimension)
    {
        // The dimension is validated even though the result is always 0, so callers passing a bad
        // dimension still fail.
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return 0;
    }

    public static <T> ArrayFactory createFilled(Class<T> c, int length, ElementFactory<T> factory)
    {
        // Array.newInstance starts reference-type slots as null, and the loop below fills them.
        ArrayFactory arrayFactory = ArrayFactory.wrap(Array.newInstance(c, length));
        WritableEnumerator writableEnumerator = arrayFactory.createEnumerator(0, length);
        // Each next returns the current slot, and only null slots get factory.createDefault().
        // Primitive arrays never hold null, so the factory is never called for them.
        while (writableEnumerator.hasNext())
        {
            Object next = writableEnumerator.next();
            if (next == null)
            {
                // Each slot gets its own createDefault call, so slots do not share one instance.
                writableEnumerator.setCurrent(factory.createDefault());
            }
        }
        return arrayFactory;
    }

    /**
     * Creates an array of the element type with the given lengths, each element its type's default.
     */
    public static SystemArray createArray(RuntimeType elementType, int... lengths)
    {
        // The cast holds because create always returns an ArrayBase, which extends SystemArray.
        return (SystemArray) create(elementType, lengths);
    }

    public static ArrayFactory create(RuntimeType elementType, int length)
    {
        // This overload and the next two put their lengths into an int[] and use the varargs form.
        return create(elementType, new int[] { length });
    }

    public static ArrayFactory create(RuntimeType elementType, int length1, int length2)
    {
        return create(elementType, new int[] { length1, length2 });
    }

    public static ArrayFactory create(RuntimeType elementType, int length1, int length2, int length3)
    {
        return create(elementType, new int[] { length1, length2, length3 });
    }

    /**
     * Validates the element type and the lengths, then allocates through createInternal without
     * lower bounds.
     */
    public static ArrayFactory create(RuntimeType elementType, int ... lengths)
    {
        if (elementType == null)
        {
            throw new ArgumentNullException("elementType");
        }

        if (lengths == null)
        {
            throw new ArgumentNullException("lengths");
        }

        // More than 32 dimensions are refused with TypeLoadException.
        if (lengths.length > 32)
        {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        int[] lowerBounds = null;

        // void has no array type, so it is refused.
        if (elementType.hasSameJavaClass(TypeHelper.toRuntimeType(Void.TYPE)))
        {
            throw new NotSupportedException("Array type can not be void");
        }

        return createInternal(elementType, lengths, lowerBounds);
    }

    public static ArrayFactory create(RuntimeType elementType, int[] lengths, int[] lowerBounds)
    {
        if (elementType == null)
        {
            throw new ArgumentNullException("elementType");
        }

        if (lengths == null)
        {
            throw new ArgumentNullException("lengths");
        }

        if (lowerBounds == null)
        {
            throw new ArgumentNullException("lowerBounds");
        }

        if (elementType.hasSameJavaClass(TypeHelper.toRuntimeType(Void.TYPE)))
        {
            throw new NotSupportedException("Array type can not be void");
        }

        // Validates its arguments before delegating to createInternal.
        if (lengths.length < 1)
        {
            throw new ArgumentException("Must provide at least one rank.");
        }
        if (lengths.length != lowerBounds.length)
        {
            throw new ArgumentException("Number of lengths and lowerBounds must match.");
        }

        for (int i = 0; i < lowerBounds.length; i++)
        {
            if (lengths[i] < 0)
            {
                throw new ArgumentOutOfRangeException("lengths[" + i + "]", "Non-negative number required.");
            }
            // The long cast stops the sum from wrapping. A bound of Integer.MAX_VALUE - 10 with a
            // length of 20 would wrap to a negative int without it.
            if ((long) (lowerBounds[i]) + lengths[i] > Integer.MAX_VALUE)
            {
                throw new ArgumentOutOfRangeException("lengths", "Length + bound must not exceed Int32.MaxValue.");
            }
        }

        if (lengths.length > 32)
        {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        return createInternal(elementType, lengths, lowerBounds);
    }

    private static ArrayFactory createInternal(RuntimeType elementType, int[] lengths, int[] lowerBounds)
    {
        if (lowerBounds != null)
        {
            throw new NotImplementedException("Not implemented yet");
        }

        if (lengths == null)
        {
            throw new ArgumentNullException("lengths");
        }

        if (lengths.length < 1)
        {
            throw new ArgumentException("Arrays must contain >= 1 elements.");
        }

        if (lengths.length > 32)
        {
            throw new TypeLoadException("Array has too many dimensions.");
        }

        // Every length must be zero or more before anything is allocated.
        for (int i = 0; i < lengths.length; i++)
        {
            if (lengths[i] < 0)
            {
                throw new ArgumentOutOfRangeException("lengths[" + i + ']', "Non-negative number required.");
            }
        }

        // Counts how many array levels the element type itself has. For an element type of int[]
        // this is 1, and for String it is 0.
        int ndims = 0;
        Class c = elementType.getJavaClass();
        for (Class tempClass = c.getComponentType(); tempClass != null; tempClass = tempClass.getComponentType())
        {
            ndims++;
        }

        Object javaArray = null;

        if (lengths.length > 1)
        {
            // The multi-length Array.newInstance builds a fully allocated rectangular nesting. For
            // lengths {3, 4}, every row exists and has 4 slots.
            javaArray = Array.newInstance(c, lengths);
        }
        else
        {
            javaArray = Array.newInstance(c, lengths[0]);
        }

        // An element type that is itself an array makes hasLowerBounds true. ArrayInfo then stops
        // after lengths.length levels and accepts null sub-arrays. For example, int[] elements
        // with length 3 become a rank-1 array of three null int[] rows.
        ArrayFactory arrayFactory = wrap(javaArray, lengths.length, ndims > 0);
        // Fills reference-typed slots with defaults, so the new array is ready to use.
        arrayFactory.initializeElements();

        return arrayFactory;
    }

    private static int countLeadingBrackets(String name)
    {
        int ndims = 0;
        if (name.charAt(0) == '[')
        {
            int i = 1;
            while (name.charAt(i) == '[')
            {
                i++;
            }
            ndims = i;
        }

        return ndims;
    }

    /**
     * Replaces array[0] with a new array of newSize elements, keeping existing elements from the
     * front of the old array. The caller reads the result back from array[0].
     */
    public static <T> void resize(T[][] array, int newSize)
    {
        if (newSize < 0)
        {
            throw new ArgumentOutOfRangeException("Non-negative number required.");
        }

        // A null current array just receives a fresh array of newSize default-filled elements.
        if (array[0] == null)
        {
            array[0] = (T[]) (Object[]) unwrap(create(TypeHelper.toRuntimeType(array.getClass().getComponentType().getComponentType()), newSize));
            return;
        }
        int oldLength = array[0].length;
        // Same size leaves the existing array in place, so its identity is kept.
        if (oldLength == newSize)
        {
            return;
        }

        // ndims is at least 1 here because array[0] is itself an array, so the wrap below takes
        // exactly one level.
        int ndims = 0;
        Class c = array[0].getClass();
        for (Class tempClass = c.getComponentType(); tempClass != null; tempClass = tempClass.getComponentType())
        {
            ndims++;
        }

        // The new array is filled with defaults, so slots beyond the copied elements keep those
        // defaults.
        ArrayFactory newArray = create(TypeHelper.toRuntimeType(c.getComponentType()), newSize);
        if (oldLength != 0)
        {
            // The number of elements copied is computed by MathUtil.difference from the new and
            // old lengths.
            tryFastCopy(wrap(array[0], 1, ndims > 0), 0, newArray, 0, MathUtil.difference(newSize, oldLength));
        }

        array[0] = (T[]) (Object[]) unwrap(newArray);
    }

    public int getLength()
    {
        // The total number of elements across all dimensions, narrowed to int. For a 3 by 4 array
        // this is 12.
        return (int) getInfo().totalLength;
    }

    public long getLongLength()
    {
        return getInfo().totalLength;
    }

    /**
     * Rank-1 read of the position index, with the range checked against 0 and the upper bound
     * before reading.
     */
    public Object getElementOrThrow(int index)
    {
        if (getRank() != 1)
        {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }

        // Valid indices run from 0 to getUpperBound(0), which is length - 1.
        if ((index < getDimensionRank(0)) || (index > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }

        return getElement(index);
    }

    /**
     * Checks the rank, then each index in order, naming the first index that is out of range, and
     * then reads through getElementAt.
     */
    public Object getValueAt2(int index1, int index2)
    {
        if (getRank() != 2)
        {
            throw new ArgumentException("The current Array does not have exactly two dimensions.");
        }
        else if ((index1 < getDimensionRank(0)) || (index1 > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index2 < getDimensionRank(1)) || (index2 > getUpperBound(1)))
        {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }

        return getElementAt(new int[] { index1, index2 });
    }

    /**
     * Same pattern as getValueAt2, for exactly three dimensions.
     */
    public Object getValueAt3(int index1, int index2, int index3)
    {
        if (getRank() != 3)
        {
            throw new ArgumentException("The current Array does not have exactly three dimensions.");
        }
        else if ((index1 < getDimensionRank(0)) || (index1 > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index2 < getDimensionRank(1)) || (index2 > getUpperBound(1)))
        {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index3 < getDimensionRank(2)) || (index3 > getUpperBound(2)))
        {
            throw new IndexOutOfRangeException("Index3 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }

        return getElementAt(new int[] { index1, index2, index3 });
    }

    public Object getValueAtLong(long index)
    {
        // Long index overloads check that the value fits 0 through Integer.MAX_VALUE, then
        // delegate to the checked int form.
        if (index < 0 || index > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        return getElementOrThrow((int) index);
    }

    public Object getValueAt2Long(long index1, long index2)
    {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index2 < 0 || index2 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        return getValueAt2((int) index1, (int) index2);
    }

    public Object getValueAt3Long(long index1, long index2, long index3)
    {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index2 < 0 || index2 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index3 < 0 || index3 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index3", "Value must be >= 0 and <= Int32.MaxValue.");
        }

        return getValueAt3((int) index1, (int) index2, (int) index3);
    }

    /**
     * Rank-1 checked write. The index is converted from lower-bound terms to a position before
     * setElement.
     */
    public void setElementOrThrow(Object value, int index)
    {
        if (getRank() != 1)
        {
            throw new ArgumentException("Array was not a one-dimensional array.");
        }

        if ((index < getDimensionRank(0)) || (index > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("index is outside the range of valid indexes for the current Array");
        }

        setElement(value, index - getDimensionRank(0));
    }

    /**
     * Checks the rank and both indices, naming the first one out of range, before writing.
     */
    public void setValueAt2(Object value, int index1, int index2)
    {
        if (getRank() != 2)
        {
            throw new ArgumentException("The current Array does not have exactly two dimensions.");
        }
        else if ((index1 < getDimensionRank(0)) || (index1 > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index2 < getDimensionRank(1)) || (index2 > getUpperBound(1)))
        {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }

        setElementAtIndices(value, new int[] { index1, index2 });
    }

    /**
     * Same pattern for exactly three dimensions.
     */
    public void setValueAt3(Object value, int index1, int index2, int index3)
    {
        if (getRank() != 3)
        {
            throw new ArgumentException("The current Array does not have exactly three dimensions.");
        }
        else if ((index1 < getDimensionRank(0)) || (index1 > getUpperBound(0)))
        {
            throw new IndexOutOfRangeException("Index1 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index2 < getDimensionRank(1)) || (index2 > getUpperBound(1)))
        {
            throw new IndexOutOfRangeException("Index2 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }
        else if ((index3 < getDimensionRank(2)) || (index3 > getUpperBound(2)))
        {
            throw new IndexOutOfRangeException("Index3 is outside the range of valid indexes for the corresponding dimension of the current Array");
        }

        setElementAtIndices(value, new int[] { index1, index2, index3 });
    }

    public void setElementAt(Object value, long index)
    {
        if (index < 0 || index > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        setElementOrThrow(value, (int) index);
    }

    /**
     * Goes through setValueAtIndices, which checks only the number of indices. Each index is
     * range-checked when the nested arrays are read and written.
     */
    public void setValueAt2Long(Object value, long index1, long index2)
    {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index2 < 0 || index2 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        setValueAtIndices(value, new int[] { (int) index1, (int) index2 });
    }

    public void setValueAt3Long(Object value, long index1, long index2, long index3)
    {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index1", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index2 < 0 || index2 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index2", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        else if (index3 < 0 || index3 > Integer.MAX_VALUE)
        {
            throw new ArgumentOutOfRangeException("index3", "Value must be >= 0 and <= Int32.MaxValue.");
        }
        setValueAtIndices(value, new int[] { (int) index1, (int) index2, (int) index3 });
    }

    /**
     * ArrayInfo stores length - 1 for each dimension, so this is the last valid index. For a 3 by
     * 4 array, getUpperBound(1) is 3. It is -1 for a zero-length dimension, and for any dimension
     * after one.
     */
    public int getUpperBound(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return getInfo().dimensionLengths[dimension];
    }

    /**
     * Adds one to the stored upper bound. For a 3 by 4 array, getDimensionLength(1) is 4.
     * Dimensions after a zero-length one were never measured, so they report 0.
     */
    public int getDimensionLength(int dimension)
    {
        if (dimension < 0)
        {
            throw new IndexOutOfRangeException("dimension is less than zero");
        }

        if (dimension >= getRank())
        {
            throw new IndexOutOfRangeException("dimension is equal to or greater than Rank");
        }
        return getInfo().dimensionLengths[dimension] + 1;
    }

    public static void sort(ArrayFactory array)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // Sorts the whole wrapper with no items and the default comparer.
        sort(array, (ArrayFactory) null, array.getDimensionRank(0), array.getLength(), (Comparator) null);
    }

    public static <T> void sort(T[] array)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // The start comes from the wrapper's lower bound, which is 0.
        sort(array, wrap(array).getDimensionRank(0), array.length, (Comparator<T>) null);
    }

    public static <T> void sort(T[] array, Comparator<T> comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        sort(array, 0, array.length, comparer);
    }

    public static <T> void sort(T[] array, ComparisonDelegate<T> comparison)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        if (comparison == null)
        {
            throw new ArgumentNullException("comparison");
        }
        // The delegate is adapted into a Comparator through ComparisonComparer.
        sort(array, new ComparisonComparer<>(comparison));
    }

    public static void sort(ArrayFactory keys, ArrayFactory items)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        // Sorts the whole of keys and moves each item with its key. Items may be null, in which
        // case only the keys are sorted.
        sort(keys, items, keys.getDimensionRank(0), keys.getLength(), (Comparator) null);
    }

    public static void sort(ArrayFactory array, Comparator comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        sort(array, (ArrayFactory) null, array.getDimensionRank(0), array.getLength(), comparer);
    }

    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }

        sort(keys, items, 0, keys.length, (Comparator<TKey>) null);
    }

    public static <T> void sort(T[] array, int index, int length)
    {
        sort(array, index, length, (Comparator<T>) null);
    }

    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, Comparator<TKey> comparer)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }

        sort(keys, items, 0, keys.length, comparer);
    }

    public static void sort(ArrayFactory keys, ArrayFactory items, Comparator comparer)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        sort(keys, items, keys.getDimensionRank(0), keys.getLength(), comparer);
    }

    public static void sort(ArrayFactory array, int index, int length)
    {
        // Range forms of the wrapper sort. They check indices in lower-bound terms in the
        // five-argument overload.
        sort(array, (ArrayFactory) null, index, length, (Comparator) null);
    }

    public static void sort(ArrayFactory array, int index, int length, Comparator comparer)
    {
        sort(array, (ArrayFactory) null, index, length, comparer);
    }

    public static <T> void sort(T[] array, int index, int length, Comparator<T> comparer)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }

        // A negative length is reported before a negative index when both apply.
        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }

        // The range must fit. For 5 elements, index 3 with length 3 fails because 5 - 3 < 3.
        if ((array.length - index) < length)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // A range of fewer than two elements is already sorted and is left untouched.
        if (length > 1)
        {
            if (comparer == null || comparer == (Comparator<T>) DefaultComparer.instance())
            {
                // Both branches pass null items, so only the array itself is reordered.
                sort(array, (Object[]) null, index, length, (Comparator) DefaultComparer.instance());
            }
            else
            {
                sort(array, (Object[]) null, index, length, comparer);
            }
        }
    }

    public static void sort(ArrayFactory keys, ArrayFactory items, int index, int length)
    {
        sort(keys, items, index, length, (Comparator) null);
    }

    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, int index, int length)
    {
        sort(keys, items, index, length, (Comparator<TKey>) null);
    }

    /**
     * Sorts keys[index] through keys[index + length - 1] and moves each matching item with its
     * key.
     */
    public static <TKey, TValue> void sort(TKey[] keys, TValue[] items, int index, int length, Comparator<TKey> comparer)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }

        if ((index < 0) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }

        // Items must be long enough for the same range. When items is null, only the keys are
        // checked.
        if ((keys.length - index) < length || (items != null && (index > (items.length - length))))
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (comparer == null)
        {
            comparer = DefaultComparer.instance();
        }

        if (length > 1)
        {
            if (comparer == null || comparer == (Comparator<TKey>) DefaultComparer.instance())
            {
                // Both branches call quickSort with the whole range as inclusive bounds.
                quickSort(keys, items, index, index + length - 1, DefaultComparer.instance());
            }
            else
            {
                quickSort(keys, items, index, index + length - 1, comparer);
            }
        }

    }

    /**
     * Recursive Hoare-style quicksort over keys[low..high] inclusive, with the middle key's value
     * as pivot. The two scans stop at elements on the wrong side, those are swapped, and the
     * halves are sorted recursively. Sorting [3, 1, 2] picks pivot 1 and swaps to [1, 3, 2]. It
     * then sorts [3, 2] into [1, 2, 3].
     */
    private static <TKey, TValue> void quickSort(TKey[] keys, TValue[] items, int low, int high, Comparator<TKey> comparer)
    {

        int i, j;
        Object x, t;
        i = low;
        j = high;
        // The pivot value is copied out, so swaps that move its slot do not change what is
        // compared against.
        x = keys[(i + j) / 2];

        do
        {
            // Each scan stops at the pivot value itself at the latest, which keeps i and j inside
            // the range.
            while (comparer.compare(keys[i], (TKey) x) < 0)
            {
                i++;
            }
            while (comparer.compare(keys[j], (TKey) x) > 0)
            {
                j--;
            }
            if (i <= j)
            {
                t = keys[i];

                keys[i] = keys[j];
                keys[j] = (TKey) t;

                // Items follow every key swap, so each pair stays together.
                if (items != null)
                {
                    t = items[i];
                    items[i] = items[j];
                    items[j] = (TValue) t;
                }

                i++;
                j--;
            }
        }
        while (i < j);
        if (i >= j)
        {
            if (low < j)
            {
                quickSort(keys, items, low, j, comparer);
            }
            if (i < high)
            {
                quickSort(keys, items, i, high, comparer);
            }
        }

    }

    public static void sort(ArrayFactory keys, ArrayFactory items, int index, int length, Comparator comparer)
    {
        if (keys == null)
        {
            throw new ArgumentNullException("keys");
        }
        // Both arrays must be rank 1, and items must share the keys' lower bound.
        if ((keys.getRank() != 1) || ((items != null) && (items.getRank() != 1)))
        {
            throw new RankException("Only single dimension arrays are supported");
        }

        if ((items != null) && (keys.getDimensionRank(0) != items.getDimensionRank(0)))
        {
            throw new ArgumentException("Lower bounds must match");
        }

        if ((index < keys.getDimensionRank(0)) || (length < 0))
        {
            throw new ArgumentOutOfRangeException((length < 0) ? "length" : "index", "Non-negative number required");
        }

        // The range is checked in lower-bound terms against both arrays. For 5 keys, index 3 with
        // length 3 fails because 5 - 3 < 3.
        if ((keys.getLength() - (index - keys.getDimensionRank(0))) < length
                || (items != null && ((index - items.getDimensionRank(0)) > (items.getLength() - length))))
        {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (length > 1)
        {
            Object backingStore = ArrayFactory.unwrap(keys);
            Object backingItems = items != null ? ArrayFactory.unwrap(items) : null;

            // The fast path works on raw Object[] slots. It is taken only when keys are backed by
            // Object[] and items are absent or also Object[].
            Object[] keysObj = (backingStore instanceof Object[]) ? (Object[]) backingStore : null;
            Object[] itemsObj = null;

            if (keysObj != null)
            {
                itemsObj = (backingItems instanceof Object[]) ? (Object[]) backingItems : null;
            }

            if (comparer == null)
            {
                comparer = DefaultComparer.instance();
            }

            if ((keysObj != null) && ((items == null) || (itemsObj != null)))
            {
                quickSort(keysObj, itemsObj, comparer, index, index + length - 1);
            }
            else
            {
                // Primitive or mixed backings are sorted through the wrapper's checked get and
                // set, which box each element.
                quickSort(keys, items, comparer, index, index + (length - 1));
            }
        }
    }

    /**
     * Shifting the difference avoids the overflow that left + right could cause. For example, 4
     * and 9 give 4 + 2 = 6.
     */
    private static int midpoint(int left, int right)
    {
        return left + ((right - left) >> 1);
    }

    /**
     * One step of median-of-three. The keys at left and right are swapped when left is greater,
     * and items move with them. A failing comparison becomes ArgumentOutOfRangeException or
     * InvalidOperationException.
     */
    private static void swapIfGreater(Object[] keys, Object[] items, Comparator comparer, int left, int right)
    {
        try
        {
            if (left != right && comparer.compare(keys[left], keys[right]) > 0)
            {
                Object key = keys[left];
                keys[left] = keys[right];
                keys[right] = key;

                if (items != null)
                {
                    Object value = items[left];
                    items[left] = items[right];
                    items[right] = value;
                }
            }
        }
        catch (IndexOutOfRangeException ex)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
        }
        catch (com.aspose.drawing.internal.Exceptions.Exception ex)
        {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
        }
    }

    /**
     * Same step as above, done through the wrapper's checked element access.
     */
    private static void swapIfGreater(ArrayFactory keys, ArrayFactory items, Comparator comparer, int left, int right)
    {
        try
        {
            if (left != right && comparer.compare(keys.getElementOrThrow(left), keys.getElementOrThrow(right)) > 0)
            {
                Object key = keys.getElementOrThrow(left);
                keys.setElementOrThrow(keys.getElementOrThrow(right), left);
                keys.setElementOrThrow(key, right);

                if (items != null)
                {
                    Object value = items.getElementOrThrow(left);
                    items.setElementOrThrow(items.getElementOrThrow(right), left);
                    items.setElementOrThrow(value, right);
                }
            }
        }
        catch (IndexOutOfRangeException ex)
        {
            throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
        }
        catch (com.aspose.drawing.internal.Exceptions.Exception ex)
        {
            throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
        }
    }

    /**
     * Iterative quicksort over Object[]. Median-of-three orders the keys at left, middle and
     * right, for example [5, _, 1, _, 3] becomes [1, _, 3, _, 5] with pivot 3, and then partitions
     * around the middle key. It recurses into the smaller side and loops over the larger one.
     */
    private static void quickSort(Object[] keys, Object[] items, Comparator comparer, int left, int right)
    {
        do
        {
            int i = left;
            int j = right;

            int middle = midpoint(i, j);

            swapIfGreater(keys, items, comparer, i, middle);
            swapIfGreater(keys, items, comparer, i, j);
            swapIfGreater(keys, items, comparer, middle, j);

            // After the three swaps the middle slot holds the median of the three keys, which
            // serves as the pivot.
            Object x = keys[middle];

            do
            {
                try
                {
                    while (comparer.compare(keys[i], x) < 0)
                    {
                        i++;
                    }

                    while (comparer.compare(x, keys[j]) < 0)
                    {
                        j--;
                    }
                }
                catch (IndexOutOfRangeException ex)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
                }
                catch (com.aspose.drawing.internal.Exceptions.Exception ex)
                {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
                }

                // Crossed pointers end the partition with no swap.
                if (i > j)
                {
                    break;
                }

                if (i < j)
                {
                    Object key = keys[i];

                    keys[i] = keys[j];
                    keys[j] = key;

                    if (items != null)
                    {
                        Object value = items[i];
                        items[i] = items[j];
                        items[j] = value;
                    }
                }

                i++;
            }
            while (--j >= i);

            // Recursing into the smaller side and looping on the larger keeps the stack depth
            // logarithmic in the range length.
            if (j - left <= right - i)
            {
                if (left < j)
                {
                    quickSort(keys, items, comparer, left, j);
                }

                left = i;
            }
            else
            {
                if (i < right)
                {
                    quickSort(keys, items, comparer, i, right);
                }

                right = j;
            }
        }
        while (left < right);
    }

    /**
     * Same algorithm as the Object[] overload, done through getElementOrThrow and
     * setElementOrThrow so that primitive-backed arrays can be sorted.
     */
    private static <T> void quickSort(ArrayFactory keys, ArrayFactory items, Comparator comparer, int left, int right)
    {
        do
        {
            int i = left;
            int j = right;

            int middle = midpoint(i, j);

            swapIfGreater(keys, items, comparer, i, middle);
            swapIfGreater(keys, items, comparer, i, j);
            swapIfGreater(keys, items, comparer, middle, j);

            Object x = keys.getElementOrThrow(middle);

            do
            {
                try
                {
                    while (comparer.compare(keys.getElementOrThrow(i), x) < 0)
                    {
                        i++;
                    }
                    while (comparer.compare(x, keys.getElementOrThrow(j)) < 0)
                    {
                        j--;
                    }
                }
                catch (IndexOutOfRangeException ex)
                {
                    throw new ArgumentOutOfRangeException("index is outside the range of valid indexes during the sorting operation", ex);
                }
                catch (com.aspose.drawing.internal.Exceptions.Exception ex)
                {
                    throw new InvalidOperationException("Unexpected exception during the sorting operation", ex);
                }

                if (i > j)
                {
                    break;
                }

                if (i < j)
                {
                    Object key = keys.getElementOrThrow(i);

                    keys.setElementOrThrow(keys.getElementOrThrow(j), i);
                    keys.setElementOrThrow(key, j);

                    if (items != null)
                    {
                        Object value = items.getElementOrThrow(i);
                        items.setElementOrThrow(items.getElementOrThrow(j), i);
                        items.setElementOrThrow(value, j);
                    }
                }

                // Guarding the step at the int limits stops i or j from wrapping around.
                if (i != Integer.MAX_VALUE)
                {
                    i++;
                }
                if (j != Integer.MIN_VALUE)
                {
                    j--;
                }
            }
            while (i <= j);

            if (j - left <= right - i)
            {
                if (left < j)
                {
                    quickSort(keys, items, comparer, left, j);
                }

                left = i;
            }
            else
            {
                if (i < right)
                {
                    quickSort(keys, items, comparer, i, right);
                }

                right = j;
            }
        }
        while (left < right);
    }

    @Override
    public int hashCode()
    {
        // Uses the backing array's hashCode, which for Java arrays is the identity hash, so two
        // wrappers of the same array hash alike.
        return getArray().hashCode();
    }

    protected final boolean equalsArray(ArrayFactory otherArray)
    {
        // Compares the two backing arrays with ObjectUtils.valuesEqual.
        return ObjectUtils.valuesEqual(getArray(), otherArray.getArray());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        // Anything whose hash code differs from this one's is reported unequal before the
        // contents are compared.
        if (obj.hashCode() != hashCode())
        {
            return false;
        }
        if (obj instanceof ArrayFactory)
        {
            return equalsArray((ArrayFactory) obj);
        }

        // A non-wrapper argument is wrapped as a rank-1 array, which requires it to be a Java
        // array.
        return equalsArray(wrap(obj));
    }

    /**
     * Supplies a new element for each null slot in createFilled, and in the overlap buffer of
     * copyWithFactory.
     */
    public static abstract class ElementFactory<T>
    {
        abstract public T createDefault();
    }

    /**
     * The shape of a wrapped array, measured once: rank, element type, last valid index per
     * dimension, and total element count.
     */
    private static final class ArrayInfo
    {
        private final int rank;
        private final Class<?> elementType;
        /**
         * Holds length - 1 for each dimension. A dimension that was never reached keeps -1.
         */
        private final int[] dimensionLengths;
        private final boolean hasLowerBounds;
        private final long totalLength;

        /**
         * Walks the component types of data to find the element type and nesting depth, then
         * measures each level through its first element. The loop in this constructor runs until
         * it reaches a non-array type or the rank-th level.
         */
        private ArrayInfo(Object data, int dimension, boolean hasLowerBounds)
        {
            int actualDimension = 0;
            Class<?> elementClass = null;

            Class<?> dataClass = data.getClass();

            Class<?> tmpClass = dataClass.getComponentType();
            while (tmpClass != null)
            {
                // Without hasLowerBounds the walk goes to the innermost non-array type. For a
                // String[][] this gives String and a depth of 2.
                elementClass = tmpClass;
                actualDimension++;
                tmpClass = elementClass.getComponentType();

                // With hasLowerBounds the walk stops at the requested rank, so an int[][] of rank
                // 1 keeps int[] as its element type.
                if (hasLowerBounds && actualDimension == dimension)
                {
                    break;
                }
            }

            // A non-array object has no component type and is refused.
            if (actualDimension == 0)
            {
                throw new ArgumentException("Array required");
            }

            // A requested rank deeper than the nesting is refused. For example, an int[] with rank
            // 2.
            if (dimension > actualDimension)
            {
                throw new ArgumentException("Required arrays dimension doesn't match to actual", "rank");
            }

            this.rank = dimension;
            this.elementType = elementClass;
            this.dimensionLengths = new int[this.rank];

            for (int i = 0; i < dimension; i++)
            {
                // The -1 prefill makes dimensions after a zero-length one report length 0.
                this.dimensionLengths[i] = -1;
            }
            this.hasLowerBounds = hasLowerBounds;

            Object tmpData = data;
            int dimI = 0;
            int totalLength = 1;
            ArrayAccessor anyAccessor = ArrayAccessor.objectAccessor();
            ArrayAccessor elementAccessor = ArrayAccessor.forType(this.elementType);
            while (true)
            {
                // A null sub-array cannot be measured, so it fails unless hasLowerBounds allows
                // it.
                if (tmpData == null && !hasLowerBounds)
                {
                    throw new ArgumentException("Jagged array not expected", "array");
                }
                boolean hasSubdimensions = dimI < (dimension - 1);
                // Inner levels are measured with the object accessor and the last one with the
                // element accessor.
                int length = hasSubdimensions ? anyAccessor.lengthOf(tmpData) : elementAccessor.lengthOf(tmpData);
                totalLength *= length;
                // Once the product is zero there is no first element to descend into, so measuring
                // stops.
                if (totalLength == 0)
                {
                    break;
                }

                this.dimensionLengths[dimI] = length - 1;
                if (!hasSubdimensions)
                { // no more subarrays
                    break;
                }
                // Each deeper level is measured from element 0 only, so the shape is taken to be
                // rectangular. For int[3][4] this stores upper bounds 2 and 3 and a total of 12.
                tmpData = ArrayFactory.readElement(anyAccessor, tmpData, 0); // whatever element, does not check for jagged or rectangular
                ++dimI;
            }
            this.totalLength = totalLength;
        }

        final boolean isNullable()
        {
            return false;
        }

        final boolean isFixedRank()
        {
            return false;
        }
    }

    /**
     * An enumerator that can also write: setCurrent stores a value at the current position.
     */
    private static interface WritableEnumerator extends DeepCloneable, IEnumerator, Cloneable
    {
        void setCurrent(Object value);
    }

    /**
     * Adapts a ComparisonDelegate to Comparator by passing each compare call to it.
     */
    public static class ComparisonComparer<T> implements Comparator<T>
    {
        private final ComparisonDelegate<T> comparison;

        public ComparisonComparer(ComparisonDelegate<T> comparison)
        {
            this.comparison = comparison;
        }

        @Override
        public int compare(T x, T y)
        {
            return comparison.invoke(x, y);
        }
    }

    /**
     * Fixed-size IGenericList view of a wrapper. Reads and writes use the flat, rank-1 getValue
     * and setValue, and every structural change throws NotSupportedException.
     */
    private static class ListWrapper<T> implements IGenericList<T>
    {
        private ArrayFactory array;

        private ListWrapper(ArrayFactory array)
        {
            this.array = array;
        }

        @Override
        public int indexOfItem(T item)
        {
            // indexOf returns the position, or -1 when the item is absent.
            return array.indexOf(item);
        }

        @Override
        public void insertItem(int index, T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void removeAt(int index)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public T get_Item(int index)
        {
            return (T) array.getValue(index);
        }

        @Override
        public void set_Item(int index, T item)
        {
            // Writes reach the backing array.
            array.setValue(index, item);
        }

        @Override
        public int size()
        {
            return array.getLength();
        }

        @Override
        public boolean isReadOnly()
        {
            return true;
        }

        @Override
        public void addItem(T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public void clear()
        {
            throw new NotSupportedException("Collection is read-only");
        }

        @Override
        public boolean containsItem(T item)
        {
            return array.contains(item);
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex)
        {
            // The target array is wrapped, so copyTo's bounds and rank checks apply to it.
            this.array.copyTo(wrap(array), arrayIndex);
        }

        @Override
        public boolean removeItem(T item)
        {
            throw new NotSupportedException("Collection is of a fixed size");
        }

        @Override
        public IGenericEnumerator<T> iterator()
        {
            return new ListEnumerator<>();
        }

        /**
         * Passes each call to an enumerator over the whole array, created when this enumerator is
         * built. Each next returns the current element, after hasNext has advanced to it.
         */
        private class ListEnumerator<T> implements IGenericEnumerator<T>
        {
            private IEnumerator enumerator = array.iterator();

            @Override
            @SuppressWarnings("unchecked")
            public T next()
            {
                return (T) this.enumerator.next();
            }

            @Override
            public void remove()
            {
                // The array enumerators do not support removal, so this always throws.
                enumerator.remove();
            }

            @Override
            public boolean hasNext()
            {
                return enumerator.hasNext();
            }

            @Override
            public void reset()
            {
                enumerator.reset();
            }

            @Override
            public void dispose()
            {
            }
        }
    }

    /**
     * Rank-2 and higher wrapper that maps flat positions to index tuples in row-major order.
     */
    private static final class MultiDimArray extends com.aspose.drawing.internal.uri.ArrayFactory.ArrayBase
    {
        private MultiDimArray(Object data, int rank, boolean hasLowerBounds)
        {
            super(data, rank, hasLowerBounds);
        }

        @Override
        protected WritableEnumerator createEnumerator(int first, int length)
        {
            return new MultiDimEnumerator(this, first, length);
        }

        @Override
        protected Object getElement(int index)
        {
            // The flat index is turned into an index tuple, so flat operations such as clear and
            // copy work on any rank.
            return getElementAt(toIndices(index));
        }

        /**
         * Splits a flat index into per-dimension indices, peeling off the last dimension first.
         * For a 3 by 4 array, index 7 gives 7 % 4 = 3, then 1 % 3 = 1, so [1, 3].
         */
        private int[] toIndices(int index)
        {
            int[] indices = new int[getInfo().rank];
            for (int i = getInfo().rank - 1; i >= 0; i--)
            {
                int lengthI = this.getDimensionLength(i);
                indices[i] = index % lengthI;
                index /= lengthI;
            }
            return indices;
        }

        @Override
        protected Object getElementAt(int ... indices)
        {
            // Unlike the base method, the number of indices is checked against the rank here.
            if (getInfo().rank != indices.length)
            {
                throw new ArgumentException("Indices length does not match the array rank.");
            }
            Object current = this.getArray();
            for (int idx = 0; idx < indices.length; ++idx)
            {
                boolean lastRank = idx == indices.length - 1;
                current = readElement(lastRank ? this.getAccessor() : ArrayAccessor.objectAccessor(), current, indices[idx]);
            }
            return current;
        }

        @Override
        protected void setElement(Object value, int index)
        {
            // Flat writes go through the base setElementAtIndices with its null and widening
            // rules.
            setElementAtIndices(value, toIndices(index));
        }
    }

    /**
     * Rank-1 wrapper where the flat position is the array index.
     */
    private static final class SingleDimArray extends com.aspose.drawing.internal.uri.ArrayFactory.ArrayBase
    {
        private SingleDimArray(Object data, boolean hasLowerBounds)
        {
            super(data, 1, hasLowerBounds);
        }

        @Override
        protected WritableEnumerator createEnumerator(int first, int length)
        {
            return new VectorEnumerator(this, first, length);
        }

        @Override
        protected Object getElement(int index)
        {
            return getElementAt(new int[]{index});
        }

        @Override
        protected Object getElementAt(int ... indices)
        {
            // Only the first index is used, and it is read straight from the backing array.
            int index = indices[0];
            return readElement(this.getAccessor(), getArray(), index);
        }

        @Override
        protected void setElement(Object value, int index)
        {
            setElementAtIndices(value, new int[]{index});
        }

        /**
         * Same null, widening and error rules as the base method, but the value is written
         * straight into the backing array without walking nested levels.
         */
        @Override
        protected void setElementAtIndices(Object value, int ... indices)
        {
            int index = indices[0];
            Class javaElemType = getInfo().elementType;
            if (value == null && javaElemType.isPrimitive()) {
                value = TypeHelper.defaultValue(javaElemType);
            }

            if (value != null && !ArgumentValidator.canWidenTo(value.getClass(), javaElemType)
                    && (javaElemType.isPrimitive() || ArgumentValidator.resolveWrapper(javaElemType) != null))
            {
                throw new ArgumentException(
                        "Cannot widen from source type to target type either because the source type is a not a primitive type or the conversion cannot be accomplished");
            }

            try
            {
                writeElement(this.getAccessor(), this.getArray(), index, value);
            }
            catch (ArgumentOutOfRangeException ex)
            {
                throw ex;
            }
            catch (Exception ex)
            {
                throw new InvalidCastException("Cannot save value in this array");
            }
        }
    }

    /**
     * Walks the inclusive position range first to last of a rank-1 array. The field current starts
     * at first - 1 and becomes valid after the first successful hasNext.
     */
    private static class VectorEnumerator implements WritableEnumerator
    {

        private final ArrayFactory array;
        private int first;
        private int last;
        private int current;
        private boolean ended;

        /**
         * Copy constructor used by clone. The copy shares the array but keeps its own position.
         */
        private VectorEnumerator(VectorEnumerator sourceEnumerator)
        {
            this.array = sourceEnumerator.array;
            this.first = sourceEnumerator.first;
            this.last = sourceEnumerator.last;
            this.current = sourceEnumerator.current;
            this.ended = sourceEnumerator.ended;
        }

        public VectorEnumerator(ArrayFactory array, int first, int constrainedLength)
        {
            this.array = array;
            this.first = first;
            // A length of 0 makes last = first - 1, so reset marks the enumerator ended at once.
            this.last = first + constrainedLength - 1;
            reset();
        }

        /**
         * Fails before the first hasNext, because current < first, and after the range is
         * exhausted.
         */
        private void checkState()
        {
            if (current < first)
            {
                throw new InvalidOperationException("Enumeration has not started.");
            }
            if (ended)
            {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next()
        {
            checkState();
            // Returns the current element without advancing. Advancing is done only by hasNext.
            return array.getElement(current);
        }

        @Override
        public void setCurrent(Object value)
        {
            checkState();
            array.setElement(value, current);
        }

        private void advance()
        {
            current++;
            ended = current > last;
        }

        /**
         * Every call advances, so each call moves one position. For the range 2 to 3: the calls
         * return true at 2, true at 3, and then false.
         */
        @Override
        public boolean hasNext()
        {
            if (ended)
            {
                return false;
            }
            advance();
            return !ended;
        }

        @Override
        public void reset()
        {
            // Places the enumerator just before first, so the next hasNext lands on first.
            current = first - 1;
            ended = first > last;
        }

        @Override
        public Object deepClone()
        {
            // The clone has its own position, independent of this enumerator.
            return cloneSelf();
        }

        /**
         * Returns a copy of this enumerator.
         */
        protected Object cloneSelf()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException ex)
            {
                // never happens
                throw new IllegalStateException(ex);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new VectorEnumerator(this);
        }

        @Override
        public void remove()
        {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Walks a flat range of a multi-dimensional array. It keeps both the flat position, current,
     * and the matching index tuple, currentIndices, used for reads and writes.
     */
    private static class MultiDimEnumerator implements WritableEnumerator
    {

        private final ArrayFactory array;
        private int last;
        private int current;
        private int first;
        private boolean ended;
        private int[] currentIndices;

        private MultiDimEnumerator(MultiDimEnumerator sourceEnumerator)
        {
            this.array = sourceEnumerator.array;
            this.last = sourceEnumerator.last;
            this.current = sourceEnumerator.current;
            this.first = sourceEnumerator.first;
            this.ended = sourceEnumerator.ended;
            // The index tuple is cloned so that the copy and the source advance independently.
            this.currentIndices = sourceEnumerator.currentIndices.clone();
        }

        MultiDimEnumerator(ArrayFactory array, int first, int constrainedLength)
        {
            this.array = array;
            this.first = first;
            last = first + constrainedLength - 1;
            currentIndices = new int[array.getRank()];
            reset();
        }

        private void checkState()
        {
            if (current < first)
            {
                throw new InvalidOperationException("Enumeration has not started");
            }
            if (ended)
            {
                throw new InvalidOperationException("Enumeration has already ended");
            }
        }

        @Override
        public Object next()
        {
            checkState();
            // Reads by index tuple, so no flat-to-tuple conversion is needed on each access.
            return array.getElementAt(currentIndices);
        }

        @Override
        public void setCurrent(Object value)
        {
            checkState();
            array.setElementAtIndices(value, currentIndices);
        }

        /**
         * Advances the flat position and increments the tuple like an odometer. In a 2 by 3 array,
         * [0, 2] becomes [0, 3], which exceeds upper bound 2, so it resets to [0, 0] and carries
         * to [1, 0].
         */
        private void advance()
        {
            current++;
            // Passing the end of the flat range ends the walk before the tuple is touched.
            if (current > last)
            {
                ended = true;
                return;
            }
            int lastRank = array.getRank();
            currentIndices[lastRank - 1]++;
            for (int rankI = lastRank - 1; rankI >= 0; rankI--)
            {
                if (currentIndices[rankI] > array.getUpperBound(rankI))
                {
                    // A carry out of the first dimension means every position has been visited.
                    if (rankI == 0)
                    {
                        ended = true;
                        currentIndices[0] = array.getDimensionRank(0);
                        break;
                    }
                    for (int subRankI = rankI; subRankI < lastRank; subRankI++)
                    {
                        currentIndices[subRankI] = array.getDimensionRank(subRankI);
                    }
                    currentIndices[rankI - 1]++;
                }
            }
        }

        @Override
        public boolean hasNext()
        {
            if (ended)
            {
                return false;
            }
            advance();
            return !ended;
        }

        @Override
        public void reset()
        {
            // The starting tuple comes from first through MathUtil.computeIndex. The last index is
            // then set one below, so the first advance lands on the start; a range starting at 0
            // sets it to -1.
            current = first - 1;
            int[] lowerBounds = { first };
            int totalLength = 1;
            int rank = array.getRank();
            for (int rankI = 0; rankI < rank; rankI++)
            {
                int rankLength = array.getDimensionLength(rankI);
                currentIndices[rankI] = MathUtil.computeIndex(lowerBounds[0], rankLength, lowerBounds);
                totalLength *= rankLength;
            }
            int lastRankLength = array.getDimensionLength(currentIndices.length - 1);
            currentIndices[currentIndices.length - 1] = lowerBounds[0] - 1;
            // The walk is ended at once when any dimension has length 0, or the range is empty.
            ended = totalLength * lastRankLength == 0 || first > last;
        }

        @Override
        public Object deepClone()
        {
            return cloneSelf();
        }

        /**
         * Returns a copy of this enumerator.
         */
        protected Object cloneSelf()
        {
            try
            {
                return clone();
            }
            catch (CloneNotSupportedException ex)
            {
                // never happens
                throw new IllegalStateException(ex);
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException
        {
            return new MultiDimEnumerator(this);
        }

        @Override
        public void remove()
        {
            throw new NotSupportedException("Collection was of a fixed size.");
        }
    }

    /**
     * Holds the wrapped array, its measured ArrayInfo, and the element accessor. All three are
     * final, so the shape is fixed when the wrapper is created.
     */
    private static abstract class ArrayBase extends SystemArray
    {

        private final Object data;
        private final ArrayInfo info;
        private final ArrayAccessor accessor;

        ArrayBase(Object data, ArrayInfo info)
        {
            this.data = data;
            this.info = info;
            // The accessor is chosen once from the element type and reused for every innermost
            // read and write.
            accessor = ArrayAccessor.forType(info.elementType);
        }

        ArrayBase(Object data, int rank, boolean hasLowerBounds)
        {
            // ArrayInfo validates and measures data before the wrapper exists, so an unsuitable
            // array never produces a wrapper.
            this(data, new ArrayInfo(data, rank, hasLowerBounds));
        }

        @Override
        protected Object getArray()
        {
            return data;
        }

        @Override
        protected ArrayInfo getInfo()
        {
            return info;
        }

        @Override
        protected ArrayAccessor getAccessor()
        {
            return accessor;
        }
    }
}
