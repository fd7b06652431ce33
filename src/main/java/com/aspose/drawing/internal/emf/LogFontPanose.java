/*
 * Extends LogFont with a full name, a style, four range words, two code-page words, a Panose
 * variation and a flags value. The copy constructor copies only the LogFont values; everything
 * added here starts at null or zero and is filled in by setters afterwards. The setters for
 * ranges3 and codePages1 reject values outside the unsigned 32-bit range, while the other range
 * and code-page setters accept any long. Equality and hashing extend the LogFont versions with all
 * the added fields.
 */
package com.aspose.drawing.internal.emf;

public class LogFontPanose extends LogFont
{
	/**
	 * Copies the base values through the setters. Panose is shared as the same reference.
	 */
	public LogFontPanose(LogFont font)
	{
		super();
		this.setHeight(font.getHeight());
		this.setWidth(font.getWidth());
		this.setEscapement(font.getEscapement());
		this.setOrientation(font.getOrientation());
		this.setWeight(font.getWeight());
		this.setItalic(font.getItalic());
		this.setUnderline(font.getUnderline());
		this.setStrikeOut(font.getStrikeOut());
		this.setCharSet(font.getCharSet());
		this.setOutPrecision(font.getOutPrecision());
		this.setClipPrecision(font.getClipPrecision());
		this.setQuality(font.getQuality());
		this.setPanose(font.getPanose());
		this.setFaceName(font.getFaceName());
	}
	
	private String fullName;

	public final String getFullName()
	{
		return this.fullName;
	}
	
	public final void setFullName(String value)
	{
		this.fullName = value;
	}
	
	private String style;

	public final String getStyle()
	{
		return this.style;
	}
	
	public final void setStyle(String value)
	{
		this.style = value;
	}
	
	/**
	 * Stored as a long with no range check, unlike ranges3, so a negative value is kept as it is.
	 */
	private long ranges0;

	public final long getRanges0()
	{
		return this.ranges0;
	}
	
	public final void setRanges0(long value)
	{
		this.ranges0 = value;
	}
	
	private long ranges1;

	public final long getRanges1()
	{
		return this.ranges1;
	}
	
	public final void setRanges1(long value)
	{
		this.ranges1 = value;
	}
	
	private long ranges2;

	public final long getRanges2()
	{
		return this.ranges2;
	}
	
	public final void setRanges2(long value)
	{
		this.ranges2 = value;
	}
	
	private long ranges3;

	public final long getRanges3()
	{
		return this.ranges3;
	}
	
	public final void setRanges3(long value)
	{
		// only values that fit in the low 32 bits are accepted
		if ((value & ~0xFFFFFFFFl) != 0)
		{
			// Example: 0x1_0000_0000L and -1L both have high bits set and throw, while 0xFFFFFFFFL
			// is stored.
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("value");
		}

		this.ranges3 = value;
	}
	
	private long codePages0;

	public final long getCodePages0()
	{
		return this.codePages0;
	}
	
	public final void setCodePages0(long value)
	{
		this.codePages0 = value;
	}
	
	private long codePages1;

	public final long getCodePages1()
	{
		return this.codePages1;
	}
	
	public final void setCodePages1(long value)
	{
		// only values that fit in the low 32 bits are accepted
		if ((value & ~0xFFFFFFFFl) != 0)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("value");
		}

		this.codePages1 = value;
	}
	
	/**
	 * Separate from the inherited panose value, which it does not replace. The inherited
	 * createFont still uses only the inherited panose.
	 */
	private Panose variation;

	public final Panose getVariation()
	{
		return this.variation;
	}
	
	public final void setVariation(Panose value)
	{
		this.variation = value;
	}
	
	private short flags;

	public final short getFlags()
	{
		return this.flags;
	}
	
	public final void setFlags(short value)
	{
		this.flags = value;
	}

	protected final boolean contentEquals(LogFontPanose other)
	{
		// Runs the LogFont comparison first, then compares the strings through the helper and the
		// numeric words with ==.
		return super.contentEquals(other) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.fullName, other.fullName) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.style, other.style) && this.ranges0 == other.ranges0 && this.ranges1 == other.ranges1 && this.ranges2 == other.ranges2 && this.ranges3 == other.ranges3 && this.codePages0 == other.codePages0 && this.codePages1 == other.codePages1 && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.variation, other.variation) && this.flags == other.flags;
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((LogFontPanose)data);
	}

	@Override
	public int hashCode()
	{
		{
			int hashCode = super.hashCode();
			hashCode = (hashCode * 397) ^ (this.fullName != null ? this.fullName.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (this.style != null ? this.style.hashCode() : 0);
			// The long words are narrowed to int, so only their low 32 bits affect the hash. For
			// ranges3 and codePages1 that is their whole value, given the setter checks.
			hashCode = (hashCode * 397) ^ (int)(this.ranges0);
			hashCode = (hashCode * 397) ^ (int)(this.ranges1);
			hashCode = (hashCode * 397) ^ (int)(this.ranges2);
			hashCode = (hashCode * 397) ^ (int)(this.ranges3);
			hashCode = (hashCode * 397) ^ (int)(this.codePages0);
			hashCode = (hashCode * 397) ^ (int)(this.codePages1);
			hashCode = (hashCode * 397) ^ (this.variation != null ? this.variation.hashCode() : 0);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.Int16Helper.getHashCode(this.flags);
			return hashCode;
		}
	}
}
