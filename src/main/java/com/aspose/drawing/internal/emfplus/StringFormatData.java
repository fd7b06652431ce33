package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.gdiplus.HotkeyPrefix;
import com.aspose.drawing.internal.gdiplus.LanguageId;
import com.aspose.drawing.internal.gdiplus.StringAlignment;
import com.aspose.drawing.internal.gdiplus.StringDigitSubstitution;
import com.aspose.drawing.internal.gdiplus.StringFormatFlags;
import com.aspose.drawing.internal.gdiplus.StringTrimming;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ArrayExtensions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * String format record. Enum-like settings are kept as raw int, short or long values and only
 * turned into names in toString; createStringFormat turns the record into a StringFormat.
 */
public class StringFormatData extends VersionedRecord
{
	private short digitLanguage;
	private long digitSubstitution;
	private float firstTabOffset;
	private int hotkeyPrefix;
	private short language;
	private float leadingMargin;
	private long lineAlign;
	private int rangeCount;
	private long stringAlignment;
	private CharRangeTabStops charRangeTabStops;
	private long stringFormatFlags;
	private int tabstopCount;
	private float tracking;
	private float trailingMargin;
	private int trimming;

	/** 
	 {@link LanguageId} that specifies the language to use for digit substitution if digit substitution is 
	 enabled.
	*/
	public final short getDigitLanguage()
	{
		return digitLanguage;
	}
	public final void setDigitLanguage(short value)
	{
		digitLanguage = value;
	}

	/** 
	 {@link StringDigitSubstitution} that specifies how digits in a string are displayed in a region where digit 
	 substitution is enabled.
	*/
	public final long getDigitSubstitution()
	{
		return digitSubstitution;
	}
	public final void setDigitSubstitution(long value)
	{
		digitSubstitution = value;
	}

	/** 
	 Horizontal position of the first tab stop.
	*/
	public final float getFirstTabOffset()
	{
		return firstTabOffset;
	}
	public final void setFirstTabOffset(float value)
	{
		firstTabOffset = value;
	}

	/** 
	 {@link HotkeyPrefix} that specifies how to display characters preceded by an ampersand (&amp;).
	*/
	public final int getHotkeyPrefix()
	{
		return hotkeyPrefix;
	}
	public final void setHotkeyPrefix(int value)
	{
		hotkeyPrefix = value;
	}

	/** 
	 {@link LanguageId} that specifies the language used by the string.
	*/
	public final short getLanguage()
	{
		return language;
	}
	public final void setLanguage(short value)
	{
		language = value;
	}

	/** 
	 Leading margin of the text, in text em size units.
	*/
	public final float getLeadingMargin()
	{
		return leadingMargin;
	}
	public final void setLeadingMargin(float value)
	{
		leadingMargin = value;
	}

	/** 
	 {@link StringAlignment} that specifies the line alignment of the text within the layout rectangle.
	*/
	public final long getLineAlign()
	{
		return lineAlign;
	}
	public final void setLineAlign(long value)
	{
		lineAlign = value;
	}

	/** 
	 Number of character ranges specified in the associated {@link CharRangeTabStops} object.
	*/
	public final int getRangeCount()
	{
		return rangeCount;
	}
	public final void setRangeCount(int value)
	{
		rangeCount = value;
	}

	/** 
	 {@link StringAlignment} that specifies how the text is aligned along the layout rectangles reading direction.
	*/
	public final long getStringAlignment()
	{
		return stringAlignment;
	}
	public final void setStringAlignment(long value)
	{
		stringAlignment = value;
	}

	/** 
	 {@link CharRangeTabStops} object that specifies the array of measurable ranges and the array of tab stop 
	 positions.
	*/
	public final CharRangeTabStops getCharRangeTabStops()
	{
		return charRangeTabStops;
	}
	public final void setCharRangeTabStops(CharRangeTabStops value)
	{
		charRangeTabStops = value;
	}

	/** 
	 {@link StringFormatFlags} that specifies the string format options.
	*/
	public final long getStringFormatFlags()
	{
		return stringFormatFlags;
	}
	public final void setStringFormatFlags(long value)
	{
		stringFormatFlags = value;
	}

	/** 
	 Number of tab stops.
	*/
	public final int getTabstopCount()
	{
		return tabstopCount;
	}
	public final void setTabstopCount(int value)
	{
		tabstopCount = value;
	}

	/** 
	 The tracking, which is the amount of space between adjacent characters, in text em size units.
	*/
	public final float getTracking()
	{
		return tracking;
	}
	public final void setTracking(float value)
	{
		tracking = value;
	}

