/*
 * Writes and reads one value as a self-describing record: a leading flag, then a second flag, then
 * a type display name when the runtime type differs from the declared one, then the bytes of the
 * serializer SerializerFactory returns for the chosen type. write and read must be paired with the
 * same declared type, because read recovers the actual type only from the name that write stored.
 */
package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * The serialization util.
 */
public final class SerializationUtil
{
	/**
	 * Writes the specified value.
	 * 
	 * @param value
	 *            The value.
	 * @param declaredType
	 *            The declared type.
	 * @param writer
	 *            The writer.
	 */
	public static void write(Object value, RuntimeType declaredType, BinaryWriter writer)
	{
		// When this check holds, only this flag is written; read then returns
		// TypeInstanceCache.getInstance for the declared class instead of decoding anything.
		boolean isNull = TypeInstanceCache.isInstanceOf(value, declaredType.getJavaClass());
		writer.writeBoolean(isNull);
		if (isNull)
		{
			return;
		}

		RuntimeType actualType = ObjectUtils.typeOf(value);

		boolean hasActualType = actualType != declaredType;
		// A value under a declared generic-list type is written with the declared type's
		// serializer and no type name, whatever its runtime class.
		if (hasActualType && isGenericList(declaredType))
		{
			actualType = declaredType;
			hasActualType = false;
		}

		// Runtime types matching the MemberVisitor check step up once to their base type, the same
		// step SerializerFactory.getSerializer takes, and the name is dropped if that base equals
		// the declared type.
		if (hasActualType && TypeInstanceCache.sharesMemberType(actualType, TypeHelper.toRuntimeType(MemberVisitor.class)))
		{
			actualType = actualType.getBaseType();
			hasActualType = actualType != declaredType;
		}

		writer.writeBoolean(hasActualType);
		if (hasActualType)
		{
			writer.writeString(actualType.getDisplayName());
		}

		ObjectSerializer serializer = SerializerFactory.getSerializer(actualType);
		serializer.serialize(value, writer);
	}

	/**
	 * Reads the specified value.
	 * 
	 * @param declaredType
	 *            The declared type.
	 * @param reader
	 *            The reader.
	 * @return The value.
	 */
	public static Object read(RuntimeType declaredType, BinaryStreamReader reader)
	{
		boolean isNull = reader.readBoolean();
		if (isNull)
		{
			return TypeInstanceCache.getInstance(declaredType.getJavaClass());
		}

		RuntimeType actualType = null;
		boolean hasActualType = reader.readBoolean();
		if (hasActualType)
		{
			String typeName = reader.readString();
			actualType = RuntimeType.getTypeOrNull(typeName);
		}
		else
		{
			actualType = declaredType;
		}

		ObjectSerializer serializer = SerializerFactory.getSerializer(actualType);
		Object value = serializer.deserialize(reader);
		return value;
	}

	public static boolean isGenericList(RuntimeType type)
	{
		return type.isArrayInternal() && type.getGenericTypeDefinition() == TypeHelper.toRuntimeType(IGenericList.class);
	}

	private SerializationUtil()
	{
	}
}
