/*
 * Writes and reads arrays as a 32-bit length followed by one SerializationUtil record per element.
 * Each element uses the element type of the array type given at construction, and a length of -1
 * stands for null.
 */
package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * The array serializer.
 */
public class ArraySerializer implements ObjectSerializer
{
	/**
	 * Holds the array type itself, not its element type; both methods call getArrayElementType on
	 * it to get the type used for each element.
	 */
	private final RuntimeType elementType;

	/**
	 * Initializes a new instance of the ArraySerializer class.
	 * 
	 * @param elementType
	 *            The array type.
	 */
	public ArraySerializer(RuntimeType elementType)
	{
		this.elementType = elementType;
	}

	@Override
	public final void serialize(Object value, BinaryWriter writer)
	{
		SystemArray array = TypeHelper.asType(value, SystemArray.class);
		// Any value that TypeHelper.asType cannot treat as a SystemArray, null included, is
		// written as -1, and deserialize turns any negative length back into null.
		if (array == null)
		{
			writer.writeInt(-1);
			return;
		}

		int length = array.getLength();
		writer.writeInt(length);
		if (length > 0)
		{
			RuntimeType elementType = this.elementType.getArrayElementType();
			for (int index = 0; index < length; index++)
			{
				Object element = array.getElementOrThrow(index);
				SerializationUtil.write(element, elementType, writer);
			}
		}
	}

	@Override
	public final Object deserialize(BinaryStreamReader reader)
	{
		int len = reader.readInt();
		if (len < 0)
		{
			return null;
		}

		RuntimeType elementRuntimeType = elementType.getArrayElementType();
		// Array.newInstance builds a Java array of the element's Java class; for a primitive
		// class, Array.set unboxes each value that is read.
		Object array = java.lang.reflect.Array.newInstance(elementRuntimeType.getJavaClass(), len);
		if (len > 0)
		{
			for (int index = 0; index < len; index++)
			{
				Object value = SerializationUtil.read(elementRuntimeType, reader);
				java.lang.reflect.Array.set(array, index, value);
			}
		}

		return array;
	}
}
