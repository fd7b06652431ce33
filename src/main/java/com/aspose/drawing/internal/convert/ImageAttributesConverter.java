/*
 * Unwraps image attributes from their settings holder, returning the attributes field directly, or
 * null when the holder is null.
 */
package com.aspose.drawing.internal.convert;

public final class ImageAttributesConverter
{
	private ImageAttributesConverter()
	{
	}

	public static com.aspose.drawing.imaging.ImageAttributes toImageAttributes(
		com.aspose.drawing.internal.imaging2.ImageAttributesSettings settings)
	{
		com.aspose.drawing.imaging.ImageAttributes attributes = null;
		if (settings != null)
		{
			attributes = settings.attributes;
		}

		return attributes;
	}
}
