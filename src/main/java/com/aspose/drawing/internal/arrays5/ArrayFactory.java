/*
 * Picks an array creator for an element type. The type first goes through PrimitiveMapper.map. A
 * non-primitive result gets an object-array creator bound to that class, and each of the eight
 * primitive types gets its own creator. Callers then call create(size, defaultValue) on the
 * returned creator.
 */
package com.aspose.drawing.internal.arrays5;

import com.aspose.drawing.internal.utils.PrimitiveMapper;

public final class ArrayFactory
{
	private ArrayFactory()
	{
	}

	public interface ArrayCreator
	{
		Object create(int size, Object defaultValue);
	}

	public static ArrayCreator forType(Class<?> sourceType)
	{
		sourceType = PrimitiveMapper.map(sourceType);

		if (!sourceType.isPrimitive())
		{
			return new ObjectArrayFactory(sourceType);
		}

		if (sourceType == byte.class)
		{
			return new ByteArrayFactory();
		}

		if (sourceType == short.class)
		{
			return new ShortArrayFactory();
		}

		if (sourceType == int.class)
		{
			return new IntArrayFactory();
		}

		if (sourceType == long.class)
		{
			return new LongArrayFactory();
		}

		if (sourceType == char.class)
		{
			return new CharArrayFactory();
		}

		if (sourceType == float.class)
		{
			return new FloatArrayFactory();
		}

		if (sourceType == double.class)
		{
			return new DoubleArrayFactory();
		}

		if (sourceType == boolean.class)
		{
			return new BooleanArrayFactory();
		}

		// Reached only by a primitive class that no branch above matches, such as void.class.
		throw new UnsupportedOperationException("Type " + sourceType.getName() + " is unsupported!");
	}
}
