/*
 * Embeds an image in the binary stream as a presence flag, an 8-byte end offset, and then the
 * image encoded in its raw format. The end offset lets the reader continue at the next record
 * however many bytes the image decoder consumes.
 */
package com.aspose.drawing.internal.serialization4;

/**
 * Serializes and deserializes an image.
 */
public class ImageSerializer implements com.aspose.drawing.internal.serializer.ObjectSerializer
{
	@Override
	public final void serialize(Object objectToSerialize, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeBoolean(objectToSerialize != null);
		
		if (objectToSerialize == null)
		{
			return;
		}
		
		com.aspose.drawing.Image image = (com.aspose.drawing.Image)objectToSerialize;
		com.aspose.drawing.system.io.Stream stream = writer.getBaseStream();
		long position = stream.getPosition();
		// Placeholder for the end position, filled in once the image has been written.
		writer.writeLong(0L);
		image.saveToStream(new com.aspose.drawing.internal.R.SubStream(stream, 0L), image.getRawFormat().getTypeCode());
		// The stream length is taken as the end of the image bytes. For example, with the
		// placeholder at 100 and the image bytes running to 1108, the value is 1108, which
		// overwrites the zero written at 100.
		long streamEnd = stream.getLength();
		stream.setPosition(position);
		writer.writeLong(streamEnd);
		stream.setPosition(streamEnd);
	}
	
	@Override
	public final Object deserialize(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		if (!reader.readBoolean())
		{
			return null;
		}
		
		long streamEnd = reader.readLong();
		com.aspose.drawing.system.io.Stream stream = reader.getBaseStream();
		
		try
		{
			return com.aspose.drawing.Image.loadFromStream(new com.aspose.drawing.internal.R.SubStream(stream, 0L));
		}
		finally
		{
			// Seeking in finally moves the stream past the image even when loading throws.
			stream.setPosition(streamEnd);
		}
	}
}
