/*
 * Double-typed wrapper over a DoublePagedArray, built the same way as the byte wrapper but without
 * stream transfer or resizing. Boxed accessors unbox into the primitive getAt/setAt pair and their
 * long-index forms, which all go to doubleStorage. copyToRange and copyFromRange validate the
 * range and then copy page to page when the other side is a paged wrapper, element by element when
 * it is another DoubleStreamCollection, or in bulk for a primitive array; deepClone relies on the
 * first path.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.DoubleStreamCollection;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.paged.DoublePagedArray;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 * Paged array interface to work with arrays of type double[].
 * @internal
*/
public class DoubleArray extends BaseWrapper implements DoubleStreamCollection
{
    /**
     * Same object as storage, cast once so element access avoids a cast per call.
     */
    private final DoublePagedArray doubleStorage;
    private final static String lengthName = "length";

    public DoubleArray(long length)
    {
        this(length, 0.0D);
    }

    public DoubleArray(long length, Double defaultValue)
    {
        this(length, defaultValue, CacheOptions.create());
    }

    public DoubleArray(long length, CacheOptions context)
    {
        this(length, 0.0D, context);
    }

    /**
     * The paged array receives context as passed, even when null, while the base class substitutes
     * a default. DoubleArray(5) chains here as (5, 0.0, CacheOptions.create()).
     */
    public DoubleArray(long length, Double defaultValue, CacheOptions context)
    {
        super(
            (context == null ? CacheOptions.create() : context),
            new DoublePagedArray(length, context, defaultValue)
        );
        this.doubleStorage = (DoublePagedArray)this.storage;
    }

    /** Returns value of type double[element_index] */
    public Double getDoubleAt(int index)
    {
        return this.getAt(index);
    }

    /** Sets value to type double[element_index] */
    @Override
    public void set(int index, Double value)
    {
        // A null Double throws NullPointerException on unboxing before storage is written.
        this.setAt(index, value.doubleValue());
    }

    /** Returns value of type double[element_index] */
    public Double getDouble(long index)
    {
        return this.getAtLong(index);
    }

    /** Sets value to type double[element_index] */
    @Override
    public void setLong(long index, Double value)
    {
        this.setAtLong(index, value.doubleValue());
    }

    // ===========================================================
    // FlatArray<Double> extensions
    // ===========================================================

    @Override
    public boolean isPrimitive()
    {
        // False steers the wrappers' copy routines to the getArray check, where this wrapper is
        // found as a BaseWrapper.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ArrayType> ArrayType getArray() {

        // Returning the wrapper itself is what lets instanceof BaseWrapper select the
        // PagedArray.copy path.
        return (ArrayType)this;
    }

    @Override
    public BaseWrapper getFlatInfo() {

        return this;
    }

    // ===========================================================
    // DoubleStreamCollection implementation
    // ===========================================================

    /** Returns value of type double[element_index] */
    @Override
    public final double getAt(int index)
    {
        // Both the int and long getters reach the same storage.getDouble call; the int one just
        // takes a narrower index.
        return this.doubleStorage.getDouble(index);
    }

    /** Sets value to type double[element_index] */
    @Override
    public final void setAt(int index, double value)
    {
        this.doubleStorage.setDouble(index, value);
    }

    /** Returns value of type double[element_index] */
    @Override
    public final double getAtLong(long index)
    {
        return this.doubleStorage.getDouble(index);
    }

    /** Sets value to type double[element_index] */
    @Override
    public final void setAtLong(long index, double value)
    {
        this.doubleStorage.setDouble(index, value);
    }
    
    // ===========================================================
    // FlatArray implementation
    // ===========================================================

    @Override
    public final void copyToRange(long sourceIndex, FlatArray<?> destArray, long destIndex, long length)
    {
        // Validation order: null destination, negative indices, negative length, then range ends;
        // with longSize 8, sourceIndex 6 and length 3 fail because 6 + 3 > 8.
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

        // A primitive destination gets a bulk storage.copyFrom into its raw array; a wrapper gets
        // a storage-to-storage PagedArray.copy; anything else must cast to DoubleStreamCollection
        // or ClassCastException is thrown.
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
                DoubleStreamCollection destArrayAsStream = (DoubleStreamCollection)destArray;
                // The post-decrement test runs the body exactly length times, advancing both
                // indices each step.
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

        // Same three-way choice as copyToRange, with this array as the destination and
        // storage.copyTo handling primitive sources.
        if (!sourceArray.isPrimitive())
        {
            if (sourceArray.getArray() instanceof BaseWrapper)
            {
                PagedArray.copy(
                    sourceArray.getFlatInfo().storage, sourceIndex, this.storage, destIndex, length);
            }
            else
            {
                DoubleStreamCollection sourceArrayAsStream = (DoubleStreamCollection)sourceArray;
                // The loop index is a long running from sourceIndex to sourceIndex + length, so
                // each read uses the absolute source position while destIndex advances alongside.
                for (long index = sourceIndex; index < sourceIndex + length; index++)
                {
                    this.setAtLong(destIndex++, sourceArrayAsStream.getAtLong(index));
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

        // The clone is created with zeros and the same context, and copyTo then overwrites every
        // element through the PagedArray.copy path.
        DoubleArray copy = new DoubleArray(longSize(), context);
        copyTo(copy);
        return copy;
    }

    @Override
    public Double getLong(long index)
    {
        // Boxed FlatArray getters that box the primitive value read from storage.
        return this.getDouble(index);
    }

    @Override
    public Double get(int index)
    {
        return this.getDoubleAt(index);
    }

}
