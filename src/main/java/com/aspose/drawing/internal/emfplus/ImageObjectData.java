/*
 * Image object record holding ImageData content and a numeric type, on top of the version from
 * VersionedRecord. Equality and hashing include the version. The size is the content's own size
 * plus a fixed 8 bytes.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.gdiplus.ImageDataType;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class ImageObjectData extends VersionedRecord
{
	private ImageData imageContent;
	private long type;

	public ImageData getImageContent()
	{
		return imageContent;
	}

	public void setImageContent(ImageData value)
	{
		imageContent = value;
	}

	public long getType()
	{
		return type;
	}
	public void setType(long value)
	{
		type = value;
	}

	@Override
	public String toString()
	{
		// The type prints as its ImageDataType enum name.
		return StringFormatter.format("{0}, ImageData: {1}, Type: {2}", new Object[] {
			super.toString(), imageContent, EnumExtensions.toString(ImageDataType.class, type) });
	}

	private boolean matches(ImageObjectData context)
	{
		return super.matches(context) && ObjectUtils.areEqual(this.imageContent, context.imageContent) &&
				this.type == context.type;
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		// The class is final, so instanceof admits only ImageObjectData before the version,
		// content and type are compared.
		return TypeHelper.isInstanceOf(other, ImageObjectData.class) && matches((ImageObjectData)other);
	}

	@Override
	public int hashCode()
	{
		return ((super.hashCode() * 397) ^ (imageContent != null ? imageContent.hashCode() : 0)) * 397 ^ (int) type;
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// For example, 100 bytes of content gives 108. imageContent has to be set before this is
		// called.
		return  8 + imageContent.byteSize();
	}
}
