/*
 * Adapts a pair of delegate objects to the ObjectSerializer interface, sending serialize to the
 * Serializer and deserialize to the Deserializer with no framing of its own, so the byte format is
 * entirely theirs.
 */
package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory.Deserializer;
import com.aspose.drawing.internal.serializer.SerializerFactory.Serializer;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

/**
 * The delegate serializer.
 */
public class DelegateSerializer implements ObjectSerializer
{
	private final Serializer serializer;

	private final Deserializer deserializer;

	/**
	 * Initializes a new instance of the DelegateSerializer class.
	 * 
	 * @param serializer
	 *            The serializer.
	 * @param deserializer
	 *            The deserializer.
	 */
	public DelegateSerializer(Serializer serializer, Deserializer deserializer)
	{
		this.serializer = serializer;
		this.deserializer = deserializer;
	}

	@Override
	public final void serialize(Object value, BinaryWriter writer)
	{
		// The writer is passed through unchanged, so the delegate writes at the writer's current
		// position.
		serializer.invoke(value, writer);
	}

	@Override
	public final Object deserialize(BinaryStreamReader reader)
	{
		return deserializer.invoke(reader);
	}
}
