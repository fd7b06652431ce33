/*
 * Describes a texture brush as flags, a wrap mode and an optional transformed image. Its byte size
 * counts 8 bytes for the two numeric fields plus the size of the image data. That image data in
 * turn adds a 24-byte transform and the image object's own size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.gdiplus.BrushDataFlags;
import com.aspose.drawing.internal.gdiplus.WrapMode2;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class TextureBrushData extends BrushData
{
	private long brushDataFlags;
	private long wrapMode;
	private TransformedImageData optionalData;

	public long getBrushDataFlags()
	{
		return brushDataFlags;
	}
	public void setBrushDataFlags(long value)
	{
		brushDataFlags = value;
	}

	/** 
	 {@link WrapMode2} that describes the wrap mode (tiling style) to use when the texture brush 
	 fills the interior of a region larger than the texture.
	*/
	public long getWrapMode()
	{
		return wrapMode;
	}
	public void setWrapMode(long value)
	{
		wrapMode = value;
	}

	/** 
	 {@link TransformedImageData} that defines an image.
	*/
	public TransformedImageData getOptionalData()
	{
		return optionalData;
	}
	public void setOptionalData(TransformedImageData value)
	{
		optionalData = value;
	}

	@Override
	public String toString()
	{
		// Flags and wrap mode are printed by their enum names through EnumExtensions, and the
		// image through its own toString.
		return StringFormatter.format("BrushDataFlags: {0}, WrapMode: {1}, OptionalData: [{2}]", new Object[] { EnumExtensions.toString(BrushDataFlags.class, brushDataFlags), EnumExtensions.toString(WrapMode2.class, wrapMode), optionalData });
	}

	private boolean isEqualTo(TextureBrushData other)
	{
		return brushDataFlags == other.brushDataFlags && wrapMode == other.wrapMode && ObjectUtils.areEqual(optionalData, other.optionalData);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		return TypeHelper.isInstanceOf(obj, TextureBrushData.class) && isEqualTo((TextureBrushData) obj);
	}

	@Override
	public int hashCode()
	{
		// The long fields are narrowed with (int), which keeps only their low 32 bits before they
		// are mixed with 397.
		return (((int) brushDataFlags * 397 ^ (int) wrapMode) * 397 ^ (optionalData != null ? optionalData.hashCode() : 0));
	}

	@Override
	public int byteSize()
	{
		// For example, a transform plus a 100-byte image object gives 8 + 24 + 100 = 132.
		return 4 * 2 + optionalData.byteSize();
	}
}