	/** 
	 The trailing margin of the string, in text em size units.
	*/
	public final float getTrailingMargin()
	{
		return trailingMargin;
	}
	public final void setTrailingMargin(float value)
	{
		trailingMargin = value;
	}

	/** 
	 {@link StringTrimming} enumeration that specifies how the 
	 corresponding text is trimmed to the nearest character or word when the text is too long to fit within the layout 
	 rectangle.
	*/
	public final int getTrimming()
	{
		return trimming;
	}
	public final void setTrimming(int value)
	{
		trimming = value;
	}

	protected final boolean isEqualTo(StringFormatData other)
	{
		// super.matches compares the inherited record part; float fields go through Single.isEqual
		// and the tab stop object through its own equals.
		return super.matches(other) && digitLanguage == other.digitLanguage && digitSubstitution == other.digitSubstitution && Single.isEqual(firstTabOffset, other.firstTabOffset) && hotkeyPrefix == other.hotkeyPrefix &&
				language == other.language && Single.isEqual(leadingMargin, other.leadingMargin) && lineAlign == other.lineAlign && rangeCount == other.rangeCount && stringAlignment == other.stringAlignment &&
				ObjectUtils.areEqual(charRangeTabStops, other.charRangeTabStops) && stringFormatFlags == other.stringFormatFlags && tabstopCount == other.tabstopCount && Single.isEqual(tracking, other.tracking) &&
				Single.isEqual(trailingMargin, other.trailingMargin) && trimming == other.trimming;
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
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((StringFormatData) obj);
	}

	@Override
	public int hashCode()
	{
		// Each step multiplies by 397 and XORs in the next field. The long fields are cast to int,
		// so only their low 32 bits reach the hash.
		return ((((((((((((((super.hashCode() * 397 ^ digitLanguage) * 397 ^ (int) digitSubstitution) * 397 ^ Single.toBits(firstTabOffset)) * 397 ^ hotkeyPrefix) * 397
				^ language) * 397 ^ Single.toBits(leadingMargin)) * 397 ^ (int) lineAlign) * 397 ^ rangeCount) * 397 ^ (int) stringAlignment) * 397 ^
				(charRangeTabStops != null ? charRangeTabStops.hashCode() : 0)) * 397 ^ (int) stringFormatFlags) * 397 ^ tabstopCount) * 397 ^ Single.toBits(tracking)) * 397 ^
				Single.toBits(trailingMargin)) * 397 ^ trimming;
	}

	@Override
	public int byteSize()
	{
		// 60 fixed bytes plus the variable tab stop and range data. charRangeTabStops must be
		// non-null here; for example 2 tab stops and no ranges give 60 + 8 = 68.
		return 60 + getCharRangeTabStops().byteSize();
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("[{0}, DigitLanguage: {1}, DigitSubstitution: {2}, FirstTabOffset: {3}, HotkeyPrefix: {4}, Language: {5}, LeadingMargin: {6}, LineAlign: {7}, RangeCount: {8}, StringAlignment: {9}, StringFormatData: {10}, StringFormatFlags: {11}, TabstopCount: {12}, Tracking: {13}, TrailingMargin: {14}, Trimming: {15}]", new Object[] { super.toString(), EnumExtensions.toString(LanguageId.class, digitLanguage), EnumExtensions.toString(StringDigitSubstitution.class, digitSubstitution), Float.valueOf(firstTabOffset), EnumExtensions.toString(HotkeyPrefix.class, hotkeyPrefix), EnumExtensions.toString(LanguageId.class, language), Float.valueOf(leadingMargin), EnumExtensions.toString(StringAlignment.class, lineAlign), Integer.valueOf(rangeCount), EnumExtensions.toString(StringAlignment.class, stringAlignment), charRangeTabStops, EnumExtensions.toString(StringFormatFlags.class, stringFormatFlags), Integer.valueOf(tabstopCount), Float.valueOf(tracking), Float.valueOf(trailingMargin), EnumExtensions.toString(StringTrimming.class, trimming) });
	}

