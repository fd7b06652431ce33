/*
 * Registers a surrogate that turns a StringFormat into a byte array inside the serialization info
 * and back again. The two handler methods share the key StringFormatData and both take the
 * StringFormat serializer from SerializerFactory, so the byte layout is whatever that serializer
 * writes and reads.
 */
package com.aspose.drawing.internal.serialization2;

/**
 * Registers the surrogate that serializes StringFormat objects.
 */
public class StringFormatSerializer extends com.aspose.drawing.internal.serialization2.BaseSerializer
{
	public StringFormatSerializer()
	{
		this.register(com.aspose.drawing.StringFormat.class, new StringFormatHandler());
	}
	
	/**
	 * Stores a StringFormat as binary data in the serialization info.
	 */
	private static class StringFormatHandler implements com.aspose.drawing.internal.serialization.SurrogateHandler
	{
		@Override
		public final void serialize(Object obj, com.aspose.drawing.internal.serialization.SerializationInfo info, com.aspose.drawing.internal.serialization.StreamingContext context)
		{
			// Anything that is not a StringFormat, including null, leaves info untouched.
			com.aspose.drawing.StringFormat format = com.aspose.drawing.internal.arrays4.TypeHelper.castOrNull(obj, com.aspose.drawing.StringFormat.class);
			
			if (format == null)
			{
				return;
			}
			
			com.aspose.drawing.system.io.MemoryStream stream = new com.aspose.drawing.system.io.MemoryStream();
			
			try
			{
				com.aspose.drawing.internal.serializer.ObjectSerializer formatSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.StringFormat.class));
				formatSerializer.serialize(format, new com.aspose.drawing.internal.filesystem.BinaryWriter(stream));
				// This key must match the one deserialize reads; the bytes are taken from the
				// stream before finally disposes it.
				info.addValue("StringFormatData", stream.toArray());
			}
			finally
			{
				stream.dispose();
			}
		}
		
		@Override
		public final Object deserialize(Object obj, com.aspose.drawing.internal.serialization.SerializationInfo info, com.aspose.drawing.internal.serialization.StreamingContext context, com.aspose.drawing.internal.serialization.SurrogateSelector selector)
		{
			byte[] data = com.aspose.drawing.internal.arrays4.TypeHelper.castOrNull(info.getValue("StringFormatData", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(byte[].class)), byte[].class);
			
			// A stored value that is not a byte array yields null instead of a StringFormat.
			if (data == null)
			{
				return null;
			}
			
			com.aspose.drawing.system.io.Stream stream = new com.aspose.drawing.system.io.MemoryStream(data);
			
			try
			{
				com.aspose.drawing.internal.serializer.ObjectSerializer formatSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.StringFormat.class));
				// The stream is disposed in finally after the serializer has read the whole
				// object.
				return formatSerializer.deserialize(new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream));
			}
			finally
			{
				stream.dispose();
			}
		}
	}
}
