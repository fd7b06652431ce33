/*
 * Maps runtime types to ObjectSerializer instances in one shared LockedMap, filled at class
 * initialization by the built-in registries and on demand for generic types. getSerializer unwraps
 * enums to their underlying type and MemberVisitor-matching types to their base type, then looks
 * the type up. For generic or nested generic-list types that are not yet cached, it builds and
 * caches a serializer. Serializer and Deserializer are delegate types that DelegateSerializer
 * wraps; they can also run asynchronously through AsyncHelper.
 */
package com.aspose.drawing.internal.serializer;

import com.aspose.drawing.internal.R.DelegateSerializer;
import com.aspose.drawing.internal.R.MemberVisitor;
import com.aspose.drawing.internal.R.SerializationUtil;
import com.aspose.drawing.internal.R.StreamBackedList;
import com.aspose.drawing.internal.allocation.LockedMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.asyncdelegates.AsyncOperation;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.io.MethodMember;
import com.aspose.drawing.internal.serialization.DrawingSerializers;
import com.aspose.drawing.internal.serialization.InternalSerializers;
import com.aspose.drawing.internal.serialization.SerializerRegistry;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;

public final class SerializerFactory
{
	private SerializerFactory()
	{
	}

	public static <T> void register(Class<T> type, ObjectSerializer serializer)
	{
		RuntimeType runtimeType = TypeHelper.toRuntimeType(type);
		serializers.tryPut(runtimeType, serializer);
	}

	public static <T> void register(Class<T> type, Serializer serializer, Deserializer deserializer)
	{
		// Wraps the two delegates so that both registration forms store an ObjectSerializer.
		register(type, new DelegateSerializer(serializer, deserializer));
	}

	public static ObjectSerializer getSerializer(RuntimeType type)
	{
		// Enums have no entry of their own: they use their underlying type's serializer, so an
		// enum is written like a value of that type.
		if (type.isEnum())
		{
			RuntimeType underlyingType = com.aspose.drawing.system.Enum.getUnderlyingType(type);
			return getSerializer(underlyingType);
		}

		// Recursion climbs the base chain until a type no longer matches, the same step
		// SerializationUtil.write takes.
		if (TypeInstanceCache.sharesMemberType(type, TypeHelper.toRuntimeType(MemberVisitor.class)))
		{
			RuntimeType baseType = type.getBaseType();
			return getSerializer(baseType);
		}

		ObjectSerializer serializer = serializers.find(type);
		if (serializer != null)
		{
			return serializer;
		}

		// Unregistered generic types get an ArraySerializer for that type, cached so that later
		// calls hit the map.
		if (type.isGenericType())
		{
			ObjectSerializer created = createArraySerializer(type);
			serializers.tryPut(type, created);
			return created;
		}

		if (type.isNestedType())
		{
			// A nested type is accepted only when it passes SerializationUtil.isGenericList; any
			// other unregistered nested type throws.
			if (SerializationUtil.isGenericList(type))
			{
				ObjectSerializer created = createDelegateSerializer(type);
				serializers.tryPut(type, created);
				return created;
			}
			throw new com.aspose.drawing.internal.Exceptions.Exception("Error during serialization. Please contact the developers.");
		}

		throw new com.aspose.drawing.internal.Exceptions.Exception(
				StringFormatter.format("There is no registered object serializers for the type \"{0}\" in serializer factory.", new Object[] { type }));
	}

	private static void registerBuiltins()
	{
		SerializerRegistry.registerSerializers();
		InternalSerializers.register();
		DrawingSerializers.register();
	}

	private static ObjectSerializer createArraySerializer(RuntimeType type)
	{
		return new com.aspose.drawing.internal.R.ArraySerializer(type);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ObjectSerializer createDelegateSerializer(RuntimeType type)
	{
		// The first generic argument becomes the item type of a closed StreamBackedList type. Its
		// Serialize and Deserialize methods are looked up once here and called with a null
		// receiver on every use.
		RuntimeType itemType = type.getGenericArguments()[0];

		RuntimeType listType = TypeHelper.toRuntimeType(StreamBackedList.class);
		final RuntimeType listGenericType = listType.makeGenericType(new RuntimeType[] { itemType });

		// One-element arrays make the looked-up members reachable from the anonymous delegate
		// classes below.
		final MethodMember[] serializeDelegate = { listGenericType.getMethod("Serialize", 24) };

		final MethodMember[] deserializeDelegate = { listGenericType.getMethod("Deserialize", 24) };

		return new DelegateSerializer(new Serializer()
		{
			@Override
			public void invoke(Object value, BinaryWriter writer)
			{
				serializeDelegate[0].invoke(null, new Object[] { value, writer });
			}
		}, new Deserializer()
		{
			@Override
			public Object invoke(BinaryStreamReader reader)
			{
				return deserializeDelegate[0].invoke(null, new Object[] { reader });
			}
		});
	}

	public static abstract class Serializer extends com.aspose.drawing.system.MulticastDelegate
	{

		public abstract void invoke(Object value, BinaryWriter writer);

		public final IAsyncResult beginInvoke(final Object value, final BinaryWriter writer, final AsyncCallback callback, final Object state)
		{
			return com.aspose.drawing.internal.asyncdelegates.AsyncHelper.runAsync(new AsyncOperation<Object>(this, callback, state)
			{
				@Override
				public void run()
				{
					Serializer.this.invoke(value, writer);
				}
			});
		}

		public final void endInvoke(IAsyncResult result)
		{
			com.aspose.drawing.internal.asyncdelegates.AsyncHelper.endAsync(this, result);
		}
	}

	public static abstract class Deserializer extends com.aspose.drawing.system.MulticastDelegate
	{
		public abstract Object invoke(BinaryStreamReader reader);

		public final IAsyncResult beginInvoke(final BinaryStreamReader reader, final AsyncCallback callback, final Object state)
		{
			return com.aspose.drawing.internal.asyncdelegates.AsyncHelper.runAsync(new AsyncOperation<Object>(this, callback, state)
			{
				@Override
				public void run()
				{
					// The result is stored with pushResult so that endInvoke can return it once
					// the operation ends.
					Deserializer.this.pushResult(Deserializer.this.invoke(reader));
				}
			});
		}

		public final Object endInvoke(IAsyncResult result)
		{
			com.aspose.drawing.internal.asyncdelegates.AsyncHelper.endAsync(this, result);
			return TypeHelper.castTo(peekResult(), Object.class);
		}
	}

	/**
	 * Shared by every thread. It is declared above the static block because static initializers
	 * run in textual order, so the map exists before registerBuiltins runs.
	 */
	private static final LockedMap<RuntimeType, ObjectSerializer> serializers = new LockedMap<RuntimeType, ObjectSerializer>();

	static
	{
		registerBuiltins();
	}
}
