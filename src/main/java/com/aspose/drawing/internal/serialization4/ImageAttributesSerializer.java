/*
 * Passes ImageAttributes through serialization by reference rather than by content. The surrogate
 * puts a deep clone into a static cache under a freshly generated GUID string and writes only that
 * key. Deserializing looks the key up and removes the entry. Both directions share the one static
 * map, so a key only resolves within the same running process, and each stored copy can be taken
 * out once.
 */
package com.aspose.drawing.internal.serialization4;

/**
 * Registers the surrogate that handles ImageAttributes.
 */
public class ImageAttributesSerializer extends com.aspose.drawing.internal.serialization2.BaseSerializer
{
	public ImageAttributesSerializer()
	{
		this.register(com.aspose.drawing.imaging.ImageAttributes.class, new ImageAttributesHandler());
	}
	
	/**
	 * Keeps a copy of the attributes in a shared cache and stores only its key;
	 * deserializing takes the copy out of the cache again.
	 */
	private static class ImageAttributesHandler implements com.aspose.drawing.internal.serialization.SurrogateHandler
	{
		/**
		 * Shared by every handler instance and by both directions, and keyed by the GUID string
		 * that is stored as the StorageKey value.
		 */
		static final com.aspose.drawing.internal.allocation.LockedMap<String, com.aspose.drawing.imaging.ImageAttributes> attributeCache = new com.aspose.drawing.internal.allocation.LockedMap<String, com.aspose.drawing.imaging.ImageAttributes>();
		
		@Override
		public final void serialize(Object obj, com.aspose.drawing.internal.serialization.SerializationInfo info, com.aspose.drawing.internal.serialization.StreamingContext context)
		{
			com.aspose.drawing.imaging.ImageAttributes attrs = com.aspose.drawing.internal.arrays4.TypeHelper.castOrNull(obj, com.aspose.drawing.imaging.ImageAttributes.class);
			
			if (attrs == null)
			{
				return;
			}
			
			String imageAttributesKey = com.aspose.drawing.internal.uri.GuidFormatter.newGuid().toString();
			
			// The clone keeps the cached copy independent of later changes to the caller's object.
			// If tryPut does not store it, no key is added to info.
			if (attributeCache.tryPut(imageAttributesKey, (com.aspose.drawing.imaging.ImageAttributes)attrs.deepClone()))
			{
				info.addValue(ImageAttributesHandler.storageKeyName, imageAttributesKey);
			}
		}
		
		@Override
		public final Object deserialize(Object obj, com.aspose.drawing.internal.serialization.SerializationInfo info, com.aspose.drawing.internal.serialization.StreamingContext context, com.aspose.drawing.internal.serialization.SurrogateSelector selector)
		{
			String imageAttributesKey = info.getString(ImageAttributesHandler.storageKeyName);
			
			if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(imageAttributesKey))
			{
				return null;
			}
			
			com.aspose.drawing.imaging.ImageAttributes retval = attributeCache.get(imageAttributesKey);
			// Removing the entry right after reading makes each key single-use, so copies that
			// have already been restored do not stay in the cache.
			attributeCache.remove(imageAttributesKey);
			return retval;
		}
		
		private static final String storageKeyName = "StorageKey";
	}
}