	/**
	 * Builds a StringFormat from this record. The two generic presets are recognised first and
	 * returned as clones; otherwise a format is built field by field.
	 */
	public final StringFormat createStringFormat()
	{
		// Checked before the typographic preset; the two can never both match because they need
		// different trimming values.
		if (isGenericDefault())
		{
			return StringFormat.getGenericDefault().deepClone();
		}
		if (isGenericTypographic())
		{
			return StringFormat.getGenericTypographic().deepClone();
		}
		StringFormat stringFormat = null;
		// Tracking within 1e-5 of 1 and trailing margin within 1e-5 of 0 start from the
		// typographic preset; tracking 1.000001 still qualifies while 1.03 does not. This branch
		// replaces the preset flags with the record's flags and does not apply the language.
		if (MathUtil.abs(getTracking() - 1f) < 1e-5f && MathUtil.abs(getTrailingMargin() - 0f) < 1e-5f)
		{
			stringFormat = StringFormat.getGenericTypographic().deepClone();
			stringFormat.setFormatFlags((int) getStringFormatFlags());
		}
		else
		{
			// Any other tracking or margin builds the format from flags and language only; neither
			// branch passes tracking or margins on.
			stringFormat = new StringFormat((int) getStringFormatFlags(), getLanguage());
		}
		stringFormat.setAlignment((int) getStringAlignment());
		stringFormat.setLineAlignment((int) getLineAlign());
		// Digit substitution is applied only when both the language and the method are non-zero;
		// if either is zero the format keeps its own setting.
		if (getDigitLanguage() != 0 && getDigitSubstitution() != 0)
		{
			stringFormat.setDigitSubstitution(getDigitLanguage(), (int) getDigitSubstitution());
		}
		stringFormat.setHotkeyPrefix(getHotkeyPrefix());
		// Tab stops are applied only when present, starting at firstTabOffset; tabstopCount is not
		// consulted.
		if (getCharRangeTabStops() != null && getCharRangeTabStops().getTabStops() != null)
		{
			stringFormat.setTabStops(getFirstTabOffset(), getCharRangeTabStops().getTabStops());
		}
		stringFormat.setTrimming(getTrimming());
		// The loop runs rangeCount times, so charRanges must hold at least rangeCount entries.
		// Each range is converted and copied into the slot created for it.
		if (getRangeCount() > 0 && getCharRangeTabStops() != null && getCharRangeTabStops().getCharRanges() != null)
		{
			CharacterRange[] range = (CharacterRange[]) ArrayExtensions.toJavaArray(ArrayExtensions.createInstance(TypeHelper.typeOf(CharacterRange.class), getRangeCount()));
			for (int i = 0; i < getRangeCount(); i++)
			{
				getCharRangeTabStops().getCharRanges()[i].toCharacterRange().CloneTo(range[i]);
			}
			stringFormat.setMeasurableCharacterRanges(range);
		}
		return stringFormat;
	}

	/**
	 * Every field must equal the preset value exactly, floats included, so a value off by rounding
	 * falls through to the general path. charRangeTabStops may be null or hold only null or empty
	 * arrays.
	 */
	private boolean isGenericDefault()
	{
		return getDigitLanguage() == 0 && getDigitSubstitution() == 0 && getFirstTabOffset() == 0 && getHotkeyPrefix() == 0 && getLanguage() == 0 && getLeadingMargin() == 0.1666667f && getLineAlign() == 0 && getRangeCount() == 0 && getStringAlignment() == 0 && (getCharRangeTabStops() == null || (getCharRangeTabStops().getCharRanges() == null || getCharRangeTabStops().getCharRanges().length == 0) && (getCharRangeTabStops().getTabStops() == null || getCharRangeTabStops().getTabStops().length == 0)) && getStringFormatFlags() == 0 && getTabstopCount() == 0 && getTracking() == 1.03f && getTrailingMargin() == 0.1666667f && getTrimming() == 1;
	}

	/**
	 * Same shape of test as isGenericDefault, with the typographic values; the flags value must
	 * match exactly.
	 */
	private boolean isGenericTypographic()
	{
		return getDigitLanguage() == 0 && getDigitSubstitution() == 0 && getFirstTabOffset() == 0 && getHotkeyPrefix() == 0 && getLanguage() == 0 && getLeadingMargin() == 0 && getLineAlign() == 0 && getRangeCount() == 0 && getStringAlignment() == 0 && (getCharRangeTabStops() == null || (getCharRangeTabStops().getCharRanges() == null || getCharRangeTabStops().getCharRanges().length == 0) && (getCharRangeTabStops().getTabStops() == null || getCharRangeTabStops().getTabStops().length == 0)) && getStringFormatFlags() == 24580 && getTabstopCount() == 0 && getTracking() == 1 && getTrailingMargin() == 0 && getTrimming() == 0;
	}
}
