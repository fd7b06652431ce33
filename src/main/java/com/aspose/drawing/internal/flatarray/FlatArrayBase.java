/*
 * Provides the shared no-op disposal and the factory that turns an element class and a length into
 * a typed wrapper. create builds a backing array through ArrayFactory and passes it to wrap, which
 * picks the wrapper class from the array's component type. Callers may also call wrap directly on
 * an existing array.
 */
package com.aspose.drawing.internal.flatarray;

import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays3.ShortArrayWrapper;
import com.aspose.drawing.internal.arrays5.ArrayFactory;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.wrappers.BaseWrapper;

public abstract class FlatArrayBase<T> implements FlatArray<T>, Iterable<T>
{
	@Override
	public void dispose()
	{
	}

	@Override
	public BaseWrapper getFlatInfo()
	{
		// Throws for every wrapper that does not override it.
		throw new TiffReadException("It is not a FlatArray");
	}

	public static <T> FlatArrayBase<T> create(Class<T> elementType, int length)
	{
        // A length of zero or less is rejected with OutOfMemoryError before any array is
        // allocated.
        if (length <= 0)
        {
            throw new OutOfMemoryError();
        }
        
		return create(elementType, length, null);
	}

	public static <T> FlatArrayBase<T> create(Class<T> elementType, int length, Object source)
	{
        // The check is repeated because callers can reach this overload directly.
        if (length <= 0)
        {
            throw new OutOfMemoryError();
        }
        
        // The element class passes through PrimitiveMapper before the factory is chosen, and the
        // optional source goes to the factory along with the length.
        ArrayFactory.ArrayCreator factory = ArrayFactory.forType(PrimitiveMapper.map(elementType));
		return wrap(factory.create(length, source));
	}

	public static <T> FlatArrayBase<T> wrap(Object array)
	{
        // Dispatch is on the component type: an int[] goes to IntArrayWrapper, while an Integer[]
        // has a non-primitive component and falls through to ObjectFlatArray.
        Class<?> type = array.getClass().getComponentType();

        if (type == Byte.TYPE)
        {
            return (FlatArrayBase<T>) new ByteFlatArray(array);
        }
        else if (type == Short.TYPE)
        {
            return (FlatArrayBase<T>) new ShortArrayWrapper(array);
        }
        else if (type == Integer.TYPE)
        {
            return (FlatArrayBase<T>) new IntArrayWrapper(array);
        }
        else if (type == Long.TYPE)
        {
            return (FlatArrayBase<T>) new LongFlatArray(array);
        }
        else if (type == Float.TYPE)
        {
            return (FlatArrayBase<T>) new FloatFlatArray(array);
        }
        else if (type == Double.TYPE)
        {
            return (FlatArrayBase<T>) new DoubleFlatArray(array);
        }
        else if (type == Boolean.TYPE)
        {
            // boolean arrays get no wrapper; BitFlatArray is built from a size, not from an array.
            throw new UnsupportedOperationException();
        }
        else if (type == Character.TYPE)
        {
            return (FlatArrayBase<T>) new CharFlatArray(array);
        }
        else
        {
            return new ObjectFlatArray<T>(array);
        }
	}
}
