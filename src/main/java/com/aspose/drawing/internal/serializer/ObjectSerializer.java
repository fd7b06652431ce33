package com.aspose.drawing.internal.serializer;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

/**
 * The object serializer class.
 */
public interface ObjectSerializer
{
	/**
	 * Serializes an object.
	 * 
	 * @param value
	 *            The value.
	 * @param writer
	 *            The writer.
	 */
	void serialize(Object value, BinaryWriter writer);

	/**
	 * Deserializes an object.
	 * 
	 * @param reader
	 *            The reader
	 * @return The value.
	 */
	Object deserialize(BinaryStreamReader reader);
}
