/*
 * Image attributes record holding flags, a wrap mode, a clamp color, an object clamp and a
 * reserved word, plus the version from VersionedRecord. matches and hashCode fold in the base
 * version before these fields. toImageAttributes converts the record into an ImageAttributes that
 * carries the wrap mode and clamp color.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

// Specifies image attributes.
public class ImageAttributesData extends VersionedRecord
{

	private int attributeFlags;
	private long wrapMode;
	private ArgbColor clampColor;
	private int objectClamp;
	private int reserved;

	public final int getAttributeFlags()
	{
		return attributeFlags;
	}

	public final void setAttributeFlags(int value)
	{
		attributeFlags = value;
	}

	public final long getWrapMode()
	{
		return wrapMode;
	}

	public final void setWrapMode(long value)
	{
		wrapMode = value;
	}

	public final ArgbColor getClampColor()
	{
		return clampColor;
	}

	public final void setClampColor(ArgbColor value)
	{
		clampColor = value;
	}

	public final int getObjectClamp()
	{
		return objectClamp;
	}

	public final void setObjectClamp(int value)
	{
		objectClamp = value;
	}

	public final int getReserved()
	{
		return reserved;
	}

	public final void setReserved(int value)
	{
		// reserved may only be zero. Any other value throws ArgumentOutOfRangeException and leaves
		// the field unchanged.
		if (value != 0)
			throw new ArgumentOutOfRangeException("value");
		reserved = value;
	}

	protected final boolean matches(ImageAttributesData context)
	{
		// super.matches compares the GraphicsVersion with ObjectUtils.areEqual before the fields
		// of this class are compared.
		return super.matches(context) &&
				this.attributeFlags == context.attributeFlags &&
				this.wrapMode == context.wrapMode &&
				ObjectUtils.areEqual(this.clampColor, context.clampColor) &&
				this.objectClamp == context.objectClamp &&
				this.reserved == context.reserved;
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
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((ImageAttributesData) other);
	}

	/**
	 * Starts from the version's hash and scales by 397 before each further field; a null clamp
	 * color counts as 0.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return (((((((((super.hashCode() * 397)
				^ attributeFlags) * 397)
				^ (int) wrapMode) * 397)
				^ (clampColor != null ? clampColor.hashCode() : 0)) * 397)
				^ objectClamp) * 397)
				^ reserved;
	}

	@Override
	public String toString()
	{
		// attributeFlags and reserved are left out of the text, while the wrap mode and object
		// clamp print as enum names.
		return StringFormatter.format("{0}, WrapMode: {1}, ClampColor: {2}, ObjectClamp: {3}", new Object[] {
			super.toString(), EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.WrapMode2.class, wrapMode), clampColor,
			EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.ImageClamp.class, objectClamp) });
	}

	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Fixed at 24 bytes for every field value.
		return 24;
	}

	public final ImageAttributes toImageAttributes()
	{
		ImageAttributes result = new ImageAttributes();
		// wrapMode is narrowed to int, and getClampColor is dereferenced directly, so a clamp
		// color has to be set before this is called. Of the record's fields, only the wrap mode
		// and clamp color carry over.
		result.setWrapMode((int)getWrapMode(), getClampColor().toColor());
		return result;
	}
}
