/*
 * Byte-typed wrapper over a BytePagedArray. Boxed accessors (get, set, getLong, setLong) unbox and
 * call the primitive ones (getAt, setAt, getAtLong, setAtLong), which all read or write
 * byteStorage. Stream transfers walk the storage segments returned by enumerate and hand each
 * segment's backing array straight to the stream. The two range copies validate bounds and then
 * choose a page-to-page copy, an element loop or a bulk copy depending on the other array, and
 * resize works on the same storage.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.BytePagedArray;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.segments.Segment;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

/**
 * Paged array interface to work with arrays of type byte[].
 * @internal
*/
public class ByteArray extends BaseWrapper implements ByteStreamCollection
{
    /**
     * Same object as storage, cast once in the constructor so element access needs no per-call
     * cast.
     */
    private final BytePagedArray byteStorage;
    private final static String lengthName = "length";

    public ByteArray(long length)
    {
        this(length, (byte)0);
    }

    public ByteArray(long length, byte defaultValue)
    {
        this(length, defaultValue, CacheOptions.create());
    }

    public ByteArray(long length, CacheOptions context)
    {
        this(length, (byte)0, context);
    }

    /**
     * The paged array is built with the context argument as passed, while the base class receives
     * a default when it is null. ByteArray(10) chains to this constructor as (10, 0,
     * CacheOptions.create()).
     */
    public ByteArray(long length, Byte defaultValue, CacheOptions context)
    {
        super(
            (context == null ? CacheOptions.create() : context),
            new BytePagedArray(length, context, defaultValue)
        );
        this.byteStorage = (BytePagedArray)this.storage;
    }

    /** Returns value of type byte[element_index] */
    public Byte getByteAt(int index)
    {
        return this.getAt(index);
    }

    /** Sets value to type byte[element_index] */
    @Override
    public void set(int index, Byte value)
    {
        // Unboxing means a null value throws NullPointerException before storage is touched.
        this.setAt(index, value.byteValue());
    }

    /** Returns value of type byte[element_index] */
    public Byte getByte(long index)
    {
        return this.getAtLong(index);
    }

    /** Sets value to type byte[element_index] */
    @Override
    public void setLong(long index, Byte value)
    {
        this.setAtLong(index, value.byteValue());
    }

    // ===========================================================
    // FlatArray<Byte> extensions
    // ===========================================================

    @Override
    public boolean isPrimitive()
    {
        // Returning false sends the copy routines of these wrappers to the getArray check instead
        // of the raw-array bulk path.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ArrayType> ArrayType getArray() {

        // Returns the wrapper itself, so getArray() instanceof BaseWrapper holds and a copy
        // between two wrappers uses PagedArray.copy.
        return (ArrayType)this;
    }

    @Override
    public BaseWrapper getFlatInfo() {

        return this;
    }

    // ===========================================================
    // ByteStreamCollection implementation
    // ===========================================================

    /** Returns value of type byte[element_index] */
    @Override
    public final byte getAt(int index)
    {
        return this.byteStorage.getByte(index);
    }

    /** Sets value to type byte[element_index] */
    @Override
    public final void setAt(int index, byte value)
    {
        this.byteStorage.setByte(index, value);
    }

    /** Returns value of type byte[element_index] */
    @Override
    public final byte getAtLong(long index)
    {
        return this.byteStorage.getByte(index);
    }

    /** Sets value to type byte[element_index] */
    @Override
    public final void setAtLong(long index, byte value)
    {
        this.byteStorage.setByte(index, value);
    }

    @Override
    public final void copyTo(Stream stream)
    {
        this.copyRangeTo(stream, 0, this.longSize());
    }

