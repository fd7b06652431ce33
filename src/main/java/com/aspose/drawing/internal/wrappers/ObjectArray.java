/*
 * Generic wrapper over a GenericPagedArray, which BaseWrapper.create returns for any class its
 * numeric branches don't match. Every getter and setter pair, whatever its index width, goes to
 * typedStorage's getItem and setItem. Iteration uses a forward chunk enumerator over the same
 * storage, convert builds a new array by mapping each element, and the two range copies validate
 * bounds before choosing a page copy, an element loop or a bulk copy. elementType is kept so
 * deepClone can build a clone of the same type.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.chunkenum.ForwardChunkEnumerator;
import com.aspose.drawing.internal.paged.GenericPagedArray;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * Paged array interface to work with arrays of type T[].
 * @internal
*/
public class ObjectArray<T> extends BaseWrapper implements FlatArray<T>, IGenericEnumerable<T>
{
    /**
     * Typed view of storage, cast once in the constructor.
     */
    private final GenericPagedArray<T> typedStorage;
    private final static String lengthName = "length";
    private final Class<T> elementType;

    /**
     * Without an explicit default, TypeInstanceCache supplies one for elemType.
     */
    public ObjectArray(Class<T> elemType, long length)
    {
        this(elemType, length, TypeInstanceCache.<T>getInstance(elemType));
    }

    public ObjectArray(Class<T> elemType, long length, T defaultValue)
    {
        this(elemType, length, defaultValue, CacheOptions.create());
    }

    public ObjectArray(Class<T> elemType, long length, CacheOptions context)
    {
        this(elemType, length, TypeInstanceCache.getInstance(elemType), context);
    }

    /**
     * As with the numeric wrappers, the paged array receives context as passed while the base
     * class substitutes a default for null.
     */
    public ObjectArray(Class<T> elemType, long length, T defaultValue, CacheOptions context)
    {
        super(
            (context == null ? CacheOptions.create() : context),
            new GenericPagedArray<T>(length, context, elemType, defaultValue)
        );
        this.elementType = elemType;
        this.typedStorage = (GenericPagedArray<T>)this.storage;
    }

    /** Returns value of type T[element_index] */
    @Override
    public T get(int index)
    {
        return this.typedStorage.getItem(index);
    }

    /** Sets value to type T[element_index] */
    @Override
    public void set(int index, T value)
    {
        this.typedStorage.setItem(index, value);
    }

    /** Returns value of type T[element_index] */
    @Override
    public T getLong(long index)
    {
        // getLong and getValue, with their setters, duplicate get and set for long indices; all
        // reach the same storage calls.
        return this.typedStorage.getItem(index);
    }

    /** Sets value to type T[element_index] */
    @Override
    public void setLong(long index, T value)
    {
        this.typedStorage.setItem(index, value);
    }

    /** Returns value of type T[element_index] */
    public T getValue(long index)
    {
        return this.typedStorage.getItem(index);
    }

    /** Sets value to type T[element_index] */
    public void setValue(long index, T value)
    {
        this.typedStorage.setItem(index, value);
    }

    // ===========================================================
    // FlatArray extensions
    // ===========================================================

