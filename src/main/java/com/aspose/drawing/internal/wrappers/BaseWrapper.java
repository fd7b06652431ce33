/*
 * Shared base for wrappers around a PagedArray: it keeps the storage and its CacheOptions, and a
 * static factory picks the typed wrapper from an element class. The copyTo overloads all start
 * reading at source index 0 and funnel into the subclass's copyToRange, which does the bounds
 * checks. Length queries, the selfIndex accessors and dispose pass straight through to the storage
 * or its pager, and enumerate checks a range before asking the storage for its segments.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

/**
 * Base wrapper for paged arrays.
 * Wraps all types of paged arrays.
*/
public abstract class BaseWrapper implements DeepCloneable, Disposable
{
    /**
     * The byte, double and object wrappers each cast this once to their own paged type and keep
     * that typed reference beside it; both refer to the same object.
     */
    protected final PagedArray<?> storage;
    protected final CacheOptions context;
    final static String selfIndexName = "selfIndex";

    public BaseWrapper(CacheOptions context, PagedArray<?> storage) {

        // A null context is replaced by a fresh default, so the final context field is never null.
        this.context = (context == null ? CacheOptions.create() : context);
        this.storage = storage;
    }

    public static <T> FlatArray<T> create(Class elemType, int length) {

        return create(elemType, length, null, CacheOptions.create());
    }

    /**
     * Both the primitive and the boxed class match each branch, and a null value becomes that
     * type's zero; for example create(int.class, 10, null, ctx) yields a LongIntArray of ten
     * zeros. Any other class falls through to ObjectArray with value as given, which may be null.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlatArray<T> create(Class elemType, long length, T value, CacheOptions context) {

        if (elemType == byte.class || elemType == Byte.class) {
            return (FlatArray<T>) new ByteArray(length, (Byte)(value != null ? value : (byte)0), context);
        } else if (elemType == short.class || elemType == Short.class) {
            return (FlatArray<T>) new LongShortArray(length, (Short)(value != null ? value : (short)0), context);
        } else if (elemType == int.class || elemType == Integer.class) {
            return (FlatArray<T>) new LongIntArray(length, (value != null ? (Integer)value : 0), context);
        } else if (elemType == float.class || elemType == Float.class) {
            return (FlatArray<T>) new LongFloatArray(length, (Float)(value != null ? value : 0.0f), context);
        } else if (elemType == double.class || elemType == Double.class) {
            return (FlatArray<T>) new DoubleArray(length, (Double)(value != null ? value : 0.0), context);
        }
        return new ObjectArray<T>(elemType, length, value, context);
    }

    public final void copyTo(FlatArray<?> destArray) {

        copyToRange(0, destArray, 0, this.longSize());
    }

    public final void copyTo(FlatArray<?> destArray, long length) {

        copyToRange(0, destArray, 0, length);
    }

    /**
     * destIndex only shifts the destination; reading always starts at element 0 of this array.
     */
    public final void copyTo(FlatArray<?> destArray, long destIndex, long length) {

        copyToRange(0, destArray, destIndex, length);
    }

    public abstract void copyToRange(long sourceIndex, FlatArray<?> destArray, long destIndex, long length);

    public abstract void copyFromRange(long destIndex, FlatArray<?> sourceArray, long sourceIndex, long length);

    /** Returns int-type length of the array */
    public int size()
    {
        // The long length is narrowed by a plain cast, so arrays longer than Integer.MAX_VALUE
        // give a wrong int; use longSize for those.
        return (int) this.storage.getLength();
    }

    /** Returns long-type length of the array */
    public long longSize()
    {
        return this.storage.getLength();
    }

    public final long getSelfIndex()
    {
        // The memory limit and the pinned flag are kept by the storage's pager, not by this wrapper.
        return this.storage.pager.getMaxMemory();
    }

    public final void setSelfIndex(long value)
    {
        this.storage.pager.setMaxMemory(value);
    }
    
    public final boolean isSelfIndexSet()
    {
        return this.storage.pager.isPinned();
    }
    
    public final void setSelfIndexFlag(boolean value)
    {
        this.storage.pager.setPinned(value);
    }

    @Override
    public final void dispose()
    {
        this.storage.dispose();
    }

    /**
     * Enumerate all elements of specific `FlatArray`.
     * @param index The start index.
     * @param length The length.
     * @param caching True: The enumerated elements will be cached.
     * @return `Segment` iterator. 
     */
    public final IGenericEnumerable<Segment> enumerate(long index, long length, boolean caching)
    {
        // Checks run in this order, so a negative index is reported before a bad length; with
        // longSize 10, index 8 and length 3 fail the last check because 8 + 3 > 10.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of current array.");
        } else if (length < 0) {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        } else if (index + length > this.longSize()) {
            throw new ArgumentException(
                    "count", "count is greater than the number of elements from offset to the end of current array.");
        }
        return storage.segments(index, length, caching);
    }

}
