/*
 * Builds arrays of one fixed reference element class and fills them from a default value. For
 * CloneableBase subtypes, each slot gets the result of its own Clone() call on the default. Other
 * types get the same default reference in every slot.
 */
package com.aspose.drawing.internal.arrays5;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

import java.lang.reflect.Array;
import java.util.Arrays;

class ObjectArrayFactory implements ArrayFactory.ArrayCreator
{
	private final Class<?> elementType;

	ObjectArrayFactory(Class<?> elementType)
	{
		this.elementType = elementType;
	}

	@Override
	public Object create(int size, Object defaultValue)
	{
		Object[] array;

		// requireClone is false when the default equals the cached instance for elementType; that
		// case skips per-slot cloning.
		boolean requireClone = !ObjectUtils.areEqual(defaultValue, TypeInstanceCache.getInstance(elementType));

		if (CloneableBase.class.isAssignableFrom(elementType))
		{
			// A null default or one equal to the cached instance goes to TypeHelper.createArray
			// instead.
			if (requireClone && defaultValue != null)
			{
				final CloneableBase fillValue = (CloneableBase) defaultValue;

				array = (Object[]) Array.newInstance(elementType, size);

				for (int idx = 0; idx < size; idx++)
				{
					array[idx] = fillValue.Clone();
				}
			}
			else
			{
				array = (Object[]) TypeHelper.createArray(elementType, new int[] { size });
			}
		}
		else
		{
			array = (Object[]) Array.newInstance(elementType, size);
			// With a null default, every slot stays null as Java allocates it.
			if (defaultValue != null)
			{
				Arrays.fill(array, defaultValue);
			}
		}

		return array;
	}
}
