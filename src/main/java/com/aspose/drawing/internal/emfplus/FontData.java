/*
 * Describes a font by em size, unit, style flags, a reserved word, a name length and the family
 * name, on top of the version held by VersionedRecord. equals and hashCode cover these six fields,
 * and byteSize derives the size from length. toFont turns the data into a Font and falls back to
 * the default system font family when the named family cannot be built.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Font;
import com.aspose.drawing.SystemFonts;
import com.aspose.drawing.internal.fontlookup.FontFactory;
import com.aspose.drawing.internal.gdiplus.FontStyle2;
import com.aspose.drawing.internal.gdiplus.UnitType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class FontData extends VersionedRecord
{
	private float emSize;
	private int sizeUnit;
	private int fontStyle;
	/**
	 * length is what byteSize counts, not the actual length of familyName, so setting one does not
	 * update the other.
	 */
	private long reserved, length;
	private String familyName;

	public final String getFamilyName()
	{
		return familyName;
	}

	public final void setFamilyName(String value)
	{
		familyName = value;
	}

	public final long getLength()
	{
		return length;
	}

	public final void setLength(long value)
	{
		length = value;
	}

	public final long getReserved()
	{
		return reserved;
	}

	public final void setReserved(long value)
	{
		reserved = value;
	}

	public final int getFontStyle()
	{
		return fontStyle;
	}

	public final void setFontStyle(int value)
	{
		fontStyle = value;
	}

	public final int getSizeUnit()
	{
		return sizeUnit;
	}

	public final void setSizeUnit(int value)
	{
		sizeUnit = value;
	}

	public final float getEmSize()
	{
		return emSize;
	}

	public final void setEmSize(float value)
	{
		emSize = value;
	}

	protected final boolean matches(FontData context)
	{
		// Compares the six fields declared in this class; StringFormatter.areEqual compares the
		// family names.
		return Single.isEqual(this.emSize, context.emSize) &&
				this.sizeUnit == context.sizeUnit &&
				this.fontStyle == context.fontStyle &&
				this.reserved == context.reserved &&
				this.length == context.length &&
				StringFormatter.areEqual(this.familyName, context.familyName);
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
		return matches((FontData) other);
	}

	/**
	 * Uses the same six fields as matches, scaling by 397 at each step; a null family name
	 * contributes 0.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((((((Single.toBits(emSize) * 397) ^ sizeUnit) * 397) ^ fontStyle) * 397 ^ (int) reserved) * 397 ^ (int) length) * 397 ^ (familyName != null ? familyName.hashCode() : 0);
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// length is masked to unsigned, and each unit counts as 2 bytes after a 24-byte fixed
		// part. For example, length 5 gives 24 + 10 = 34.
		return (int)(24L + 2L * (length & 0xFFFFFFFFL));
	}

	@Override
	public String toString()
	{
		// Starts with the version text from VersionedRecord, then prints the unit and style as
		// enum names.
		return StringFormatter.format("{0}, EmSize: {1}, SizeUnit: {2}, FontStyleFlags: {3}, Reserved: {4}, Length: {5}, FamilyName: {6}", new Object[] {
			super.toString(), emSize, 
			EnumExtensions.toString(UnitType.class, sizeUnit), 
			EnumExtensions.toString(FontStyle2.class, fontStyle), reserved, length, familyName });
	}

	public final Font toFont()
	{
		Object result = null;
		try
		{
			// This throws an exception if font can't be created
			return FontFactory.createStyledFont(getFamilyName(), getEmSize(), getFontStyle(), getSizeUnit());
		}
		catch (RuntimeException ex)
		{
		}

		// Reached only when the first attempt throws a RuntimeException. It keeps the size, style
		// and unit and swaps the family for the default font's family. An exception thrown here is
		// not caught and goes to the caller.
		return FontFactory.createStyledFont(SystemFonts.getDefaultFont().getFontFamily().getName(), getEmSize(),
				getFontStyle(), getSizeUnit());
	}
}