    @Override
    public final void copyRangeTo(Stream stream, long index, long length)
    {
        // Caching is requested for this read pass; each segment exposes its backing array with an
        // offset and length inside it, narrowed to int for the stream call, so no intermediate
        // buffer is used.
        Iterator iterator = this.enumerate(index, length, true).iterator();
        try
        {
            while (iterator.hasNext())
            {
                Segment segment = (Segment)iterator.next();
                byte[] srcSegment = (byte[])segment.getArray();
                stream.write(srcSegment, (int)segment.offset, (int)segment.length);
            }
        }
        finally
        {
            // The finally block disposes the iterator, when it is disposable, even if stream.write
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }

    @Override
    public final int copyRangeFrom(Stream stream, long index, long length)
    {
        int result = 0;

        // Unlike copyRangeTo, caching is off for this pass, which fills the segment arrays in
        // place.
        Iterator iterator = this.enumerate(index, length, false).iterator();
        try
        {
            while (iterator.hasNext())
            {
                Segment segment = (Segment)iterator.next();
                byte[] destSegment = (byte[])segment.getArray();

                int bytesReaded = stream.read(destSegment, (int)segment.offset, (int)segment.length);
                result += bytesReaded;
                // A short read ends the copy and the total so far is returned: for segments of 64
                // and 36 bytes and a stream holding 70, reads give 64 then 6, and the result is
                // 70.
                if (bytesReaded < segment.length)
                {
                    break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        return result;
    }
    
    // ===========================================================
    // FlatArray implementation
    // ===========================================================

    @Override
    public final void copyToRange(long sourceIndex, FlatArray<?> destArray, long destIndex, long length)
    {
        // Checks run null, negative indices, negative length, then range ends: with longSize 10,
        // sourceIndex 4 and length 7 fail because 4 + 7 > 10.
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

        // Primitive destinations get a bulk storage.copyFrom into the raw array; wrapper
        // destinations get a PagedArray.copy between the two storages; any other non-primitive
        // destination must be a ByteStreamCollection, or the cast throws ClassCastException.
        if (!destArray.isPrimitive())
        {
            if (destArray.getArray() instanceof BaseWrapper)
            {
                PagedArray.copy(
                    this.storage, sourceIndex, destArray.getFlatInfo().storage, destIndex, length
                );
            }
            else
            {
                ByteStreamCollection destArrayAsStream = (ByteStreamCollection)destArray;
                // Post-decrement runs the body exactly length times, moving both indices forward
                // one element each step.
                while (length-- > 0)
                {
                    destArrayAsStream.setAtLong(destIndex++, this.getAtLong(sourceIndex++));
                }
            }
        }
        else
        {
            this.storage.copyFrom(sourceIndex, destArray.getArray(), destIndex, length);
        }
    }

    @Override
    public final void copyFromRange(long destIndex, FlatArray<?> sourceArray, long sourceIndex, long length)
    {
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

        if (sourceIndex + length > sourceArray.longSize())
        {
            throw new ArgumentException("length", "length is greater than the number of elements from source index to the end of source array.");
        }

        if (!sourceArray.isPrimitive())
        {
            if (sourceArray.getArray() instanceof BaseWrapper)
            {
                PagedArray.copy(
                    sourceArray.getFlatInfo().storage, sourceIndex, this.storage, destIndex, length);
            }
            else
            {
                // Element-by-element fallback for non-wrapper, non-primitive sources; the cast
                // throws ClassCastException for anything that is not a ByteStreamCollection.
                ByteStreamCollection sourceArrayAsStream = (ByteStreamCollection)sourceArray;
                for (int index = 0; index < length; index++)
                {
                    this.setAtLong(destIndex++, sourceArrayAsStream.getAtLong(sourceIndex + index));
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

        // The clone starts filled with zeros and the same context, then copyTo overwrites every
        // element; since the clone is a wrapper this takes the PagedArray.copy path.
        ByteArray copy = new ByteArray(longSize(), context);
        copyTo(copy);
        return copy;
    }

    public void resize(long newLength) {

        // Length changes are handled entirely by the storage; this wrapper adds no checks of its
        // own.
        storage.setLength(newLength);
    }

    @Override
    public Byte getLong(long index)
    {
        return this.getByte(index);
    }

    @Override
    public Byte get(int index)
    {
        return this.getByteAt(index);
    }

}
