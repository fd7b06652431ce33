/*
 * Turns a custom line cap into a flat binary record and back. The record is a presence flag, then
 * the fill and stroke paths written by the serializer registered for GraphicsPath, then stroke
 * join, base cap, base inset and width scale. The record carries no field names or lengths, so
 * deserialize must read these fields in exactly the order serialize writes them.
 */
package com.aspose.drawing.internal.serialization4;

/**
 * Serializes and deserializes a CustomLineCap object.
 */
public class CustomLineCapSerializer implements com.aspose.drawing.internal.serializer.ObjectSerializer
{
	@Override
	public final void serialize(Object objectToSerialize, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		// The flag is written even for null, so a null cap is stored as a single boolean and
		// deserialize can return null without reading anything else.
		writer.writeBoolean(objectToSerialize != null);
		
		if (objectToSerialize == null)
		{
			return;
		}
		
		com.aspose.drawing.drawing2d.CustomLineCap lineCap = (com.aspose.drawing.drawing2d.CustomLineCap)objectToSerialize;
		com.aspose.drawing.internal.serializer.ObjectSerializer genericPathSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.drawing2d.GraphicsPath.class));
		genericPathSerializer.serialize(lineCap.getFillPath(), writer);
		genericPathSerializer.serialize(lineCap.getStrokePath(), writer);
		writer.writeInt(lineCap.getStrokeJoin());
		writer.writeInt(lineCap.getBaseCap());
		writer.writeFloat(lineCap.getBaseInset());
		writer.writeFloat(lineCap.getWidthScale());
	}
	
	@Override
	public final Object deserialize(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		if (!reader.readBoolean())
		{
			return null;
		}
		
		// Both paths go through the same GraphicsPath serializer used when writing, so each call
		// consumes exactly the bytes its counterpart produced.
		com.aspose.drawing.internal.serializer.ObjectSerializer genericPathSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.drawing2d.GraphicsPath.class));
		com.aspose.drawing.drawing2d.GraphicsPath fillPath = (com.aspose.drawing.drawing2d.GraphicsPath)genericPathSerializer.deserialize(reader);
		com.aspose.drawing.drawing2d.GraphicsPath strokePath = (com.aspose.drawing.drawing2d.GraphicsPath)genericPathSerializer.deserialize(reader);
		int strokeJoin = reader.readInt();
		int baseCap = reader.readInt();
		float baseInset = reader.readFloat();
		float widthScale = reader.readFloat();
		// Base cap and base inset go to the constructor, while stroke join and width scale are
		// applied afterwards through setters.
		com.aspose.drawing.drawing2d.CustomLineCap retval = new com.aspose.drawing.drawing2d.CustomLineCap(fillPath, strokePath, baseCap, baseInset);
		retval.setStrokeJoin(strokeJoin);
		retval.setWidthScale(widthScale);
		return retval;
	}
}