    @Override
    public boolean isPrimitive()
    {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ArrayType> ArrayType getArray() {

        return (ArrayType)this;
    }

    @Override
    public BaseWrapper getFlatInfo() {

        return this;
    }

    @Override
    public final IGenericEnumerator<T> iterator() {

        // Iteration reads storage through its own enumerator rather than element by element
        // through getLong.
        return new ForwardChunkEnumerator<T>(typedStorage, true);
    }

    public final <TOutput> ObjectArray<TOutput>
        convert(Class<TOutput> elementType, FunctionDelegate<T, TOutput> converter)
    {
        // converter is checked first, so a null converter throws before any result array is
        // allocated.
        if (converter == null)
        {
            throw new ArgumentNullException("converter", "converter is null.");
        }

        long length = this.longSize();
        // The result starts with TypeInstanceCache defaults for the output type and this array's
        // context, then each slot is overwritten in index order; if the converter throws, this
        // array is unchanged and the partly filled result is not returned.
        ObjectArray<TOutput> result = new ObjectArray<TOutput>(elementType, length, this.context);

        for (long index = 0; index < length; index++)
        {
            result.setLong(index, converter.invoke(this.getLong(index)));
        }

        return result;
    }

    @Override
    public final void copyToRange(long sourceIndex, FlatArray destArray, long destIndex, long length)
    {
        // Same validation order as the numeric wrappers; with longSize 5, sourceIndex 3 and length
        // 4 fail because 3 + 4 > 5.
        if (destArray == null)
        {
            throw new ArgumentNullException("destArray", "destination array is null.");
        }

        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        }

        if (destIndex < 0)
        {
            throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        }

        if (sourceIndex + length > this.longSize())
        {
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        }

        if (destIndex + length > destArray.longSize())
        {
            throw new ArgumentException("length", "length is greater than the number of elements from destination index to the end of destination array.");
        }

        // Primitive destinations get a bulk storage.copyFrom; wrapper destinations a
        // PagedArray.copy; any other FlatArray is filled through its own setLong, so no interface
        // cast is needed here.
        if (!destArray.isPrimitive())
        {
            if (destArray.getArray() instanceof BaseWrapper)
            {
                PagedArray.copy(this.storage, sourceIndex, destArray.getFlatInfo().storage, destIndex, length);
            }
            else
            {
                // Copy forward.
                while (length-- > 0)
                {
                    destArray.setLong(destIndex++, this.getLong(sourceIndex++));
                }
            }
        }
        else
        {
            this.storage.copyFrom(sourceIndex, destArray.getArray(), destIndex, length);
        }

    }

    @Override
    @SuppressWarnings("unchecked")
    public final void copyFromRange(long destIndex, FlatArray<?> sourceArray, long sourceIndex, long length) {

        if (sourceArray == null)
        {
            throw new ArgumentNullException("sourceArray", "source array is null.");
        }

        if (destIndex < 0)
        {
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        }

        if (sourceIndex < 0)
        {
            throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        }

        if (destIndex + length > this.longSize())
        {
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        }

        // Source length is read once and reused by the bound check and the fallback loop.
        long sourceLength = sourceArray.longSize();

        if (sourceIndex + length > sourceLength)
        {
            throw new ArgumentException("length", "length is greater than the number of elements from source index to the end of source array.");
        }

        if (!sourceArray.isPrimitive())
        {
            if (sourceArray.getArray() instanceof BaseWrapper)
            {
                PagedArray.copy(sourceArray.getFlatInfo().storage, sourceIndex, this.storage, destIndex, length);
            }
            else
            {
                // Copy forward.
                for (long index = sourceIndex; index < sourceLength && length > 0; index++)
                {
                    // After validation sourceIndex + length never exceeds sourceLength, so the
                    // loop stops when length reaches zero; sourceIndex 2 and length 3 copy source
                    // elements 2, 3 and 4. The cast to T is unchecked because of erasure, so an
                    // element of the wrong type is not caught here but only when later read as T.
                    this.setLong(destIndex++, (T) sourceArray.getLong(index));

                    if (--length <= 0)
                    {
                        break;
                    }
                }
            }
        }
        else
        {
            this.storage.copyTo(destIndex, sourceArray.getArray(), sourceIndex, length);
        }
    }

    @Override
    public final Object deepClone() {

        // The clone uses the stored elementType and context, starts with TypeInstanceCache
        // defaults, and is filled by copyTo through the PagedArray.copy path; whether element
        // objects are duplicated depends on that copy.
        ObjectArray<T> copy = new ObjectArray<T>(elementType, longSize(), context);
        copyTo(copy);
        return copy;
    }
}
